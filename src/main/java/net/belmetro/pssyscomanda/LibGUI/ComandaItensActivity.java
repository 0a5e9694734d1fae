/*
 * Shows a table's ticket received as the "comanda" extra. On every start, getComanda writes the
 * header and total, then fetches the ticket's items from the server by its key; when the ticket
 * has no key, it first looks the ticket up by table number. Server replies arrive through the
 * ComandaCallback and ComandaItemCallback methods: onGetComanda replaces the held ticket and
 * chains into the item request, and onGetComandaItensSuccess fills the list and corrects the
 * total. addItens clears the device's staged items and hands the ticket to GrupoActivity.
 */
package net.belmetro.pssyscomanda.LibGUI;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import net.belmetro.pssyscomanda.Controller.ComandaController;
import net.belmetro.pssyscomanda.Controller.ComandaItemController;
import net.belmetro.pssyscomanda.LibBLL.ItemBLL;
import net.belmetro.pssyscomanda.LibClass.AdapterLvComandaItens;
import net.belmetro.pssyscomanda.LibClass.Comanda;
import net.belmetro.pssyscomanda.LibClass.ComandaItem;
import net.belmetro.pssyscomanda.LibClass.Util;
import net.belmetro.pssyscomanda.LibGUI.CallBack.ComandaCallback;
import net.belmetro.pssyscomanda.LibGUI.CallBack.ComandaItemCallback;
import net.belmetro.pssyscomanda.R;

/***********************************************************************************
 * Tela Para Exibir os Dados da Comanda que Vieram do Servidor quando Abrindo a Comanda.
 **********************************************************************************/
public class ComandaItensActivity extends AppCompatActivity implements ComandaItemCallback, ComandaCallback {

    private final String PREFERENCE_URL = "url";

    private Toolbar toolbar;
    private TextView txtMesa;
    private TextView txtFuncionario;
    private TextView txtVlComanda;
    private ListView lvItensComanda;
    private FloatingActionButton fabAddItem;

