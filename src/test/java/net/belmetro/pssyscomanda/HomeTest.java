/*
 * Robolectric tests of the two home screens, using helpers from AppTest that prepare preferences,
 * served data and the server URL, and then wait on toasts or views. The tests check the
 * first-launch catalogue sync into the local database, the company header and message, warnings
 * when the company or waiter is not configured, the redirect to settings when no URL is set, the
 * error toast when the server is down, and navigation from the side drawer and the bottom bar. The
 * app preferences and the local database read through GrupoBLL are shared between the screens and
 * the assertions.
 */
package net.belmetro.pssyscomanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import net.belmetro.pssyscomanda.LibBLL.GrupoBLL;
import net.belmetro.pssyscomanda.LibGUI.AbreComandaActivity;
import net.belmetro.pssyscomanda.LibGUI.ComandasActivity;
import net.belmetro.pssyscomanda.LibGUI.ConfigActivity;
import net.belmetro.pssyscomanda.LibGUI.MainActivity;
import net.belmetro.pssyscomanda.LibGUI.MainBottonNavActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    @Test
    public void sincronizaCatalogoNaPrimeiraAbertura() throws Exception {
        // The first launch is expected to insert the catalogue and report each count by toast: 3
        // groups, 3 flavours, 2 preparation modes and 3 product compositions.
        sincroniza();
        esperarToast("Inseridos 3 grupos na base local.");
        esperarToast("Inseridos 3 Sabores!");
        esperarToast("Inseridos 2 Modos de Preparo!");
        esperarToast("Inseridos 3 composições de produtos!");
        // Of the three groups read back from the local base, the first is expected to be Bebidas.
        assertEquals("Bebidas", new GrupoBLL(app()).getGrupos().get(0).getGruNome());
        // No connection or cursor that the sync and the reads opened is left open.
        assertEquals(0, ShadowCloseGuard.getErrors().stream().filter(t -> t.getMessage().contains("'close'")).count());

        // Clearing the recorded toasts here means the assertFalse checks below see only toasts
        // from the second launch.
        ShadowToast.reset();
        MainBottonNavActivity segunda = Robolectric.buildActivity(MainBottonNavActivity.class).setup().get();
        esperar(() -> segunda.findViewById(R.id.cvMain).isShown());
        // The fixed wait gives any late insertion toast time to appear, so the absence checks
        // below don't pass just because they ran too early.
        aguardar(500);
        assertFalse(ShadowToast.showedToast("Inseridos 3 grupos na base local."));
        assertFalse(ShadowToast.showedToast("Inseridos 3 Sabores!"));
        assertFalse(ShadowToast.showedToast("Inseridos 2 Modos de Preparo!"));
        assertFalse(ShadowToast.showedToast("Inseridos 3 composições de produtos!"));
        // The group count is still 3 after the second launch, so no rows were duplicated.
        assertEquals(3, new GrupoBLL(app()).getGrupos().size());
    }

    @Test
    public void mostraEmpresaEMensagem() throws Exception {
        configuraUrl();
        pref("emp_id", 1);
        // Although garcom is set here, the test still expects the waiter warning toast.
        pref("garcom", 3);
        MainBottonNavActivity a = Robolectric.buildActivity(MainBottonNavActivity.class).setup().get();
        TextView nome = a.findViewById(R.id.txtNomeEmpresaMain);
        TextView endereco = a.findViewById(R.id.txtEnderecoMain);
        TextView mensagem = a.findViewById(R.id.txtMensagemMain);
        esperar(() -> nome.getText().length() > 0 && mensagem.isShown());
        assertEquals("Cantina Belmetro", nome.getText().toString());
        // The header joins its lines with \n and separates paired values with \t, for example
        // Bairro and CEP, and the two phone numbers.
        assertEquals("Endereço: Rua das Flores, 120\nBairro: Centro\tCEP: 01001-000\nwww.cantinabelmetro.com.br"
                + "\n(11) 3333-4444\t(11) 98888-7777", endereco.getText().toString());
        assertEquals("Promoção: pizza grande às sextas!", mensagem.getText().toString());
        assertTrue(ShadowToast.showedToast("Garçon NÃO Configurado!"));
    }

    @Test
    public void escondeMensagemNulaEAvisaEmpresaNaoConfigurada() throws Exception {
        // The served message is replaced with JSON null, so the message card is expected to end up
        // GONE instead of showing empty text.
        dados("\"GerMsgMobile\": \"Promoção: pizza grande às sextas!\"", "\"GerMsgMobile\": null");
        configuraUrl();
        MainBottonNavActivity a = Robolectric.buildActivity(MainBottonNavActivity.class).setup().get();
        esperar(() -> a.findViewById(R.id.cvMain).getVisibility() == View.GONE);
        // With no emp_id preference the company warning appears, and the waiter warning is
        // expected not to appear.
        assertTrue(ShadowToast.showedToast("Empresa NÃO Configurada!"));
        assertFalse(ShadowToast.showedToast("Garçon NÃO Configurado!"));
    }

    @Test
    public void semUrlAbreConfiguracaoESincronizaNaVolta() throws Exception {
        ActivityController<MainBottonNavActivity> tela = Robolectric.buildActivity(MainBottonNavActivity.class).setup();
        // With no URL configured, the first activity the home screen starts is the settings
        // screen.
        assertEquals(ConfigActivity.class.getName(), proxima(tela.get()).getComponent().getClassName());

        configuraUrl();
        // Cycling the lifecycle stands in for returning from settings; once the URL is set, the
        // groups are expected to reach the local base.
        tela.pause().stop().restart().start().resume();
        esperar(() -> new GrupoBLL(app()).getGrupos().size() == 3);
    }

    @Test
    public void servidorForaDoArMostraErro() throws Exception {
        configuraUrl();
        // The server is stopped before the screen opens, so the failed request must surface as a
        // toast whose text starts with ERRO.
        stub.stop();
        Robolectric.buildActivity(MainBottonNavActivity.class).setup();
        esperar(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("ERRO"));
    }

    @Test
    public void menuLateralSincronizaGuardaGeralEAbreTelas() throws Exception {
        configuraUrl();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        esperarToast("Inseridos 3 grupos na base local.");
        // Besides the catalogue, the sync is expected to store mesas = 20 and obs = 1 as int
        // preferences.
        esperar(() -> prefInt("mesas") == 20 && prefInt("obs") == 1);

        NavigationView nav = a.findViewById(R.id.navView);
        ((DrawerLayout) a.findViewById(R.id.drawerLayout)).openDrawer(nav);
        nav.getMenu().performIdentifierAction(R.id.menu_abrir, 0);
        assertEquals(AbreComandaActivity.class.getName(), proxima(a).getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.menu_comandas, 0);
        assertEquals(ComandasActivity.class.getName(), proxima(a).getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.menu_config, 0);
        assertEquals(ConfigActivity.class.getName(), proxima(a).getComponent().getClassName());

        // Stored as int, the other screens read them: a second start fetches nothing again.
        Robolectric.buildActivity(AbreComandaActivity.class).setup();
        Robolectric.buildActivity(ConfigActivity.class).setup();
        // The stored table count is overwritten with 7, and a new MainActivity is then started.
        app().getSharedPreferences("mesas", Context.MODE_PRIVATE).edit().putInt("mesas", 7).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The wait gives any refetch time to overwrite the value, so a 7 afterwards shows that
        // none took place.
        aguardar(300);
        assertEquals(7, prefInt("mesas"));
    }

    @Test
    public void barraInferiorAbreTelas() {
        configuraUrl();
        MainBottonNavActivity a = Robolectric.buildActivity(MainBottonNavActivity.class).setup().get();
        BottomNavigationView nav = a.findViewById(R.id.bottonNav);
        // setSelectedItemId fires the selection listener just as a tap would, so each call starts
        // the screen for that item.
        nav.setSelectedItemId(R.id.menu_comandas);
        assertEquals(ComandasActivity.class.getName(), proxima(a).getComponent().getClassName());
        nav.setSelectedItemId(R.id.menu_config);
        assertEquals(ConfigActivity.class.getName(), proxima(a).getComponent().getClassName());
        nav.setSelectedItemId(R.id.menu_abrir);
        assertEquals(AbreComandaActivity.class.getName(), proxima(a).getComponent().getClassName());
    }
}
