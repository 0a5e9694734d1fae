/*
 * Lists the product groups from GrupoBLL each time the screen starts and carries the comanda it
 * was opened with on to the next screens. A tapped group opens SelecionaProdutoActivity with that
 * group and the comanda. Back opens ItensActivity with the comanda and the items from ItemBLL when
 * there are items, and otherwise closes the screen.
 */
package net.belmetro.pssyscomanda.LibGUI;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.Serializable;
import java.util.List;

import net.belmetro.pssyscomanda.LibBLL.GrupoBLL;
import net.belmetro.pssyscomanda.LibBLL.ItemBLL;
import net.belmetro.pssyscomanda.LibClass.AdapterLvGrupo;
import net.belmetro.pssyscomanda.LibClass.Comanda;
import net.belmetro.pssyscomanda.LibClass.Grupo;
import net.belmetro.pssyscomanda.LibClass.Item;
import net.belmetro.pssyscomanda.R;

public class GrupoActivity extends AppCompatActivity {

    private final String PREFERENCE_URL     = "url";
    private final String CONFIG_MESAS       = "mesas";
    private final String EMPRESA_ID         = "emp_id";
    private final String FUNC_ID            = "func_id";

    private Toolbar toolbar;
    private ListView lvGrupos;
    /**
     * Set only from the launching intent; it stays null if no comanda extra was sent and is then
     * forwarded as null.
     */
    private Comanda comanda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grupo);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        lvGrupos = (ListView) findViewById(R.id.lvGrupos);

        Intent intent = getIntent();
        // The extra is read twice, once to test it and once to cast it; a missing extra leaves
        // comanda null instead of failing.
        if(intent.getSerializableExtra("comanda") != null){
            this.comanda = (Comanda)intent.getSerializableExtra("comanda");
        }
    }

    /* -------------------- Preferences --------------------- */
    private String getUrlDefault(){
        SharedPreferences sharedPreferences = getSharedPreferences(PREFERENCE_URL, Context.MODE_PRIVATE);
        return sharedPreferences.getString(PREFERENCE_URL, null);
    }

    /* ------------------- list grupos ----------------------- */
    private void getGrupos(){
        try{
            GrupoBLL grupoBLL = new GrupoBLL(this);

            // Any exception from GrupoBLL shows as a toast, and the list keeps what it showed
            // before.
            List<Grupo> grupos = grupoBLL.getGrupos();
            listaGrupos(grupos);

        }catch (Exception e){
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    //metodo lista
    private void listaGrupos(List<Grupo> mGrupos){
        AdapterLvGrupo adp = new AdapterLvGrupo(this, R.layout.lv_grupos, mGrupos);
        lvGrupos.setAdapter(adp);
        lvGrupos.setOnItemClickListener(getListenerLVGrupo());
    }
    //listener grupos
    private AdapterView.OnItemClickListener getListenerLVGrupo(){
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Grupo grupo = (Grupo)parent.getItemAtPosition(position);

                Intent intent = new Intent(GrupoActivity.this, SelecionaProdutoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("grupo", grupo);
                // The comanda is passed on under the same key it arrived under, so the next screen
                // can read it the same way.
                bundle.putSerializable("comanda", comanda);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
    }

    /* -------------- on start methods ----------------------*/
    @Override
    protected void onStart() {
        super.onStart();

        // Groups are loaded in onStart, so the list is rebuilt every time the user returns to this
        // screen.
        getGrupos();
    }

   /* ------------ backPressed ----------------*/
    @Override
    public void onBackPressed() {
        try {
            ItemBLL itemBLL = new ItemBLL(this);

            List<Item> itens = itemBLL.getItens();

            // super.onBackPressed is never called. With items, this screen stays on the back stack
            // under ItensActivity; with none, finish closes it.
            if (itens.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("comanda", this.comanda);
                // The cast succeeds only if the list returned by getItens is itself Serializable;
                // if it throws, the catch shows a toast.
                bundle.putSerializable("itens", (Serializable) itens);

                Intent intent = new Intent(this, ItensActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                finish();
            }

        } catch (Exception e) {
            // After an error, the screen stays open because neither startActivity nor finish ran.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
