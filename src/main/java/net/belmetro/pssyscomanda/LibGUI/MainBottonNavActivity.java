/*
 * Acts as the home screen: on each start it reads the server URL and the company, waiter and
 * employee ids from shared preferences, opens ConfigActivity when no URL is stored, and otherwise
 * starts the downloads through the controllers. Each controller gets this activity as its
 * callback, so results come back to the methods below. Group, composition, preparation and flavour
 * lists are written to the local database through the BLL classes. Company and general data fill
 * the header texts and the message card. The bottom bar opens the order-opening, orders and
 * configuration screens.
 */
package net.belmetro.pssyscomanda.LibGUI;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import net.belmetro.pssyscomanda.Controller.EmpresaController;
import net.belmetro.pssyscomanda.Controller.GeralController;
import net.belmetro.pssyscomanda.Controller.GrupoController;
import net.belmetro.pssyscomanda.Controller.ModoPreparoController;
import net.belmetro.pssyscomanda.Controller.ProdutoComposicaoController;
import net.belmetro.pssyscomanda.Controller.SaborController;
import net.belmetro.pssyscomanda.LibBLL.ComposicaoBLL;
import net.belmetro.pssyscomanda.LibBLL.GrupoBLL;
import net.belmetro.pssyscomanda.LibBLL.PreparoBLL;
import net.belmetro.pssyscomanda.LibBLL.SaborBLL;
import net.belmetro.pssyscomanda.LibClass.Empresa;
import net.belmetro.pssyscomanda.LibClass.Geral;
import net.belmetro.pssyscomanda.LibClass.Grupo;
import net.belmetro.pssyscomanda.LibClass.ModoPreparo;
import net.belmetro.pssyscomanda.LibClass.ProdutoComposicao;
import net.belmetro.pssyscomanda.LibClass.Sabor;
import net.belmetro.pssyscomanda.LibGUI.CallBack.EmpresaCallback;
import net.belmetro.pssyscomanda.LibGUI.CallBack.GeralCallback;
import net.belmetro.pssyscomanda.LibGUI.CallBack.GrupoCallback;
import net.belmetro.pssyscomanda.LibGUI.CallBack.ModoPreparoCallback;
import net.belmetro.pssyscomanda.LibGUI.CallBack.ProdutoComposicaoCallback;
import net.belmetro.pssyscomanda.LibGUI.CallBack.SaborCallback;
import net.belmetro.pssyscomanda.R;

/**
 * Registered as its own bottom-bar listener and passed as the callback to every controller it
 * creates, so all navigation events and all download results arrive on this same instance.
 */
