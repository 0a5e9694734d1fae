/*
 * Opens a table's order ticket. When the screen starts, it shows a waiter field picked by the
 * "garcom" preference and fetches waiter data from the server. openComanda then checks the typed
 * table number and asks the server for that table's ticket. Replies come back through the
 * FuncionarioCallback and ComandaCallback methods: onFuncionarioSuccess and
 * onGetFuncionariosSuccess fill the waiter label or spinner, and onGetComanda either reuses the
 * server's ticket or builds a new one from the form and the chosen waiter. In both cases the
 * ticket goes to ComandaItensActivity as a serialized "comanda" extra, and the _funcionario field
 * is shared between the waiter callbacks and onGetComanda.
 */
package net.belmetro.pssyscomanda.LibGUI;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import net.belmetro.pssyscomanda.Controller.ComandaController;
import net.belmetro.pssyscomanda.Controller.FuncionarioController;
import net.belmetro.pssyscomanda.LibClass.AdapterSpnFuncionario;
import net.belmetro.pssyscomanda.LibClass.Comanda;
import net.belmetro.pssyscomanda.LibClass.Funcionario;
import net.belmetro.pssyscomanda.LibGUI.CallBack.ComandaCallback;
import net.belmetro.pssyscomanda.LibGUI.CallBack.FuncionarioCallback;
import net.belmetro.pssyscomanda.R;

/***********************************************************************************
 * Tela Para Abertura de Uma Nova Comanda.
 * Ao ser clicado o evento deve buscar no servidor uma comanda aberta,
 * se existir, enviar intent para ComandaItensActivity com os dados que vieram do Server
 **********************************************************************************/
public class AbreComandaActivity extends AppCompatActivity implements FuncionarioCallback, ComandaCallback {

    /**
     * Each of these strings serves both as the SharedPreferences file name and as the key inside
     * that file, so a value is only read here if it was written under that same pair.
     */
    private final String PREFERENCE_URL = "url";
    private final String CONFIG_MESAS = "mesas";
    private final String PEDIR_OBS = "obs";
    private final String EMPRESA_ID = "emp_id";
    private final String GARCOM = "garcom";
    private final String FUNC_ID = "func_id";

