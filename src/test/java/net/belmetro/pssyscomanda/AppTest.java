package net.belmetro.pssyscomanda;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import net.belmetro.pssyscomanda.LibBLL.ComposicaoBLL;
import net.belmetro.pssyscomanda.LibBLL.GrupoBLL;
import net.belmetro.pssyscomanda.LibBLL.PreparoBLL;
import net.belmetro.pssyscomanda.LibBLL.SaborBLL;
import net.belmetro.pssyscomanda.LibGUI.MainBottonNavActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubs.StubApiServer;

/**
 * Starts the stub API for each test and gives the steps a user's session needs: settings, waiting
 * for the API's answers on the main looper, taps on list rows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubApiServer stub;

    @Before
    public void iniciaStub() throws Exception {
        stub = new StubApiServer(0, Paths.get("stubs", "dados.json"));
    }

    @After
    public void paraStub() {
        stub.stop();
    }

    /** Restarts the stub with the seed data changed by one text replacement. */
    protected void dados(String de, String para) throws Exception {
        stub.stop();
        Path tmp = Files.createTempFile("dados", ".json");
        tmp.toFile().deleteOnExit();
        Files.writeString(tmp, Files.readString(Paths.get("stubs", "dados.json")).replace(de, para));
        stub = new StubApiServer(0, tmp);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Each setting lives in a preferences file named as its key. */
    protected static void pref(String chave, int valor) {
        app().getSharedPreferences(chave, Context.MODE_PRIVATE).edit().putInt(chave, valor).commit();
    }

    protected static int prefInt(String chave) {
        return app().getSharedPreferences(chave, Context.MODE_PRIVATE).getInt(chave, -1);
    }

    protected static String prefString(String chave) {
        return app().getSharedPreferences(chave, Context.MODE_PRIVATE).getString(chave, null);
    }

    protected void configuraUrl() {
        app().getSharedPreferences("url", Context.MODE_PRIVATE).edit().putString("url", stub.getUrl()).commit();
    }

    protected interface Condicao {
        boolean ok() throws Exception;
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    protected static void esperar(Condicao condicao) throws Exception {
        long fim = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicao.ok()) {
                return;
            }
            if (System.currentTimeMillis() > fim) {
                fail("A condição não foi atingida a tempo");
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for a while, for answers that must not change anything. */
    protected static void aguardar(long ms) throws Exception {
        long fim = System.currentTimeMillis() + ms;
        esperar(() -> System.currentTimeMillis() > fim);
    }

    protected static void esperarToast(String texto) throws Exception {
        esperar(() -> ShadowToast.showedToast(texto));
    }

    protected static void clicaItem(ListView lv, int pos) {
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent proxima(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the screen that the activity starts next. */
    protected static Intent esperarProxima(Activity activity) throws Exception {
        Intent[] it = new Intent[1];
        esperar(() -> (it[0] = proxima(activity)) != null);
        return it[0];
    }

    protected String getStub(String caminho) throws Exception {
        try (java.io.InputStream in = new URL(stub.getUrl() + caminho).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Sends JSON straight to the stub, as another device of the restaurant would. */
    protected void postStub(String caminho, String json) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(stub.getUrl() + caminho).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        try (OutputStream os = con.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        con.getResponseCode();
        con.disconnect();
    }

    /** The catalogue sync that the home screen does at start. */
    protected void sincroniza() throws Exception {
        configuraUrl();
        Robolectric.buildActivity(MainBottonNavActivity.class).setup();
        esperar(() -> new GrupoBLL(app()).getGrupos().size() == 3
                && new SaborBLL(app()).getSabores().size() == 3
                && new PreparoBLL(app()).getPreparos(20).size() == 2
                && new ComposicaoBLL(app()).getComposicoes(20).size() == 3);
    }
}