public class MainBottonNavActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, GrupoCallback, ProdutoComposicaoCallback, ModoPreparoCallback, SaborCallback, GeralCallback, EmpresaCallback {
    private Toolbar toolbar;
    private BottomNavigationView bottomNavigationView;
    private TextView txtNomeEmpresa;
    private TextView txtEndereco;
    private TextView txtMensagem;
    private CardView cardView;
    /** Set once the catalogue downloads have started with a stored URL. */
    private boolean baseCarregada = false;
    /**
     * Each key is also the name of its own preferences file: the getters call
     * getSharedPreferences(KEY) and then read KEY from it, so code elsewhere must write with the
     * same file and key pair for a value to be found here.
     */
    private final String PREFERENCE_URL = "url";
    private final String CONFIG_MESAS = "mesas";
    private final String PEDIR_OBS = "obs";
    private final String GARCOM = "garcom";
    private final String EMPRESA_ID = "emp_id";
    private final String FUNC_ID = "func_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_botton_nav);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        txtNomeEmpresa = (TextView) findViewById(R.id.txtNomeEmpresaMain);
        txtEndereco = (TextView) findViewById(R.id.txtEnderecoMain);
        cardView = (CardView) findViewById(R.id.cvMain);
        txtMensagem = (TextView) findViewById(R.id.txtMensagemMain);

        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottonNav);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A null URL means the server is not configured yet. Catalogue, company and general data
        // are skipped and ConfigActivity opens; onStart runs again on return, so the checks repeat.
        if(getUrlDefault() == null){
            Intent i = new Intent(this, ConfigActivity.class);
            startActivity(i);
        }else{
            // The catalogue downloads run once per screen, at the first start that has a URL,
            // including the return from ConfigActivity after the first scan.
            if(!baseCarregada){
                baseCarregada = true;
                performDatabase();
                performLoadComposicao();
                performLoadPreparo();
                performLoadSabor();
            }
            // A non-zero waiter setting with no stored employee id (the default 0) only shows a
            // warning; the loading below still runs.
            if(getGarcom() != 0 && getFuncionarioID() == 0){
                Toast.makeText(this,"Garçon NÃO Configurado!", Toast.LENGTH_LONG).show();
            }

            // 0 is the default for an unset company id, so no company request is made and the
            // header texts are not filled.
            if(getEmpId() == 0){
                Toast.makeText(this,"Empresa NÃO Configurada!", Toast.LENGTH_SHORT).show();
            }else{
                getEmpresa(getEmpId());
            }
            // General data is requested on every start that has a URL, so the message card is
            // refreshed each time the screen comes back to the front.
            getGeral();
        }
    }

    /**
     * Starts the group download, which answers through onGrupoSuccess or onGrupoFailure. An
     * exception while building or starting the request is only logged, so it does not stop the
     * other three loaders called after it in onStart.
     */
    private void performDatabase(){
        try{
            GrupoController grupoController = new GrupoController(this, getUrlDefault());
            grupoController.getGrupos(this);
        }catch (Exception ex){
            Log.e("sqllite", ex.getMessage());
        }
    }

    private void performLoadComposicao(){
        try{
            ProdutoComposicaoController produtoComposicaoController = new ProdutoComposicaoController(this, getUrlDefault());
            produtoComposicaoController.getProdutosComposicao(this);
        }catch (Exception ex){
            Log.e("sqllite", ex.getMessage());
        }
    }

    /**
     * Unlike the group and composition loaders, a failure while starting this request is shown to
     * the user as a toast instead of being logged.
     */
    private void performLoadPreparo(){
        try{
            ModoPreparoController modoPreparoController = new ModoPreparoController(this, getUrlDefault());
            modoPreparoController.getModoPreparos(this);
        }catch (Exception ex){
            Toast.makeText(this,"ERRO: " + ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void performLoadSabor(){
        try{
            SaborController saborController = new SaborController(this, getUrlDefault());
            saborController.getSabores(this);
        }catch (Exception ex){
            Toast.makeText(this,"ERRO: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns null when no URL has been saved; onStart relies on that null to send the user to the
     * configuration screen.
     */
    private String getUrlDefault(){
        SharedPreferences sharedPreferences = getSharedPreferences(PREFERENCE_URL, MODE_PRIVATE);
        return sharedPreferences.getString(PREFERENCE_URL, null);
    }

    private void saveUrlDefault(){
        SharedPreferences.Editor editor = getSharedPreferences(PREFERENCE_URL, MODE_PRIVATE).edit();
        editor.putString(PREFERENCE_URL, "http://127.0.0.0:5100/api/");
        editor.commit();
        Toast.makeText(this,"Atenção! URL Padrão do Servidor Configurada!", Toast.LENGTH_LONG).show();
    }

    /**
     * Returns 0 when nothing is stored; onStart treats any non-zero value as waiter mode, which
     * then needs an employee id.
     */
    private int getGarcom(){
        SharedPreferences sharedPreferences = getSharedPreferences(GARCOM, MODE_PRIVATE);
        return sharedPreferences.getInt(GARCOM, 0);
    }

    private int getConfigMesas() {
        SharedPreferences sharedPreferences = getSharedPreferences(CONFIG_MESAS, MODE_PRIVATE);
        return sharedPreferences.getInt(CONFIG_MESAS, 0);
    }

    private void saveConfigMesas(){
        try{
            GeralController geralController = new GeralController(this, getUrlDefault());
            geralController.getGeral(this);
        }catch (Exception ex){
            Log.e("api",ex.getMessage());
        }
    }

    private int getConfigObs() {
        SharedPreferences sharedPreferences = getSharedPreferences(PEDIR_OBS, MODE_PRIVATE);
        return sharedPreferences.getInt(PEDIR_OBS, 0);
    }
    
    /**
     * 0 means no employee is stored, which onStart reports when waiter mode is on.
     */
    private int getFuncionarioID(){
        SharedPreferences sharedPreferences = getSharedPreferences(FUNC_ID,MODE_PRIVATE);
        return sharedPreferences.getInt(FUNC_ID,0);
    }

    /**
     * 0 means no company is stored; onStart and the company request both depend on this value.
     */
    private int getEmpId(){
        SharedPreferences sharedPreferences = getSharedPreferences(EMPRESA_ID,MODE_PRIVATE);
        return sharedPreferences.getInt(EMPRESA_ID,0);
    }

    //faz a coleta dos dados da empresa de forma online
    private void getEmpresa(int id){
        try {
            EmpresaController controller = new EmpresaController(this, getUrlDefault());
            controller.getEmpresa(this, id);
        }catch (Exception ex){
            Toast.makeText(this, "ERRO: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reuses the URL read from preferences at call time, so a URL changed in ConfigActivity takes
     * effect on the next onStart.
     */
    private void getGeral(){
        try{
            GeralController controller = new GeralController(this, getUrlDefault());
            controller.getGeral(this);
        }catch (Exception ex){
            Toast.makeText(this, "ERRO: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Ends this activity directly instead of deferring to the default back handling.
        finish();
    }

    /**
     * Each case opens a new screen on top of this one, which stays in the back stack. Returning
     * true for every id, including ones no case matches, lets the bar mark the tapped item as
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_abrir:
                Intent intentAbrir = new Intent(this, AbreComandaActivity.class);
                startActivity(intentAbrir);
                break;
            case R.id.menu_comandas:
                Intent intentComandas = new Intent(this, ComandasActivity.class);
                startActivity(intentComandas);
                break;
            case R.id.menu_config:
                Intent intentConfig = new Intent(this, ConfigActivity.class);
                startActivity(intentConfig);
                break;
        }
        return true;
    }


    @Override
    public void onGrupoSuccess(List<Grupo> grupos) {
        try {
            GrupoBLL gp = new GrupoBLL(this);
            // insert returns the number of rows written; the toast appears only when at least one
            // row went in, so an empty list gives no message. An exception here is only logged.
            int linhas = gp.insert(grupos);
            if(linhas > 0){
                Toast.makeText(this,"Inseridos " + linhas + " grupos na base local." ,Toast.LENGTH_SHORT).show();
            }
        }catch(Exception ex){
            Log.e("api",ex.getMessage());
        }
    }
    @Override
    public void onGrupoFailure(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGeralSuccess(Geral geral) {
        // Only null hides the card and text; an empty message still shows the card, with blank
        // text.
        if(geral.getGerMsgMobile() != null){
            cardView.setVisibility(View.VISIBLE);
            txtMensagem.setVisibility(View.VISIBLE);
            txtMensagem.setText(geral.getGerMsgMobile());
        }else{
            cardView.setVisibility(View.GONE);
            txtMensagem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGeralFailure(String message) {
        Toast.makeText(this,message,Toast.LENGTH_LONG).show();
    }


    @Override
    public void onProdutoComposicaoSuccess(List<ProdutoComposicao> produtoComposicaos) {
        try {
            ComposicaoBLL composicaoBLL = new ComposicaoBLL(this);
            // Same row-count rule as the groups: no toast when zero rows were inserted.
            int linhas = composicaoBLL.insert(produtoComposicaos);
            if(linhas > 0){
                Toast.makeText(this, "Inseridos " + linhas + " composições de produtos!", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception ex){
            Log.e("api",ex.getMessage());
        }
    }

    @Override
    public void onProdutoComposicaoFailure(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onModoPreparoSuccess(List<ModoPreparo> modoPreparos) {
        try {
            PreparoBLL preparoBLL = new PreparoBLL(this);
            // Here and in onSaborSuccess a failed insert is shown to the user as a toast rather
            // than logged.
            int linhas = preparoBLL.insert(modoPreparos);
            if(linhas > 0){
                Toast.makeText(this, "Inseridos " + linhas + " Modos de Preparo!", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception ex){
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onModoPreparoFailure(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSaborSuccess(List<Sabor> sabores) {
        try{
            SaborBLL saborBLL = new SaborBLL(this);
            int linhas = saborBLL.insert(sabores);
            if(linhas > 0){
                Toast.makeText(this, "Inseridos " + linhas + " Sabores!", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception ex){
            Toast.makeText(this,ex.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSaborFailure(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGetEmpresaSuccess(Empresa empresa) {
        txtNomeEmpresa.setText(empresa.getEmpNome());
        // Starts with the bare label so a company with no street still shows "Endereço: "; each
        // later part appends to either form. Example: street "Rua A", number 10, bairro "Centro",
        // everything else null gives "Endereço: Rua A, 10" then a new line "Bairro: Centro".
        // Newlines start the bairro, site and first phone lines; tabs keep the CEP and second
        // phone on the line before them.
        String endereco = "Endereço: ";

        if(empresa.getEmpEndereco() != null){
            endereco = "Endereço: " + empresa.getEmpEndereco() + ", " + empresa.getEmpNumero();
        }

        if(empresa.getEmpBairro() != null){
            endereco += "\nBairro: " + empresa.getEmpBairro();
        }

        if(empresa.getEmpCep() != null){
            endereco += "\tCEP: " + empresa.getEmpCep();
        }

        if(empresa.getEmpSite() != null){
            endereco += "\n" + empresa.getEmpSite();
        }

        if(empresa.getEmpFone1() != null){
            endereco += "\n" + empresa.getEmpFone1();
        }

        if(empresa.getEmpFone2() != null){
            endereco += "\t" + empresa.getEmpFone2();
        }

        txtEndereco.setText(endereco);
    }

    @Override
    public void onGetEmpresasSuccess(List<Empresa> empresas) {

    }

    @Override
    public void onEmpresaFailure(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
