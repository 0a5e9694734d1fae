/*
 * Shows the open comandas in a list and opens the chosen one in ComandaItensActivity. Each time
 * the screen starts, getComandas builds a ComandaController from the stored server URL and passes
 * this activity as its ComandaCallback. The controller answers through
 * onGetComandasAbertasSuccess, which rebuilds the ListView adapter and the row tap listener. A
 * tapped row sends its Comanda as a serializable extra under the key "comanda".
 */
package net.belmetro.pssyscomanda.LibGUI;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

import net.belmetro.pssyscomanda.Controller.ComandaController;
import net.belmetro.pssyscomanda.LibClass.AdapterLvComandas;
import net.belmetro.pssyscomanda.LibClass.Comanda;
import net.belmetro.pssyscomanda.LibGUI.CallBack.ComandaCallback;
import net.belmetro.pssyscomanda.R;

public class ComandasActivity extends AppCompatActivity implements ComandaCallback {

    private Toolbar toolbar;
    private ListView lvComandas;

    private final String PREFERENCE_URL     = "url";
    private final String CONFIG_MESAS       = "mesas";
    private final String EMPRESA_ID         = "emp_id";
    private final String FUNC_ID            = "func_id";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comandas);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        lvComandas = (ListView)findViewById(R.id.lvComandas);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The list is requested in onStart, not onCreate, so it is fetched again each time the
        // screen becomes visible, for example on return from ComandaItensActivity.
        getComandas();
    }

    /* ----------------- Preferences -------------------- */
    private String getUrlDefault(){
        // The URL sits in a preferences file named "url" under the key "url", the same place
        // ConfigActivity writes it after a QR scan; the result is null until that has happened.
        SharedPreferences sharedPreferences = getSharedPreferences(PREFERENCE_URL, Context.MODE_PRIVATE);
        return sharedPreferences.getString(PREFERENCE_URL, null);
    }


    /* ------ getComandas ------- */
    private void getComandas() {
        try {
            // The controller receives whatever getUrlDefault returns, null included; an exception
            // raised while starting the request is only logged, and the list keeps its previous
            // contents.
            ComandaController controller = new ComandaController(this,getUrlDefault());
            controller.getComandas(this);
        }catch (Exception e){
            Log.e("api",e.getMessage());
        }

    }

    /* -------- lista comandas no list view --------- */
    public void listaComandas(List<Comanda> mComandas){

        // A new adapter is built on every call, so the list shows exactly the comandas in
        // mComandas and nothing from earlier loads.
        AdapterLvComandas adp = new AdapterLvComandas(this, R.layout.lv_comandas, mComandas);
        lvComandas.setAdapter(adp);
        lvComandas.setOnItemClickListener(getListener());
    }

    /* ------------ listener list view ---------- */
    private AdapterView.OnItemClickListener getListener(){
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item comes from the adapter, so it is one of the Comanda objects passed to
                // listaComandas.
                Comanda comanda = (Comanda) parent.getItemAtPosition(position);

                Intent intent = new Intent(ComandasActivity.this, ComandaItensActivity.class);
                Bundle bundle = new Bundle();
                // The receiving screen reads the comanda under this key, so both sides must use
                // the same string.
                bundle.putSerializable("comanda",comanda);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
    }

    @Override
    public void onGetComandasAbertasSuccess(List<Comanda> mComandas) {
        // An empty result also replaces the list, so closed comandas leave the screen.
        listaComandas(mComandas);
        // The toast comes after the list is replaced, so the user sees an empty list and the
        // message together.
        if(mComandas.size() == 0){
            Toast.makeText(this, "Não há Comandas Abertas!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This callback, onSaveComanda and onComandaFailure do nothing here: this screen only reacts
     * to the list of open comandas.
     */
    @Override
    public void onGetComanda(Comanda mComanda) {

    }

    @Override
    public void onSaveComanda(Comanda mComanda) {

    }

    @Override
    public void onComandaFailure(String mensagem) {

    }
}
