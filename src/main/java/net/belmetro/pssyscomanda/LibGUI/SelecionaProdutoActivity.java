/*
 * Lists the products of one group for an order. onCreate reads the serialized order and group from
 * the intent and asks ViewProdutoController for that group's products for the stored company. The
 * controller answers through onViewProdutoSuccess, which binds the results to the list. Tapping a
 * product passes the order and the product on: to flavour selection when the product has flavours,
 * otherwise straight to adding the item.
 */
package net.belmetro.pssyscomanda.LibGUI;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

import net.belmetro.pssyscomanda.Controller.ViewProdutoController;
import net.belmetro.pssyscomanda.LibClass.AdapterLvProdutos;
import net.belmetro.pssyscomanda.LibClass.Comanda;
import net.belmetro.pssyscomanda.LibClass.Grupo;
import net.belmetro.pssyscomanda.LibClass.ViewProduto;
import net.belmetro.pssyscomanda.LibGUI.CallBack.ViewProdutoCallback;
import net.belmetro.pssyscomanda.R;

public class SelecionaProdutoActivity extends AppCompatActivity implements ViewProdutoCallback {
    private Toolbar toolbar;
    private TextView txtGrupo;
    private ListView lvProdutos;
    /**
     * Set only when the intent carries it; getProdutos reads its code, so it must run after this
     * field is assigned.
     */
    private Grupo grupo;
    private Comanda comanda;
    private final String PREFERENCE_URL = "url";
    private final String CONFIG_MESAS = "mesas";
    private final String EMPRESA_ID = "emp_id";
    private final String FUNC_ID = "func_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seleciona_produto);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //recebendo controles
        txtGrupo = (TextView) findViewById(R.id.txtGrupoSelecionaProduto);
        lvProdutos = (ListView) findViewById(R.id.lvProdutos);

        //recebendo dados para serialização
        Intent intent = getIntent();
        // Products are requested only when both the order and the group extras are present; the
        // group check is nested, so a missing order also skips it and the list stays empty.
        if(intent.getSerializableExtra("comanda") != null){
            comanda = (Comanda) intent.getSerializableExtra("comanda");
            if(intent.getSerializableExtra("grupo") != null){
                grupo = (Grupo) intent.getSerializableExtra("grupo");
                txtGrupo.setText(grupo.getGruNome());
                getProdutos();
            }
        }
    }

    private String getUrlDefault(){
        SharedPreferences sharedPreferences = getSharedPreferences(PREFERENCE_URL, MODE_PRIVATE);
        return sharedPreferences.getString(PREFERENCE_URL, null);
    }

    private int getEmpId(){
        SharedPreferences sharedPreferences = getSharedPreferences(EMPRESA_ID, MODE_PRIVATE);
        return sharedPreferences.getInt(EMPRESA_ID, 0);
    }

    private void getProdutos(){
        try{
            ViewProdutoController controller = new ViewProdutoController(this, getUrlDefault());
            // Passes company id 0 when no company is stored, since getEmpId falls back to 0.
            controller.getViewProdutos(this,grupo.getGruCodigo(),getEmpId());
        }catch (Exception ex){
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void showProdutos(List<ViewProduto> viewProdutos){
        // The listener is attached after the adapter, so each click reads its item from this
        // adapter's list.
        AdapterLvProdutos adapter = new AdapterLvProdutos(this,R.layout.lv_produtos, viewProdutos);
        lvProdutos.setAdapter(adapter);
        lvProdutos.setOnItemClickListener(getListenerLvProduto());
    }

    private AdapterView.OnItemClickListener getListenerLvProduto(){
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because the adapter is built from the ViewProduto list given to
                // showProdutos.
                ViewProduto viewProduto = (ViewProduto) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("comanda", comanda);
                bundle.putSerializable("produto", viewProduto);

                // Any positive flavour count goes to SelecionaSaborActivity; zero or less goes
                // directly to AddItemActivity. Both receive the same bundle with the keys
                // "comanda" and "produto".
                if(viewProduto.getProSabores() > 0){

                    Intent intent = new Intent(SelecionaProdutoActivity.this, SelecionaSaborActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }else{

                    Intent intent = new Intent(SelecionaProdutoActivity.this, AddItemActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            }
        };
    }

    @Override
    public void onViewProdutoSuccess(List<ViewProduto> viewProdutos) {
        // An empty result sets no adapter, so the list keeps whatever it showed before.
        if(viewProdutos.size() > 0){
            showProdutos(viewProdutos);
        }
    }

    @Override
    public void onViewProdutoFailure(String message) {

    }
}
