/*
 * Robolectric tests of the ordering flow. The flow runs from the group list to the product list,
 * then to either the item form or the flavour picker, which saves items locally through ItemBLL.
 * From there it goes to the order review, which deletes, cancels or sends the items to the server
 * stub. Helpers build the intent that carries a table's Comanda, tap through the list screens,
 * press dialog buttons and insert local items directly. A last test checks that storing the same
 * product list twice does not duplicate rows.
 */
package net.belmetro.pssyscomanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import net.belmetro.pssyscomanda.LibBLL.ItemBLL;
import net.belmetro.pssyscomanda.LibBLL.ProdutoBLL;
import net.belmetro.pssyscomanda.LibClass.Comanda;
import net.belmetro.pssyscomanda.LibClass.Item;
import net.belmetro.pssyscomanda.LibClass.Util;
import net.belmetro.pssyscomanda.LibClass.ViewProduto;
import net.belmetro.pssyscomanda.LibDAL.Banco;
import net.belmetro.pssyscomanda.LibGUI.AddItemActivity;
import net.belmetro.pssyscomanda.LibGUI.ComandasActivity;
import net.belmetro.pssyscomanda.LibGUI.GrupoActivity;
import net.belmetro.pssyscomanda.LibGUI.ItensActivity;
import net.belmetro.pssyscomanda.LibGUI.SelecionaProdutoActivity;
import net.belmetro.pssyscomanda.LibGUI.SelecionaSaborActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class PedidoTest extends AppTest {

    private static Comanda mesa(int numero) {
        // Only the table number is set; every other Comanda field keeps its default.
        Comanda c = new Comanda();
        c.setComMesa(numero);
        return c;
    }

    private static Intent comComanda(Class<?> tela, Comanda c) {
        // The table travels to each screen as the "comanda" extra, and every screen tested here
        // reads it from there.
        return new Intent(app(), tela).putExtra("comanda", c);
    }

    /** Groups by name: 0 Bebidas, 1 Lanches, 2 Pizzas. Returns the intent of the tapped product. */
    private Intent escolheProduto(int empresa, int grupo, String nome) throws Exception {
        // The company preference is set before the group screen opens, so the product list it
        // leads to shows only that company's products; each group is expected to hold exactly one
        // product for the chosen company.
        pref("emp_id", empresa);
        GrupoActivity grupos = Robolectric.buildActivity(GrupoActivity.class, comComanda(GrupoActivity.class, mesa(4))).setup().get();
        ListView lvGrupos = grupos.findViewById(R.id.lvGrupos);
        assertEquals(3, lvGrupos.getAdapter().getCount());
        clicaItem(lvGrupos, grupo);
        // proxima returns the intent the group screen started after the tap, and the product
        // screen is then built from that intent.
        SelecionaProdutoActivity produtos = Robolectric.buildActivity(SelecionaProdutoActivity.class, proxima(grupos)).setup().get();
        ListView lv = produtos.findViewById(R.id.lvProdutos);
        // The adapter is set only later, so the test waits for it before counting rows.
        esperar(() -> lv.getAdapter() != null);
        assertEquals(1, lv.getAdapter().getCount());
        // getView(0, null, lv) inflates the first row so its name can be read; the list shows, for
        // example, "X-BURGUER", while the item form shows "X-Burguer".
        View linha = lv.getAdapter().getView(0, null, lv);
        assertEquals(nome, ((TextView) linha.findViewById(R.id.txtNomeProduto)).getText().toString());
        clicaItem(lv, 0);
        return proxima(produtos);
    }

    private static void clicaDialogo(int botao) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(botao).performClick();
        // Idling the main looper runs the work the button click posted (list refresh, toasts)
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void adicionaProduto() throws Exception {
        sincroniza();
        // Setting obs to 1 is meant to make the observation field available on the item form,
        // since this test types into it.
        pref("obs", 1);
        Intent it = escolheProduto(1, 1, "X-BURGUER");
        assertEquals(AddItemActivity.class.getName(), it.getComponent().getClassName());
        AddItemActivity a = Robolectric.buildActivity(AddItemActivity.class, it).setup().get();
        View tela = a.getWindow().getDecorView();
        assertEquals("Mesa nº: 4", texto(tela, R.id.txtNumMesaAddItem));
        assertEquals("X-Burguer", texto(tela, R.id.txtNomeProdutoAddItem));
        assertEquals(Util.getCurrencyValue(22.5f), texto(tela, R.id.txtVlProdutoAddItem));
        assertNotNull(((ImageView) a.findViewById(R.id.imgProdutoAddItem)).getDrawable());

        // Quantity starts at 1, and minus does not go below it. Trace: 1, then minus gives 1, two
        // pluses give 3, and minus gives 2.
        a.findViewById(R.id.btnMinusProduto).performClick();
        assertEquals("Qtd: 1", texto(tela, R.id.txtQtdAddItem));
        a.findViewById(R.id.btnAddProduto).performClick();
        a.findViewById(R.id.btnAddProduto).performClick();
        a.findViewById(R.id.btnMinusProduto).performClick();
        assertEquals("Qtd: 2", texto(tela, R.id.txtQtdAddItem));

        ListView preparos = a.findViewById(R.id.lvModoPreparo);
        assertEquals(2, preparos.getAdapter().getCount());
        // The second preparation mode is chosen, and it is saved as "Bem passado".
        clicaItem(preparos, 1);
        ListView ingredientes = a.findViewById(R.id.lvIngredientes);
        // Ingredient taps toggle: rows 0, 1 and 2 are selected, then row 0 is tapped again and
        // deselected. The saved text joins the rest with " | ", giving "Cebola | Tomate".
        clicaItem(ingredientes, 0);
        clicaItem(ingredientes, 1);
        clicaItem(ingredientes, 2);
        clicaItem(ingredientes, 0);
        ((TextView) a.findViewById(R.id.txtObservacaoAddItem)).setText("sem sal");
        a.findViewById(R.id.btnOKAddItem).performClick();
        esperarToast("Item Adicionado no Pedido!");
        // Pressing OK saves the item and closes the form.
        assertTrue(a.isFinishing());

        List<Item> itens = new ItemBLL(app()).getItens();
        assertEquals(1, itens.size());
        Item item = itens.get(0);
        assertEquals("LAN01", item.getCodProduto());
        assertEquals(2f, item.getQtProduto(), 0);
        assertEquals("Bem passado", item.getModoPreparo());
        assertEquals("Cebola | Tomate", item.getIngredientes());
        assertEquals("sem sal", item.getObservacao());
        // The burger is routed to the kitchen (cozinha 1) and not to the bar (copa 0).
        assertEquals(1, item.getCozinha());
        assertEquals(0, item.getCopa());
    }

    @Test
    public void listaProdutosDaEmpresaConfigurada() throws Exception {
        sincroniza();
        Intent it = escolheProduto(2, 1, "X-SALADA");
        // With company 2, the Lanches group gives LAN02 instead of LAN01. The product is passed on
        // as a ViewProduto in the "produto" extra.
        assertEquals("LAN02", ((ViewProduto) it.getSerializableExtra("produto")).getProCodigo());
    }

    @Test
    public void copaTemPrecedenciaESemObservacao() throws Exception {
        sincroniza();
        AddItemActivity a = Robolectric.buildActivity(AddItemActivity.class, escolheProduto(1, 0, "REFRI LATA")).setup().get();
        // For the canned drink in group 0, the observation, preparation and ingredient views are
        // hidden.
        assertEquals(View.GONE, a.findViewById(R.id.txtObservacaoAddItem).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.lblModoPreparo).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.lvIngredientes).getVisibility());
        a.findViewById(R.id.btnOKAddItem).performClick();
        Item item = new ItemBLL(app()).getItens().get(0);
        // The item is saved as bar-only (copa 1, cozinha 0), with null observation and
        // preparation.
        assertEquals(1, item.getCopa());
        assertEquals(0, item.getCozinha());
        assertNull(item.getObservacao());
        assertNull(item.getModoPreparo());
    }

    @Test
    public void escolheSabores() throws Exception {
        sincroniza();
        Intent it = escolheProduto(1, 2, "PIZZA GRANDE");
        assertEquals(SelecionaSaborActivity.class.getName(), it.getComponent().getClassName());
        SelecionaSaborActivity a = Robolectric.buildActivity(SelecionaSaborActivity.class, it).setup().get();
        // The header states the maximum number of flavours for this pizza, which is 2.
        assertEquals("Selecione ATÉ 2 Sabor(es):", texto(a.getWindow().getDecorView(), R.id.txtAddSabor));
        ListView sabores = a.findViewById(R.id.lvSabores);
        ListView selecionados = a.findViewById(R.id.lvSaboresSelecionados);
        // Each tap adds one row to the selected list: two taps on Calabresa fill both slots, and
        // the third tap is refused with the maximum toast.
        clicaItem(sabores, 0);
        clicaItem(sabores, 0);
        clicaItem(sabores, 1);
        esperarToast("Nº MÁXIMO de Sabores Atingido!");
        assertEquals(2, selecionados.getAdapter().getCount());

        clicaItem(selecionados, 0);
        // The positive button removes only the tapped row, leaving one Calabresa, so Mussarela can
        // then be added.
        clicaDialogo(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, selecionados.getAdapter().getCount());
        clicaItem(sabores, 1);
        // Going back with flavours selected saves the item.
        a.onBackPressed();

        Item item = new ItemBLL(app()).getItens().get(0);
        assertEquals("PIZ01", item.getCodProduto());
        assertEquals(2, item.getCozinha());
        // Flavours are stored as id#-#name#-#count joined by "|", and the display list as
        // "count/total  name" (two spaces) joined by " | ". Sets are compared because the order is
        // not asserted.
        assertEquals(new HashSet<>(Arrays.asList("1#-#Calabresa#-#1", "2#-#Mussarela#-#1")),
                new HashSet<>(Arrays.asList(item.getSabores().split("\\|"))));
        assertEquals(new HashSet<>(Arrays.asList("1/2  Calabresa", "1/2  Mussarela")),
                new HashSet<>(Arrays.asList(item.getSaboresLista().split(" \\| "))));
    }

    @Test
    public void saborRepetidoETodosRemovidos() throws Exception {
        sincroniza();
        Intent it = escolheProduto(1, 2, "PIZZA GRANDE");
        SelecionaSaborActivity a = Robolectric.buildActivity(SelecionaSaborActivity.class, it).setup().get();
        clicaItem(a.findViewById(R.id.lvSabores), 0);
        clicaItem(a.findViewById(R.id.lvSabores), 0);
        a.onBackPressed();
        Item item = new ItemBLL(app()).getItens().get(0);
        // Two taps on the same flavour collapse into one entry with count 2, shown as "2/2
        // Calabresa".
        assertEquals("1#-#Calabresa#-#2", item.getSabores());
        assertEquals("2/2  Calabresa", item.getSaboresLista());

        // The same intent is reused, so a second flavour screen opens while the first item is
        // still stored.
        SelecionaSaborActivity b = Robolectric.buildActivity(SelecionaSaborActivity.class, it).setup().get();
        ListView selecionados = b.findViewById(R.id.lvSaboresSelecionados);
        clicaItem(b.findViewById(R.id.lvSabores), 0);
        clicaItem(b.findViewById(R.id.lvSabores), 2);
        clicaItem(selecionados, 1);
        // The neutral button clears every selected row, not only the tapped one.
        clicaDialogo(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(0, selecionados.getAdapter().getCount());
        b.onBackPressed();
        esperarToast("Nenhum Sabor Selecionado! Item NÃO Incluído!");
        // Going back with nothing selected shows the toast and adds no item, so only the first
        // item remains.
        assertEquals(1, new ItemBLL(app()).getItens().size());
    }

    private static void item(String codigo, String descricao, float qtd, float valor, short cozinha, short copa) throws Exception {
        Item item = new Item();
        item.setCodProduto(codigo);
        item.setDescricao(descricao);
        item.setQtProduto(qtd);
        item.setVlUnitario(valor);
        item.setCozinha(cozinha);
        item.setCopa(copa);
        // Items are inserted straight into the local base, skipping the screens, so that the
        // review tests start from a known order.
        new ItemBLL(app()).insert(item);
    }

    /** Back from the groups with local items opens the order review. */
    private ActivityController<ItensActivity> revisaPedido(Comanda c) throws Exception {
        GrupoActivity grupos = Robolectric.buildActivity(GrupoActivity.class, comComanda(GrupoActivity.class, c)).setup().get();
        // Going back from the groups with local items stored opens the review screen, which is
        // checked next.
        grupos.onBackPressed();
        Intent it = proxima(grupos);
        assertEquals(ItensActivity.class.getName(), it.getComponent().getClassName());
        return Robolectric.buildActivity(ItensActivity.class, it).setup();
    }

    @Test
    public void enviaPedidoCriandoComanda() throws Exception {
        configuraUrl();
        item("LAN01", "X-Burguer", 2, 22.5f, (short) 1, (short) 0);
        item("BEB01", "Refrigerante Lata", 1, 6f, (short) 0, (short) 1);
        item("PIZ01", "Pizza Grande", 1, 50f, (short) 2, (short) 0);
        ActivityController<ItensActivity> tela = revisaPedido(mesa(6));
        ItensActivity a = tela.get();
        ListView lv = a.findViewById(R.id.lvItens);
        assertEquals(3, lv.getAdapter().getCount());
        clicaItem(lv, 2);
        // The pizza in row 2 is deleted after the confirmation dialog.
        clicaDialogo(DialogInterface.BUTTON_POSITIVE);
        esperarToast("Item Excluído do Pedido!");
        assertEquals(2, lv.getAdapter().getCount());
        // After a full lifecycle restart two rows remain, so the deletion was written to the local
        // base and not only to the list.
        tela.pause().stop().restart().start().resume();
        assertEquals(2, lv.getAdapter().getCount());

        a.findViewById(R.id.btnConfirmarItens).performClick();
        esperarToast("Itens Inseridos na Comanda!");
        // A successful send clears every local item.
        assertEquals(0, new ItemBLL(app()).getItens().size());
        // Items are expected under comanda id 1, the first comanda the stub holds, since the table
        // had none open. The quantity is serialized as a float, 2.0.
        String itens = getStub("ComandaItens?id=1");
        assertTrue(itens.contains("\"ComIteProCodigo\":\"LAN01\",\"ComIteQtd\":2.0"));
        assertTrue(itens.contains("\"ComIteCopa\":1"));

        ComandasActivity comandas = Robolectric.buildActivity(ComandasActivity.class).setup().get();
        ListView lvComandas = comandas.findViewById(R.id.lvComandas);
        esperar(() -> lvComandas.getAdapter() != null);
        View linha = lvComandas.getAdapter().getView(0, null, lvComandas);
        assertEquals("Mesa nº: 6", texto(linha, R.id.txtNumMesaLvComandasAbertas));
        // The value is 2 × 22.5 + 1 × 6 = 51; the deleted pizza is not included.
        assertEquals("Valor: " + Util.getCurrencyValue(51), texto(linha, R.id.txtValorLvComandasAbertas));
    }

    @Test
    public void enviaPedidoComGarcomNaComandaAberta() throws Exception {
        configuraUrl();
        pref("garcom", 2);
        // An open comanda for table 8, with ComFunKey 1, is created on the stub first, so the
        // items go to that comanda.
        postStub("Comandas", "{\"ComMesa\":8,\"ComFunKey\":1}");
        item("LAN01", "X-Burguer", 1, 22.5f, (short) 1, (short) 0);
        ItensActivity a = revisaPedido(mesa(8)).get();
        Spinner spinner = a.findViewById(R.id.spinFuncItens);
        esperar(() -> spinner.getCount() == 4);
        a.findViewById(R.id.btnConfirmarItens).performClick();
        // Confirming before a waiter is picked is refused with a toast.
        esperarToast("Selecione o Garçom para Lançar os Itens!");

        spinner.setSelection(3);
        a.findViewById(R.id.btnConfirmarItens).performClick();
        esperarToast("Itens Inseridos na Comanda!");
        String itens = getStub("ComandaItens?id=1");
        // Picking spinner position 3 sends ComIteFunKey 3 with the items.
        assertTrue(itens.contains("\"ComIteFunKey\":3"));
        // The stub still holds one comanda, so sending to an open table created no new one.
        assertEquals(1, JsonParser.parseString(getStub("Comandas")).getAsJsonArray().size());
    }

    @Test
    public void semListaDeGarconsNaoEnviaPedido() throws Exception {
        // The employee list is emptied, and the inserted "Outros": [ key takes over the original
        // array elements, so the JSON stays valid.
        dados("\"Funcionarios\": [", "\"Funcionarios\": [], \"Outros\": [");
        configuraUrl();
        pref("garcom", 2);
        item("LAN01", "X-Burguer", 1, 22.5f, (short) 1, (short) 0);
        ItensActivity a = revisaPedido(mesa(8)).get();
        // The wait gives the empty employee list time to load before confirming.
        aguardar(300);
        a.findViewById(R.id.btnConfirmarItens).performClick();
        esperarToast("Selecione o Garçom para Lançar os Itens!");
        // With no waiter available the send is refused, and the local item is kept.
        assertEquals(1, new ItemBLL(app()).getItens().size());
    }

    @Test
    public void cancelaPedido() throws Exception {
        configuraUrl();
        item("LAN01", "X-Burguer", 1, 22.5f, (short) 1, (short) 0);
        ItensActivity a = revisaPedido(mesa(2)).get();
        a.findViewById(R.id.btnCancelarItens).performClick();
        // Cancelling deletes every local item and closes the review screen.
        assertEquals(0, new ItemBLL(app()).getItens().size());
        assertTrue(a.isFinishing());
    }

    @Test
    public void guardaProdutosSemRepetir() throws Exception {
        // The products are read from the same dados.json file the stub serves, so the test uses
        // the catalogue the other tests sync.
        ViewProduto[] produtos = new Gson().fromJson(JsonParser.parseString(Files.readString(Paths.get("stubs", "dados.json")))
                .getAsJsonObject().get("ViewProdutos"), ViewProduto[].class);
        new ProdutoBLL(app()).insert(Arrays.asList(produtos));
        produtos[0].setProdutoNomeEcf("OUTRO NOME");
        // The same four products are inserted again, with one name changed.
        new ProdutoBLL(app()).insert(Arrays.asList(produtos));

        Cursor c = new Banco(app()).getReadableDatabase()
                .rawQuery("select pro_nome_ecf, unidade from produtos order by id", null);
        // After the two inserts the table still has four rows, and the first row by id keeps
        // "Pizza Grande" with unit "UN".
        assertEquals(4, c.getCount());
        c.moveToFirst();
        assertEquals("Pizza Grande", c.getString(0));
        assertEquals("UN", c.getString(1));
        c.close();
    }
}
