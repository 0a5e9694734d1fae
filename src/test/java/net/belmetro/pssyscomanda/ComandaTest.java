/*
 * Drives the screens that open, show and list comandas against the stub API, checking what they
 * display and what the next started activity carries in its "comanda" extra. Settings go in
 * through pref, and comandas and items are created on the stub with postStub, so the app finds
 * them as if another device had sent them. Each check waits with esperar for the asynchronous
 * answers, so assertions run only after the main looper has handled the callbacks.
 */
package net.belmetro.pssyscomanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import net.belmetro.pssyscomanda.LibClass.Comanda;
import net.belmetro.pssyscomanda.LibClass.Funcionario;
import net.belmetro.pssyscomanda.LibClass.Util;
import net.belmetro.pssyscomanda.LibGUI.AbreComandaActivity;
import net.belmetro.pssyscomanda.LibGUI.ComandaItensActivity;
import net.belmetro.pssyscomanda.LibGUI.ComandasActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ComandaTest extends AppTest {

    /**
     * Works on a list row or on the window's decor view alike, since both are searched by id.
     */
    private static String texto(View linha, int id) {
        return ((TextView) linha.findViewById(id)).getText().toString();
    }

    /**
     * The Comanda a screen puts in the "comanda" extra of the activity it starts next.
     */
    private static Comanda comanda(Intent it) {
        return (Comanda) it.getSerializableExtra("comanda");
    }

    /** A comanda at table 4, opened by João, with 2 × X-Burguer and 1 × Refri: 51.00. */
    private void comandaComItens() throws Exception {
        // On a fresh stub this comanda gets key 1, which the items below point to through
        // ComIteComKey.
        postStub("Comandas", "{\"ComMesa\":4,\"ComFunKey\":1,\"ComDataAbe\":\"2026-12-17 10:30:00.0\"}");
        // 2 × 22.5 = 45 plus 1 × 6 = 51, the total the screens are expected to show.
        postStub("ComandaItens", "[{\"ComIteComKey\":1,\"ComIteProCodigo\":\"LAN01\",\"ComIteQtd\":2,\"ComIteValorUnitario\":22.5},"
                + "{\"ComIteComKey\":1,\"ComIteProCodigo\":\"BEB01\",\"ComIteQtd\":1,\"ComIteValorUnitario\":6}]");
    }

    /**
     * The fields are filled after setup, so the screen's first loads have already been started
     * when the test clicks.
     */
    private AbreComandaActivity abre(String mesa, String nome) {
        AbreComandaActivity a = Robolectric.buildActivity(AbreComandaActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.txtNumMesaAbreComanda)).setText(mesa);
        ((TextView) a.findViewById(R.id.txtNomeAbreComnda)).setText(nome);
        return a;
    }

    @Test
    public void abreComandaComGarcomConfigurado() throws Exception {
        // With garcom set to 3 the screen names the waiter stored in func_id as text and hides the
        // spinner; func_id 2 is Maria Souza in the stub data.
        configuraUrl();
        pref("mesas", 20);
        pref("garcom", 3);
        pref("func_id", 2);
        AbreComandaActivity a = abre("", "");
        TextView garcom = a.findViewById(R.id.txtFuncionarioAbreComanda);
        esperar(() -> garcom.getText().toString().equals("Garçom: Maria Souza"));
        assertEquals(View.GONE, a.findViewById(R.id.spinEmpAbreComanda).getVisibility());

        a.findViewById(R.id.btnAbreComanda).performClick();
        // An empty table number is refused before any call to the API.
        esperarToast("Informe o número da Mesa!");
        ((TextView) a.findViewById(R.id.txtNumMesaAbreComanda)).setText("21");
        a.findViewById(R.id.btnAbreComanda).performClick();
        // 21 is above the limit of 20 stored in "mesas", which also gives the range in the
        // message.
        esperarToast("O Número da Mesa deve ser entre '1' e '20'.");

        ((TextView) a.findViewById(R.id.txtNumMesaAbreComanda)).setText("5");
        ((TextView) a.findViewById(R.id.txtNomeAbreComnda)).setText("Ana");
        a.findViewById(R.id.btnAbreComanda).performClick();
        // Table 5 has no open comanda, so the stub answers 404, getComanda passes null and the
        // screen builds a new comanda.
        Intent it = esperarProxima(a);
        assertEquals(ComandaItensActivity.class.getName(), it.getComponent().getClassName());
        Comanda nova = comanda(it);
        // Key 0 marks a comanda not yet saved on the server.
        assertEquals(0, nova.getComKey());
        assertEquals(5, nova.getComMesa());
        assertEquals("Ana", nova.getComNome());
        assertEquals(2, nova.getComFunKey());
        // The 404 that marks a free table must not show up as the latest toast.
        assertFalse(ShadowToast.getTextOfLatestToast().contains("404"));

        // Opens a comanda at table 7 on the server, the first on this stub, so it gets key 1.
        postStub("Comandas", "{\"ComMesa\":7,\"ComNome\":\"Bruno\",\"ComFunKey\":1}");
        ((TextView) a.findViewById(R.id.txtNumMesaAbreComanda)).setText("7");
        a.findViewById(R.id.btnAbreComanda).performClick();
        Comanda aberta = comanda(esperarProxima(a));
        assertEquals(1, aberta.getComKey());
        // The server's name wins over "Ana", which is still typed in the name field.
        assertEquals("Bruno", aberta.getComNome());
    }

    @Test
    public void abreComandaEscolhendoGarcom() throws Exception {
        configuraUrl();
        // garcom 2 makes the screen offer a spinner of waiters instead of the fixed one.
        pref("mesas", 20);
        pref("garcom", 2);
        AbreComandaActivity a = abre("3", "");
        Spinner spinner = a.findViewById(R.id.spinEmpAbreComanda);
        // Four entries: a placeholder at position 0 followed by the three waiters of the stub
        // data.
        esperar(() -> spinner.getCount() == 4);
        assertEquals(View.GONE, a.findViewById(R.id.txtFuncionarioAbreComanda).getVisibility());
        assertEquals("Selecione Garçon...", ((Funcionario) spinner.getSelectedItem()).getFunApelido());

        a.findViewById(R.id.btnAbreComanda).performClick();
        esperarToast("Selecione o Garçom para Abrir Comanda!");
        // With the placeholder selected no screen is started.
        assertNull(proxima(a));

        // Position 1 is João Silva, key 1, in the stub data.
        spinner.setSelection(1);
        a.findViewById(R.id.btnAbreComanda).performClick();
        Comanda nova = comanda(esperarProxima(a));
        assertEquals(1, nova.getComFunKey());
        assertEquals("João Silva", nova.getFuncionario().getFunNome());
    }

    @Test
    public void semGarcomNaoAbreComanda() throws Exception {
        configuraUrl();
        pref("mesas", 20);
        // garcom is 3 but no func_id is stored in this test, so there is no waiter to name.
        pref("garcom", 3);
        AbreComandaActivity a = abre("5", "");
        a.findViewById(R.id.btnAbreComanda).performClick();
        esperarToast("Garçon NÃO Configurado!");
        assertNull(proxima(a));

        // The replacement turns the waiter list into the value of an unused key "Outros" and
        // leaves "Funcionarios" empty while the JSON stays valid.
        dados("\"Funcionarios\": [", "\"Funcionarios\": [], \"Outros\": [");
        // The restarted stub is built with port 0 and may listen on another port, so its URL is
        // stored again.
        configuraUrl();
        pref("garcom", 2);
        AbreComandaActivity b = abre("5", "");
        // Lets the empty list arrive, leaving only the placeholder in the spinner.
        aguardar(300);
        b.findViewById(R.id.btnAbreComanda).performClick();
        esperarToast("Selecione o Garçom para Abrir Comanda!");
        assertNull(proxima(b));
    }

    @Test
    public void mostraComandaEItens() throws Exception {
        configuraUrl();
        comandaComItens();
        Funcionario joao = new Funcionario();
        joao.setFunKey(1);
        joao.setFunNome("João Silva");
        // Matches the comanda posted to the stub, key 1 at table 4, so the screen loads its items.
        Comanda c = new Comanda();
        c.setComKey(1);
        c.setComMesa(4);
        c.setComNome("ana");
        c.setFuncionario(joao);
        Intent it = new Intent(app(), ComandaItensActivity.class).putExtra("comanda", c);
        ComandaItensActivity a = Robolectric.buildActivity(ComandaItensActivity.class, it).setup().get();
        ListView lv = a.findViewById(R.id.lvComandaItens);
        // The adapter is set only once the items have arrived.
        esperar(() -> lv.getAdapter() != null);

        // The lower-case name is shown in upper case.
        assertEquals("Mesa nº: 4 | ANA", texto(a.getWindow().getDecorView(), R.id.txtNumMesaComandaItens));
        assertEquals("Garçom: 1 - JOÃO SILVA", texto(a.getWindow().getDecorView(), R.id.txtFuncComandaItens));
        // 22.5 × 2 + 6 × 1 = 51.
        assertEquals("TOTAL: " + Util.getCurrencyValue(51), texto(a.getWindow().getDecorView(), R.id.txtVlComandaItens));
        assertEquals(2, lv.getAdapter().getCount());
        View linha = lv.getAdapter().getView(0, null, lv);
        assertTrue(texto(linha, R.id.txtHrLvItemComanda).matches("\\d\\d:\\d\\d"));
        assertEquals("X-Burguer", texto(linha, R.id.txtProdutoLvItemComanda));
        assertEquals("Val.Unit.: " + Util.getCurrencyValue(22.5f), texto(linha, R.id.txtVlUnitLvItemComanda));
        assertEquals("Qtd: 2", texto(linha, R.id.txtQtdLvItemComanda));
        // Sub-total of the first row: 2 × 22.5 = 45.
        assertEquals("Sub-Total: " + Util.getCurrencyValue(45), texto(linha, R.id.txtVlSubTotLvItemComanda));

        // Never saved and with the default key, so the screen treats it as a new comanda and loads
        // no items.
        Comanda nova = new Comanda();
        nova.setComMesa(9);
        Robolectric.buildActivity(ComandaItensActivity.class,
                new Intent(app(), ComandaItensActivity.class).putExtra("comanda", nova)).setup();
        esperarToast("Abrindo NOVA Comanda...");
    }

    @Test
    public void listaComandasAbertas() throws Exception {
        configuraUrl();
        Robolectric.buildActivity(ComandasActivity.class).setup();
        // With no comanda posted yet the stub has none open.
        esperarToast("Não há Comandas Abertas!");

        comandaComItens();
        ActivityController<ComandasActivity> tela = Robolectric.buildActivity(ComandasActivity.class).setup();
        ComandasActivity a = tela.get();
        ListView lv = a.findViewById(R.id.lvComandas);
        esperar(() -> lv.getAdapter() != null);
        View linha = lv.getAdapter().getView(0, null, lv);
        assertEquals("Mesa nº: 4", texto(linha, R.id.txtNumMesaLvComandasAbertas));
        // The opening time is shown reformatted, day before month, without the fraction of a
        // second.
        assertEquals("17/12/2026 10:30:00", texto(linha, R.id.txtDtAbeLvComandasAbertas));
        // No ComNome was posted, so the row falls back to this text.
        assertEquals("SEM NOME", texto(linha, R.id.txtNomeLvComandasAbertas));
        assertEquals("Valor: " + Util.getCurrencyValue(51), texto(linha, R.id.txtValorLvComandasAbertas));

        // Tapping the row starts the item screen with the comanda of key 1.
        clicaItem(lv, 0);
        Intent it = proxima(a);
        assertEquals(ComandaItensActivity.class.getName(), it.getComponent().getClassName());
        assertEquals(1, comanda(it).getComKey());

        // Closed at the cashier: back on the screen, the server has no open comanda left.
        paraStub();
        iniciaStub();
        configuraUrl();
        // Clears the earlier "no open comandas" toast so the wait below sees only a new one.
        ShadowToast.reset();
        // The list must reload when the screen comes back to the foreground, not only when it is
        // created.
        tela.pause().stop().restart().start().resume();
        esperarToast("Não há Comandas Abertas!");
        // The old row is removed from the adapter, not left in place.
        assertEquals(0, lv.getAdapter().getCount());
    }
}