    /**
     * Ticket shown by this screen. It comes from the intent and is replaced in onGetComanda when
     * the server returns one with a key above 0.
     */
    Comanda comanda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comanda_itens);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        txtMesa             = findViewById(R.id.txtNumMesaComandaItens);
        txtFuncionario      = findViewById(R.id.txtFuncComandaItens);
        txtVlComanda        = findViewById(R.id.txtVlComandaItens);
        lvItensComanda      = findViewById(R.id.lvComandaItens);
        fabAddItem          = findViewById(R.id.fabAddItem);
        Intent it = getIntent();
        if(it.getSerializableExtra("comanda") != null) {
            comanda = (Comanda) it.getSerializableExtra("comanda");
        }
    }

    private String getUrlDefault() {
        return getSharedPreferences(PREFERENCE_URL, MODE_PRIVATE).getString(PREFERENCE_URL, null);
    }
    //////////////////////////////////////////////////////////////////////
    // Mostra o número da mesa, o garçom e o total, e busca os itens da comanda
    //////////////////////////////////////////////////////////////////////
    private void getComanda(){
        String title = "Mesa nº: " + String.valueOf(comanda.getComMesa());
        // Example: table 5 named "fundos" gives "Mesa nº: 5 | FUNDOS"; with no name the title is
        // just "Mesa nº: 5".
        if(comanda.getComNome() != null){
            title += " | " + comanda.getComNome().toUpperCase();
        }
        txtMesa.setText(title);
        if(comanda.getFuncionario() != null) {
            txtFuncionario.setText("Garçom: " + String.valueOf(comanda.getFuncionario().getFunKey() + " - " +
                    comanda.getFuncionario().getFunNome().toUpperCase()));
        }
        txtVlComanda.setText("TOTAL: " + Util.getCurrencyValue(comanda.getComValor()));
        // A key above 0 means the ticket already exists on the server. Otherwise the server is
        // asked whether the table already has an open ticket.
        if(comanda.getComKey() > 0){
            getItensComanda(comanda.getComKey());
        }else{
            getComandaByNumMesa(comanda.getComMesa());
        }
    }
    //////////////////////////////////////////////////////////////////////
    // COnsulta no sevidor se Exite Comanda para a Mesa do App
    //////////////////////////////////////////////////////////////////////
    private void getComandaByNumMesa(int num_mesa){
        try {
            ComandaController _controller = new ComandaController(this, getUrlDefault());
            _controller.getComanda(this, num_mesa);
        }catch (Exception ex){
            Log.e("api", ex.getMessage());
        }
    }
    //////////////////////////////////////////////////////////////////////
    // Obtem a Lista de Itens da Comanda que tem no Servidor
    //////////////////////////////////////////////////////////////////////
    private void getItensComanda(int comKey){
        try {
            ComandaItemController _controller = new ComandaItemController(this, getUrlDefault());
            _controller.getItensComanda(this, comKey);
        }catch (Exception ex){
            Log.e("api", ex.getMessage());
        }
    }

    @Override
    public void onStart(){
        // Runs on every start, so coming back from GrupoActivity refreshes the header, the total
        // and the items from the server.
        getComanda();
        super.onStart();
    }
    /////////////////////////////////////////////////////////////////////////////
    // Limpa itens em qualquer lixo e adiciona no Bundle os dados da comanda
    // para enviar  para próxima Activity
    /////////////////////////////////////////////////////////////////////////////
    public void addItens(View view) {
        try {
            ItemBLL itemBLL = new ItemBLL(this);
            // Clears every item staged on the device before moving on, so items left from an
            // earlier ticket are not sent with this one.
            itemBLL.deleteAll();
            Bundle bundle = new Bundle();
            bundle.putSerializable("comanda", comanda);
            Intent it = new Intent(this, GrupoActivity.class);
            it.putExtras(bundle);
            startActivity(it);
        }catch (Exception ex){
            Toast.makeText(this,ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    //////////////////////////////////////////////////////////////////////
    // Exibe na ListView os Itens da Comanda e seta o valor total se diferente no side server
    //////////////////////////////////////////////////////////////////////
    @Override
    public void onGetComandaItensSuccess(List<ComandaItem> itens) {
        // An empty list changes nothing: whatever adapter was set before, or none, stays in place.
        if(itens.size() > 0) {
            float total = 0;
            for(ComandaItem item : itens){
                // Example: 2 × 5.50 plus 1 × 3.00 gives 14.00. If the ticket's stored value is
                // 12.00, the label changes to 14.00. The comparison is an exact float equality.
                total += (item.getComIteQtd() * item.getComIteValorUnitario());
            }
            if(total != comanda.getComValor()){
                txtVlComanda.setText("TOTAL: " + Util.getCurrencyValue(total));
            }
            AdapterLvComandaItens _adapter = new AdapterLvComandaItens(
                    this,
                    R.layout.lv_itens_comanda,
                    itens);
            lvItensComanda.setAdapter(_adapter);
        }
    }

    @Override
    public void onComandaItensFailure(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }
    //////////////////////////////////////////////////////////////////////
    // Busca Comanda do Servidor baseado no Número de Mesa do App
    /////////////////////////////////////////////////////////////////////
    @Override
    public void onGetComanda(Comanda comanda) {
        if (comanda != null) {
            // A null ticket, or one with a key of 0 or less, keeps the ticket already held and
            // fetches no items.
            if(comanda.getComKey() > 0){
                this.comanda = comanda;
                txtVlComanda.setText("TOTAL: " + Util.getCurrencyValue(comanda.getComValor()));
                getItensComanda(comanda.getComKey());
            }
        }
    }
    /////////////////////////////////////////////////////////////////////////////
    // Se o server retornar 404 nào tem comanda para a mesa informada
    /////////////////////////////////////////////////////////////////////////////
    @Override
    public void onComandaFailure(String error) {
        // Nothing more happens on a 404: the held ticket is kept as it is and no item request is
        // made.
        if(error.contains("404")) {
            Toast.makeText(this, "Abrindo NOVA Comanda...", Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }
    //////////////////////////////////////////////////////////////////////
    // não utilizado mas tem que implementar o método obrigatório da inferface
    //////////////////////////////////////////////////////////////////////
    @Override
    public void onPostComandaItensSuccess() {

    }

    /**
     * Empty because ComandaCallback requires it; this screen neither saves tickets nor lists open
     * ones.
     */
    @Override
    public void onSaveComanda(Comanda comanda) {

    }

    @Override
    public void onGetComandasAbertasSuccess(List<Comanda> comandas) {

    }
}
