/*
 * Home screen with a navigation drawer that opens the order, order-list and settings screens.
 * onCreate makes sure a server URL is stored, then starts four downloads: groups, product
 * compositions, preparation modes and flavors. Their callbacks insert each list into the local
 * base through the matching BLL class and report the count. onStart restores the default URL if it
 * is missing, and fetches the general settings when the table or observation value is missing;
 * onGeralSuccess stores them. It also warns when no employee or company has been set.
 */
package net.belmetro.pssyscomanda.LibGUI;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.List;

import net.belmetro.pssyscomanda.Controller.GeralController;
import net.belmetro.pssyscomanda.Controller.GrupoController;
import net.belmetro.pssyscomanda.Controller.ModoPreparoController;
import net.belmetro.pssyscomanda.Controller.ProdutoComposicaoController;
import net.belmetro.pssyscomanda.Controller.SaborController;
import net.belmetro.pssyscomanda.LibBLL.ComposicaoBLL;
import net.belmetro.pssyscomanda.LibBLL.GrupoBLL;
import net.belmetro.pssyscomanda.LibBLL.PreparoBLL;
import net.belmetro.pssyscomanda.LibBLL.SaborBLL;
import net.belmetro.pssyscomanda.LibClass.Geral;
import net.belmetro.pssyscomanda.LibClass.Grupo;
import net.belmetro.pssyscomanda.LibClass.ModoPreparo;
import net.belmetro.pssyscomanda.LibClass.ProdutoComposicao;
import net.belmetro.pssyscomanda.LibClass.Sabor;
import net.belmetro.pssyscomanda.LibGUI.CallBack.GeralCallback;
import net.belmetro.pssyscomanda.LibGUI.CallBack.GrupoCallback;
import net.belmetro.pssyscomanda.LibGUI.CallBack.ModoPreparoCallback;
import net.belmetro.pssyscomanda.LibGUI.CallBack.ProdutoComposicaoCallback;
import net.belmetro.pssyscomanda.LibGUI.CallBack.SaborCallback;
import net.belmetro.pssyscomanda.R;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        GrupoCallback, GeralCallback, ProdutoComposicaoCallback, ModoPreparoCallback, SaborCallback  {

    /*
     * VARIÁVEIS ACTIVITY
     * */
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private Toolbar toolbar;
    private ProgressBar circularBar;

    /**
     * Each constant names both a preferences file and the key inside it, matching the names the
     * other screens read.
     */
    private final String PREFERENCE_URL = "url";
    private final String CONFIG_MESAS = "mesas";
    private final String PEDIR_OBS = "obs";
    private final String EMPRESA_ID = "emp_id";
    private final String FUNC_ID = "func_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawerLayout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.navView);
        navigationView.setNavigationItemSelectedListener(this);

        // Each request reports back through its own callback, which writes that list to the local
        // base. On the first launch the default URL is saved before they start.
        if (getUrlDefault() == null)
            saveUrlDefault();
        performDatabase();
        performLoadComposicao();
        performLoadPreparo();
        performLoadSabor();
    }

    //BUSCA OS GRUPOS NA API PARA INSERÇÃO NA BASE SQLITE
    private void performDatabase() {
        try {
            GrupoController controller = new GrupoController(this, getUrlDefault());
            controller.getGrupos(this);
        } catch (Exception e) {
            Log.e("sqllite", e.getMessage());
        }
    }

    /**
     * Errors here and for groups are only logged, while preparation-mode and flavor errors are
     * shown to the user.
     */
    private void performLoadComposicao() {
        try {
            ProdutoComposicaoController controller = new ProdutoComposicaoController(this, getUrlDefault());
            controller.getProdutosComposicao(this);
        } catch (Exception e) {
            Log.e("sqllite", e.getMessage());
        }
    }

    private void performLoadPreparo() {
        try {
            ModoPreparoController controller = new ModoPreparoController(this, getUrlDefault());
            controller.getModoPreparos(this);
        } catch (Exception e) {
            Toast.makeText(this, "ERRO: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void performLoadSabor() {
        try {
            SaborController controller = new SaborController(this, getUrlDefault());
            controller.getSabores(this);
        } catch (Exception e) {
            Toast.makeText(this, "ERRO: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns null until saveUrlDefault has run once.
     */
    private String getUrlDefault() {
        SharedPreferences preferences = getSharedPreferences(PREFERENCE_URL, Context.MODE_PRIVATE);
        return preferences.getString(PREFERENCE_URL, null);
    }

    /**
     * commit writes at once, so the controllers built right after in onCreate already read the
     * saved URL.
     */
    private void saveUrlDefault() {
        SharedPreferences preferences = getSharedPreferences(PREFERENCE_URL, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREFERENCE_URL, "http://203.0.113.4:50100/api/");
        editor.commit();
        Toast.makeText(this, "Atenção! URL Padrão do Servidor Configurada!", Toast.LENGTH_LONG).show();
    }

    /**
     * Returns null when the key was never written, so a missing setting can be told apart from a
     * stored 0.
     */
    private Integer getConfigMesas() {
        SharedPreferences preferences = getSharedPreferences(CONFIG_MESAS, Context.MODE_PRIVATE);
        return preferences.contains(CONFIG_MESAS) ? preferences.getInt(CONFIG_MESAS, 0) : null;
    }

    /**
     * Only starts the request; the values are written later in onGeralSuccess.
     */
    private void saveConfigMesas() {
        try {
            GeralController controller = new GeralController(this, getUrlDefault());
            controller.getGeral(this);
        } catch (Exception e) {
            Log.e("api", e.getMessage());
        }
    }

    private Integer getConfigObs() {
        SharedPreferences preferences = getSharedPreferences(PEDIR_OBS, Context.MODE_PRIVATE);
        return preferences.contains(PEDIR_OBS) ? preferences.getInt(PEDIR_OBS, 0) : null;
    }

    /**
     * 0 is the default for a missing value, and onStart treats it as not configured.
     */
    private int getFuncionarioID() {
        SharedPreferences preferences = getSharedPreferences(FUNC_ID, Context.MODE_PRIVATE);
        return preferences.getInt(FUNC_ID, 0);
    }

    private int getEmpId() {
        SharedPreferences preferences = getSharedPreferences(EMPRESA_ID, Context.MODE_PRIVATE);
        return preferences.getInt(EMPRESA_ID, 0);
    }

    //ATUALIZA AS VARIÁVEL DO SISTEMA
    @Override
    public void onStart() {
        super.onStart();

        //VARIÁVEIS PADRÃO DO SISTEMA
        if (getUrlDefault() == null)
            saveUrlDefault();

        // Either missing value triggers the same request, which rewrites both: with the table
        // value stored and the observation flag missing, both are still fetched again.
        if (getConfigMesas() == null)
            saveConfigMesas();
        else if (getConfigObs() == null)
            saveConfigMesas();

        // These are warnings only; nothing on this screen is blocked.
        if (getFuncionarioID() == 0)
            Toast.makeText(this, "Funcionário NÃO Configurado!", Toast.LENGTH_SHORT).show();

        if (getEmpId() == 0)
            Toast.makeText(this, "Empresa NÃO Configurada!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Unknown ids open nothing but still close the drawer; returning true marks the item as
        // handled.
        switch (item.getItemId()) {
            case R.id.menu_abrir:
                startActivity(new Intent(this, AbreComandaActivity.class));
                break;
            case R.id.menu_comandas:
                startActivity(new Intent(this, ComandasActivity.class));
                break;
            case R.id.menu_config:
                startActivity(new Intent(this, ConfigActivity.class));
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onGrupoSuccess(List<Grupo> grupoList) {
        try {
            GrupoBLL bll = new GrupoBLL(this);
            int tot = bll.insert(grupoList);
            if (tot > 0)
                Toast.makeText(this, "Inseridos " + tot + " grupos na base local.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("api", e.getMessage());
        }
    }

    @Override
    public void onGrupoFailure(String erro) {
        Toast.makeText(this, erro, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGeralSuccess(Geral geral) {
        SharedPreferences preferences = getSharedPreferences(CONFIG_MESAS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Stored as int, as every other screen writes and reads them.
        editor.putInt(CONFIG_MESAS, geral.getGerRestMesas());
        editor.commit();

        preferences = getSharedPreferences(PEDIR_OBS, Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putInt(PEDIR_OBS, geral.getGerPedirObs());
        editor.commit();
    }

    @Override
    public void onGeralFailure(String erro) {
        Toast.makeText(this, erro, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onProdutoComposicaoSuccess(List<ProdutoComposicao> composicaoList) {
        try {
            ComposicaoBLL bll = new ComposicaoBLL(this);
            int tot = bll.insert(composicaoList);
            if (tot > 0)
                Toast.makeText(this, "Inseridos " + tot + " composições de produtos!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("api", e.getMessage());
        }
    }

    @Override
    public void onProdutoComposicaoFailure(String erro) {
        Toast.makeText(this, erro, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onModoPreparoSuccess(List<ModoPreparo> modoPreparoList) {
        try {
            PreparoBLL bll = new PreparoBLL(this);
            int tot = bll.insert(modoPreparoList);
            if (tot > 0)
                Toast.makeText(this, "Inseridos " + tot + " Modos de Preparo!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onModoPreparoFailure(String erro) {
        Toast.makeText(this, erro, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSaborSuccess(List<Sabor> saborList) {
        try {
            SaborBLL bll = new SaborBLL(this);
            int tot = bll.insert(saborList);
            if (tot > 0)
                Toast.makeText(this, "Inseridos " + tot + " Sabores!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSaborFailure(String erro) {
        Toast.makeText(this, erro, Toast.LENGTH_LONG).show();
    }
}