    private Toolbar toolbar;
    private TextInputEditText txtNumMesa;
    private TextInputEditText txtNomeComanda;
    private TextView txtFuncionario;
    private Spinner spnFuncionarios;
    private Button btnOK;
    /**
     * Waiter attached to a new ticket. onFuncionarioSuccess sets it in mode 3, and onGetComanda
     * overwrites it with the spinner's selection in modes 1 and 2.
     */
    Funcionario _funcionario;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abre_comanda);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        txtFuncionario      = findViewById(R.id.txtFuncionarioAbreComanda);
        spnFuncionarios     = findViewById(R.id.spinEmpAbreComanda);
        txtNumMesa          = findViewById(R.id.txtNumMesaAbreComanda);
        txtNomeComanda      = findViewById(R.id.txtNomeAbreComnda);
    }

    @Override
    public void onStart(){
        super.onStart();
        // Runs on every start, so each time the user comes back to this screen the waiter data is
        // fetched again and both text fields are cleared.
        getFuncionario();
        txtNumMesa.setText("");
        txtNomeComanda.setText("");
        txtNumMesa.requestFocus();
    }

    private String getUrl() {
        return getSharedPreferences(PREFERENCE_URL, MODE_PRIVATE).getString(PREFERENCE_URL, null);
    }
    /**
     * Waiter mode. It is 0 when never stored, which hides both waiter views and opens new tickets
     * without a waiter.
     */
    private int getGarcom() {
        return getSharedPreferences(GARCOM, MODE_PRIVATE).getInt(GARCOM, 0);
    }

    /**
     * 0 when never stored. In that case mode 3 makes no lookup and _funcionario stays null, so
     * onGetComanda refuses to open a new ticket.
     */
    private int getFuncionarioID() {
        return getSharedPreferences(FUNC_ID, MODE_PRIVATE).getInt(FUNC_ID, 0);
    }

    /**
     * Highest valid table number. With no stored value it is 0 and openComanda rejects every
     * number, since no n satisfies 1 <= n <= 0.
     */
    private int getConfigMesas(){
        return getSharedPreferences(CONFIG_MESAS, MODE_PRIVATE).getInt(CONFIG_MESAS, 0);
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    // Obtem o funcionario/garçom conforme a configuração (garcom 3 mostra o nome, 1 ou 2 exibe Spinner para Selecionar o Funcionário)
    /////////////////////////////////////////////////////////////////////////////////////////////
    private void getFuncionario(){
        int garcom = getGarcom();
        // Mode 0 hides both views, and any value other than 0 or 3 shows the spinner.
        if(garcom == 0){
            txtFuncionario.setVisibility(View.GONE);
            spnFuncionarios.setVisibility(View.GONE);
        }else if(garcom == 3){
            txtFuncionario.setVisibility(View.VISIBLE);
            spnFuncionarios.setVisibility(View.GONE);
        }else {
            txtFuncionario.setVisibility(View.GONE);
            spnFuncionarios.setVisibility(View.VISIBLE);
        }
        // Only mode 3 loads a single waiter. Every other value, mode 0 included, requests the full
        // list, even though the spinner is hidden in mode 0.
        if(garcom == 3){
            if(getFuncionarioID() > 0) {
                try {
                    // The reply arrives later through onFuncionarioSuccess or
                    // onFuncionarioFailure. An exception thrown while starting the request is only
                    // logged, not shown to the user.
                    FuncionarioController _controller = new FuncionarioController(this, getUrl());
                    _controller.getFuncionario(this, getFuncionarioID());
                } catch (Exception ex) {
                    Log.e("api", ex.getMessage());
                }
            }
        }else {
            getFuncionarios();
        }
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    // Obtem a lista de funcionários/garçons cadastrados e setta o Spinner
    /////////////////////////////////////////////////////////////////////////////////////////////
    private void getFuncionarios() {
        FuncionarioController _controller = new FuncionarioController(this, getUrl());
        try {
            _controller.getFuncionarios(this);
        }catch (Exception ex){
            // Unlike the single-waiter lookup, a failure to start the list request is shown as a
            // long toast.
            Toast.makeText(this, "ERRO: " + ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    // Setta o Spinner com a lista de funcionários/garçons
    /////////////////////////////////////////////////////////////////////////////////////////////
    private void setSpinnerFuncionarios(List<Funcionario> funcionarioList) {
        // The list given here already has the placeholder at index 0, so selecting position 0
        // shows "Selecione Garçon..." until the user picks a waiter.
        AdapterSpnFuncionario _adapter = new AdapterSpnFuncionario(
                this,
                R.layout.spn_item_funcionarios,
                funcionarioList);
        _adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnFuncionarios.setAdapter(_adapter);
        spnFuncionarios.setSelection(0);
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    // Método para Buscar no Servidor se tem comanda aberta com o número de mesa informado
    /////////////////////////////////////////////////////////////////////////////////////////////
    private void getComanda(int num_mesa){
        try {
            ComandaController controller = new ComandaController(this, getUrl());
            // Asynchronous: the result reaches onGetComanda or onComandaFailure rather than being
            // returned.
            controller.getComanda(this, num_mesa);
        }catch (Exception ex){
            Toast.makeText(this, "ERRO: " + ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    // Inicializa o funcionário encontrado no servidor apartir do seu ID e seta no TextView
    /////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onFuncionarioSuccess(Funcionario func) {
        if(func != null){
            _funcionario = func;
            // The name is written to the label only in mode 3; in other modes the waiter is kept
            // but not shown.
            if(getGarcom() == 3){
                txtFuncionario.setText("Garçom: " + _funcionario.getFunNome());
            }
        }
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    // Inicializa o spineer com a lista de funcionários se tiver encontrado no servidor
    /////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onGetFuncionariosSuccess(List<Funcionario> funcionarios){
        // An empty reply leaves the spinner without an adapter. getSelectedItem then returns null,
        // and onGetComanda refuses to open a new ticket in modes 1 and 2.
        if(funcionarios.size() > 0){
            List<Funcionario> _lista = new ArrayList<>();
            // This local has the same name as the _funcionario field, which is left unchanged
            // here. Its FunKey of 0 marks the placeholder row.
            Funcionario _funcionario = new Funcionario();
            _funcionario.setFunKey(0);
            _funcionario.setFunApelido("Selecione Garçon...");
            _lista.add(_funcionario);
            for(Funcionario _func : funcionarios){
                _lista.add(_func);
            }
            setSpinnerFuncionarios(_lista);
        }
    }
    @Override
    public void onFuncionarioFailure(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    // Ação acionada pelo botão Confirmar e Abrir Comandas.
    // Faz a validação do número da mesa e inicializa o método getComanda
    /////////////////////////////////////////////////////////////////////////////////////////////
    public void openComanda(View view) throws ParseException {
        // Example with 20 tables configured: "0" and "21" show the range message, "7" sends a
        // lookup for table 7, and an empty field asks for the number.
        if(txtNumMesa.length() > 0){
            int numMesa = Integer.parseInt(String.valueOf(txtNumMesa.getText()));
            if(numMesa > 0 && numMesa <= getConfigMesas()) {
                getComanda(numMesa);
            }else {
                Toast.makeText(this, "O Número da Mesa deve ser entre '1' e '" + getConfigMesas() + "'.", Toast.LENGTH_LONG).show();
            }
        }else{
            Toast.makeText(this, "Informe o número da Mesa!", Toast.LENGTH_LONG).show();
        }
    }
    /////////////////////////////////////////////////////////////////////////////////////////
    // Depois de checar se há comanda aberta no servidor, envia para Activity os dados da comanda
    /////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onGetComanda(Comanda comanda) {
        Intent it;
        // Any failing check below sets this to false; the next screen opens only while it stays
        // true.
        boolean podeAvançar = true;
        Comanda _comanda = new Comanda();
        // Null means the server returned no ticket for the table, so a new one is built from the
        // form fields.
        if(comanda == null) {
            // The table number and name are read again from the fields when the reply arrives, not
            // carried over from the click.
            _comanda.setComMesa(Integer.parseInt(txtNumMesa.getText().toString()));
            _comanda.setComNome(txtNomeComanda.getText().toString());
            if(getGarcom() == 0){
                _comanda.setComFunKey(0);
                _comanda.setFuncionario(null);
            }
            if(getGarcom() == 3){
                // Null when no FUNC_ID is stored or its lookup failed: no comanda is opened.
                if(_funcionario != null){
                    _comanda.setComFunKey(_funcionario.getFunKey());
                    _comanda.setFuncionario(_funcionario);
                }else{
                    podeAvançar = false;
                    Toast.makeText(this, "Garçon NÃO Configurado!", Toast.LENGTH_LONG).show();
                }
            }
            if (getGarcom() == 1 || getGarcom() == 2) {
                // Reads the spinner at reply time, not at click time. A null item (no list loaded)
                // or a FunKey of 0 (the placeholder) means no employee was chosen.
                _funcionario = (Funcionario) spnFuncionarios.getSelectedItem();
                if(_funcionario != null && _funcionario.getFunKey() != 0){
                    _comanda.setComFunKey(_funcionario.getFunKey());
                    _comanda.setFuncionario(_funcionario);
                }else{
                    podeAvançar = false;
                    Toast.makeText(this, "Selecione o Garçom para Abrir Comanda!", Toast.LENGTH_LONG).show();
                }
            }else if(getGarcom() != 0 && getGarcom() != 3){
                // configuração de garçom desconhecida: não abre a comanda
                podeAvançar = false;
            }
        }else{
            // The server's ticket is used as it is, so the name typed in the form is ignored.
            _comanda = comanda;
        }
        if(podeAvançar == true) {

            Bundle bundle = new Bundle();
            // ComandaItensActivity reads the ticket back under this same "comanda" key.
            bundle.putSerializable("comanda", _comanda);
            it = new Intent(this, ComandaItensActivity.class);
            it.putExtras(bundle);
            startActivity(it);
        }
    }

    @Override
    public void onComandaFailure(String error) {
        // Errors whose text contains "404" are dropped silently; any other error text is shown as
        // a long toast.
        if(!error.contains("404")) {
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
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
