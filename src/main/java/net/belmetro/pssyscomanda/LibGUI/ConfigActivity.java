/*
 * Sets up the app by scanning a QR code and reading settings from the server. Each value goes into
 * SharedPreferences, in a file that has the same name as its key. A scan lands in
 * onActivityResult, and saveConfigQR stores the server URL and company key, then calls getGeral.
 * onGeralSuccess stores the table count, the observation flag and the waiter flag, then loads the
 * company and employee spinners. saveConfig stores the selected company and employee keys. On
 * start, if a URL is already stored, showConfig shows the saved values, reloads both lists, and
 * either looks up the registered device or registers a new one.
 */
package net.belmetro.pssyscomanda.LibGUI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.List;

import net.belmetro.pssyscomanda.Controller.EmpresaController;
import net.belmetro.pssyscomanda.Controller.FuncionarioController;
import net.belmetro.pssyscomanda.Controller.GeralController;
import net.belmetro.pssyscomanda.Controller.MobileController;
import net.belmetro.pssyscomanda.LibClass.AdapterSpnEmpresa;
import net.belmetro.pssyscomanda.LibClass.AdapterSpnFuncionario;
import net.belmetro.pssyscomanda.LibClass.Empresa;
import net.belmetro.pssyscomanda.LibClass.Funcionario;
import net.belmetro.pssyscomanda.LibClass.Geral;
import net.belmetro.pssyscomanda.LibClass.Mobile;
import net.belmetro.pssyscomanda.LibClass.QrCode;
import net.belmetro.pssyscomanda.LibGUI.CallBack.EmpresaCallback;
import net.belmetro.pssyscomanda.LibGUI.CallBack.FuncionarioCallback;
import net.belmetro.pssyscomanda.LibGUI.CallBack.GeralCallback;
import net.belmetro.pssyscomanda.LibGUI.CallBack.MobileCallback;
import net.belmetro.pssyscomanda.R;

public class ConfigActivity extends AppCompatActivity implements GeralCallback, EmpresaCallback, FuncionarioCallback, MobileCallback {

    private Toolbar toolbar;
    private TextInputEditText txtUrl;
    private TextView txtNumMesas;
    private TextView txtObsConfig;
    private TextView txtDispositivo;
    private Spinner spnEmpresas;
    private Spinner spnFuncionarios;
    private Button btnScanQRCode;

    /**
     * Holds the device being registered; setMobile creates it, and onSaveMobile replaces it with
     * the server's reply before saveMobDevice reads its name.
     */
    private Mobile mobile;

    /**
     * Each constant is used both as a preferences file name and as the key inside that file, so
     * each setting lives alone in its own file.
     */
    private final String PREFERENCE_URL     = "url";
    private final String CONFIG_MESAS       = "mesas";
    private final String PEDIR_OBS          = "obs";
    private final String GARCOM             = "garcom";
    private final String EMPRESA_ID         = "emp_id";
    private final String FUNC_ID            = "func_id";
    private final String MOB_DEVICE         = "mob_device";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        txtUrl = (TextInputEditText) findViewById(R.id.urlConfig);
        txtNumMesas = (TextView)findViewById(R.id.numMesasConfig);
        txtObsConfig = (TextView)findViewById(R.id.txtPedirObsConfig);
        spnEmpresas = (Spinner)findViewById(R.id.spinEmpConfig);
        spnFuncionarios = (Spinner)findViewById(R.id.spinFuncConfig);
        txtDispositivo = (TextView)findViewById(R.id.mobile);
        btnScanQRCode = (Button)findViewById(R.id.btnScanQRCode);

        // Kept in a final local because inside the anonymous listener below, this refers to the
        // listener and not to the activity.
        final Activity activity = this;

        btnScanQRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IntentIntegrator intentIntegrator = new IntentIntegrator(activity);
                // The scanner is limited to QR codes; initiateScan starts a separate scanning
                // activity, and its result comes back through onActivityResult.
                intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);  //qr code
                intentIntegrator.setPrompt("Leitura QR Code");
                intentIntegrator.setCameraId(0);
                intentIntegrator.initiateScan();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that did not come from the scanner; those
        // go to the superclass instead.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode,resultCode,data);
        if(result != null) {
            // Null contents with a non-null result means the scan was cancelled and not completed.
            if(result.getContents() != null){

                QrCode qrCode = new QrCode();
                // parseUrl fills the QrCode from the scanned text; saveConfigQR then reads its URL
                // and company key.
                qrCode.parseUrl(result.getContents());
                saveConfigQR(qrCode);

            }else{
                // cancelado
                alert("Leitura Cancelada!");
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Without a stored URL there is no server to ask, so the fields stay empty until a QR code
        // is scanned.
        if(getUrlDefault() != null) {
            showConfig();
        }
    }

    /* -------- save config qr code leitura --------- */
    private void saveConfigQR(QrCode qrCode) {
        // url default server
        SharedPreferences sharedPreferences = getSharedPreferences(PREFERENCE_URL, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCE_URL, qrCode.getUrl());
        // commit writes synchronously, so getGeral and the getUrlDefault call below already read
        // the new URL; the URL must be saved before getGeral because each controller is built from
        // getUrlDefault.
        editor.commit();

        // empKey default
        SharedPreferences sharedPreferences2 = getSharedPreferences(EMPRESA_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = sharedPreferences2.edit();
        editor2.putInt(EMPRESA_ID, qrCode.getEmpKey());
        editor2.commit();

        // geral api
        getGeral();

        // salva url default no text
        txtUrl.setText(getUrlDefault());

    }

    /* --------------- alert method ------------------ */
    private void alert(String mensagem){
        Toast.makeText(this, mensagem, Toast.LENGTH_LONG).show();
    }

    /* ----------- config show inicio ------------ */
    private void showConfig(){
        txtUrl.setText(getUrlDefault());
        // Shows 0 when no table count has been fetched yet, because getConfigMesas defaults to 0.
        txtNumMesas.setText("Nº Mesas: "+(String.valueOf(getConfigMesas())));
        // The observation flag is stored as an int: 1 shows SIM, and any other value, including
        // the default 0, shows NÃO.
        if(getConfigObs() == 1) {
            txtObsConfig.setText("Pedir Observação: SIM");
        }else {
            txtObsConfig.setText("Pedir Observação: NÃO");
        }

        // lista spinner Empresas
        getEmpresas();
        // list spinner Funcionario
        getFuncionarios();

        // device autenticado
        if(getMobDevice() != null){
            // A stored device name means registration already happened: getMobile looks it up.
            // Otherwise setMobile posts a new device, and onSaveMobile stores the name it returns.
            txtDispositivo.setText(getMobDevice());
            getMobile(getMobDevice());
        }else {
            // procura dispositivo
            setMobile();
        }
    }

    /* ------------------ Preferences ---------------- */
    private String getUrlDefault(){
        SharedPreferences sharedPreferences = getSharedPreferences(PREFERENCE_URL, Context.MODE_PRIVATE);
        return sharedPreferences.getString(PREFERENCE_URL, null);
    }
    /**
     * Writes the text currently in the URL field to the same file and key that getUrlDefault
     * reads.
     */
    private void saveUrlDefault(){
        SharedPreferences sharedPreferences = getSharedPreferences(PREFERENCE_URL, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCE_URL, txtUrl.getText().toString());
        editor.commit();
    }

    /**
     * These integer getters return 0 when nothing is stored. For emp_id and func_id, 0 is also the
     * key of the spinner placeholder, so with nothing saved the placeholder matches.
     */
    private int getConfigMesas(){
        SharedPreferences sharedPreferences = getSharedPreferences(CONFIG_MESAS, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(CONFIG_MESAS, 0);
    }

    private int getConfigObs(){
        SharedPreferences sharedPreferences = getSharedPreferences(PEDIR_OBS, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(PEDIR_OBS, 0);
    }

    private int getEmpId(){
        SharedPreferences sharedPreferences = getSharedPreferences(EMPRESA_ID, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(EMPRESA_ID, 0);
    }

    private int getFuncId(){
        SharedPreferences sharedPreferences = getSharedPreferences(FUNC_ID, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(FUNC_ID, 0);
    }

    private String getMobDevice(){
        SharedPreferences sharedPreferences = getSharedPreferences(MOB_DEVICE, Context.MODE_PRIVATE);
        // Null here means this device has never been registered, which makes showConfig call
        // setMobile instead of getMobile.
        return sharedPreferences.getString(MOB_DEVICE, null);
    }

    private int getGarcom() {
        SharedPreferences sharedPreferences = getSharedPreferences(GARCOM, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(GARCOM, 0);
    }

    /**
     * Always stores the constant 0 under garcom, whatever value the server sent.
     */
    private void saveGarcom(){
        SharedPreferences sharedPreferences = getSharedPreferences(GARCOM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(GARCOM, 0);
        editor.commit();
    }

    // salvar mobile no sharePrefences
    private void saveMobDevice(){
        SharedPreferences sharedPreferences = getSharedPreferences(MOB_DEVICE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // mobile must be non-null here; onSaveMobile assigns it just before this call.
        editor.putString(MOB_DEVICE, mobile.getMobNome());
        editor.commit();

        txtDispositivo.setText(mobile.getMobNome());
    }

    /* -------------- Request API -------------- */
    //Geral
    private void getGeral(){
        // An exception thrown while starting the request shows as a toast; a failure reported by
        // the server comes back through onGeralFailure.
        GeralController controller = new GeralController(this,getUrlDefault());
        try {
            controller.getGeral(this);
        } catch (Exception e) {
            Toast.makeText(this, "ERRO: "+e.getMessage() ,Toast.LENGTH_LONG).show();
        }
    }

    //Empresa
    private void getEmpresas(){
        EmpresaController controller = new EmpresaController(this,getUrlDefault());
        try {
            controller.getEmpresas(this);
        } catch (Exception e) {
            Toast.makeText(this, "ERRO: "+e.getMessage() ,Toast.LENGTH_LONG).show();
        }
    }
    //Funcionario
    private void getFuncionarios(){
        FuncionarioController controller = new FuncionarioController(this,getUrlDefault());
        try {
            controller.getFuncionarios(this);
        } catch (Exception e) {
            Toast.makeText(this, "ERRO: "+e.getMessage() ,Toast.LENGTH_LONG).show();
        }
    }

    /**
     * idMobile is the device name stored by saveMobDevice, and it is used as the lookup key; the
     * answer arrives in onGetMobileSuccess or onGetMobileFailure.
     */
    private void getMobile(String idMobile) {
        try {
            MobileController controller = new MobileController(this, getUrlDefault());
            controller.getMobile(this, idMobile);
        } catch (Exception e) {
            Toast.makeText(this, "ERRO: "+e.getMessage() ,Toast.LENGTH_LONG).show();
        }
    }

    private void setMobile() {
        // Without a stored URL nothing is posted, and the device stays unregistered until a later
        // start.
        if(getUrlDefault() != null) {
            try {
                mobile = new Mobile();
                // The new device's name is taken from its own getIdMobile value; the server's
                // reply comes back through onSaveMobile, which stores that name.
                mobile.setMobNome(mobile.getIdMobile());
                MobileController controller = new MobileController(this, getUrlDefault());
                controller.postMobile(this, mobile);
            } catch (Exception e) {
                Toast.makeText(this, "ERRO: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /* ----------- spinner empresas ---------- */
    private void setSpinnerEmpresas(List<Empresa> mEmpresas){
        AdapterSpnEmpresa adp = new AdapterSpnEmpresa(this,R.layout.spn_item_empresas,mEmpresas);
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnEmpresas.setAdapter(adp);

        // Selects the first item whose key equals the saved company key; if none matches, the
        // spinner keeps its default selection, position 0, the placeholder. Example: keys [0, 5,
        // 7] with 7 saved selects position 2.
        for (int i=0; i < mEmpresas.size(); i++){
            if(mEmpresas.get(i).getEmpKey() == getEmpId()){
                spnEmpresas.setSelection(i);
                break;
            }
        }
    }
    /* ----------- spinner funcionarios ---------- */
    private void setSpinnerFuncionarios(List<Funcionario> mFuncionarios){
        AdapterSpnFuncionario adp = new AdapterSpnFuncionario(this,R.layout.spn_item_funcionarios, mFuncionarios);
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnFuncionarios.setAdapter(adp);

        // Same matching as for companies, using the saved employee key; if no key matches, the
        // placeholder stays selected.
        for(int i=0; i < mFuncionarios.size(); i++){
            if(mFuncionarios.get(i).getFunKey() == getFuncId()){
                spnFuncionarios.setSelection(i);
                break;
            }
        }
    }

    /**
     * Its View parameter fits the signature Android uses for a click handler named in a layout. If
     * the placeholder is selected, key 0 is stored, which reads the same as no choice.
     */
    public void saveConfig(View view) {
        // salva empresa selecionada no sharedprefences no salvar
        // A spinner whose list never loaded has no item, and its stored key is kept.
        Empresa empresa = (Empresa)spnEmpresas.getSelectedItem();
        if(empresa != null) {
            SharedPreferences pref1 = getSharedPreferences(EMPRESA_ID, Context.MODE_PRIVATE);
            SharedPreferences.Editor edEmp = pref1.edit();
            edEmp.putInt(EMPRESA_ID, empresa.getEmpKey());
            edEmp.commit();
        }

        // salva funcionario selecionado no sharedpreferences
        Funcionario funcionario = (Funcionario)spnFuncionarios.getSelectedItem();
        if(funcionario != null) {
            SharedPreferences pref2 = getSharedPreferences(FUNC_ID, Context.MODE_PRIVATE);
            SharedPreferences.Editor edFunc = pref2.edit();
            edFunc.putInt(FUNC_ID, funcionario.getFunKey());
            edFunc.commit();
        }

        // The confirmation shows even when neither spinner had an item and nothing was written.
        Toast.makeText(this,"Configurações Salvas!", Toast.LENGTH_LONG).show();
    }

    /* ---------- Call Back Interface ------------ */
    // geral
    @Override
    public void onGeralSuccess(Geral mGeral) {

        // The three server settings are committed before the labels below read them back through
        // getConfigMesas and getConfigObs, so the screen shows the new values.
        SharedPreferences sharedPreferencesMesas = getSharedPreferences(CONFIG_MESAS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorMesas = sharedPreferencesMesas.edit();
        editorMesas.putInt(CONFIG_MESAS, mGeral.getGerRestMesas());
        editorMesas.commit();

        SharedPreferences sharedPreferencesObs = getSharedPreferences(PEDIR_OBS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorObs = sharedPreferencesObs.edit();
        editorObs.putInt(PEDIR_OBS, mGeral.getGerPedirObs());
        editorObs.commit();

        SharedPreferences sharedPreferencesGarcom = getSharedPreferences(GARCOM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorGarcom = sharedPreferencesGarcom.edit();
        editorGarcom.putInt(GARCOM, mGeral.getGerGarcom());
        editorGarcom.commit();

        txtNumMesas.setText("Nº Mesas: "+String.valueOf(getConfigMesas()));
        if(getConfigObs() == 1) {
            txtObsConfig.setText("Pedir Observação: SIM");
        }else {
            txtObsConfig.setText("Pedir Observação: NÃO");
        }

        // lista spinner Empresas
        getEmpresas();
        // list spinner Funcionario
        getFuncionarios();
    }
    @Override
    public void onGeralFailure(String mensagem) {
        Toast.makeText(ConfigActivity.this, mensagem, Toast.LENGTH_LONG).show();
    }

    // empresas
    @Override
    public void onGetEmpresasSuccess(List<Empresa> mEmpresas) {
        // An empty list leaves the spinner as it was, without even the placeholder.
        if(mEmpresas.size() > 0){
            List<Empresa> spnEmpresa = new ArrayList<Empresa>();

            // The placeholder with key 0 is put at position 0, ahead of the server's items; two
            // companies from the server give a spinner of three items.
            Empresa empSelecione = new Empresa();
            empSelecione.setEmpKey(0);
            empSelecione.setEmpNome("Selecione Empresa");

            spnEmpresa.add(empSelecione);
            for (int i=0; i < mEmpresas.size(); i++){
                spnEmpresa.add(mEmpresas.get(i));
            }
            setSpinnerEmpresas(spnEmpresa);
        }
    }
    /**
     * This callback and onFuncionarioSuccess are not used by this screen and do nothing.
     */
    @Override
    public void onGetEmpresaSuccess(Empresa mEmpresa) {
    }

    @Override
    public void onEmpresaFailure(String mensagem) {
        Toast.makeText(ConfigActivity.this, mensagem, Toast.LENGTH_LONG).show();
    }

    //Funcionario
    @Override
    public void onFuncionarioSuccess(Funcionario mFuncionario) {
    }
    @Override
    public void onGetFuncionariosSuccess(List<Funcionario> mFuncionarios) {
        // Same as for companies: an empty list leaves the spinner as it was, otherwise a
        // placeholder with key 0 is put first.
        if(mFuncionarios.size() > 0){
            List<Funcionario> spnFuncionario = new ArrayList<Funcionario>();

            Funcionario funcionario = new Funcionario();
            funcionario.setFunKey(0);
            funcionario.setFunApelido("Selecione Funcionário...");
            spnFuncionario.add(funcionario);

            for (Funcionario f : mFuncionarios ) {
                spnFuncionario.add(f);
            }
            setSpinnerFuncionarios(spnFuncionario);
        }
    }

    @Override
    public void onFuncionarioFailure(String mensagem) {
        Toast.makeText(ConfigActivity.this, mensagem, Toast.LENGTH_LONG).show();
    }

    // dispositivo
    @Override
    public void onGetMobileSuccess(Mobile mMobile) {
        // Liberado 1 with exc 0 shows Liberado; liberado 1 with any other exc shows Excluído; any
        // liberado other than 1 shows NÃO Autorizado, whatever exc holds.
        if(mMobile.getMobLiberado() == 1){
            if(mMobile.getMobExc() == 0){
                Toast.makeText(this, "Dispositivo Liberado!", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this, "Dispositivo Excluído!", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(this, "Dispositivo NÃO Autorizado!", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onGetMobileFailure(String mensagem) {
        Toast.makeText(this, mensagem, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSaveMobile(Mobile mMobile) {
        // A null reply stores nothing, so mob_device stays unset and the next start posts the
        // device again.
        if(mMobile != null){
            this.mobile = mMobile;
            // salvar sharedPreferences
            saveMobDevice();
        }
    }
}
