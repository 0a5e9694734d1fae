/*
 * Screen for choosing flavours for one product on a comanda. onCreate reads the Comanda and
 * ViewProduto from the intent extras, shows the product and loads every flavour from SaborBLL into
 * the upper list. Tapping a flavour appends it to the shared selecionados list, up to the
 * product's flavour limit, and tapping a selected one opens a dialog that removes it or clears
 * them all. Pressing back turns the selection into one Item, saved through ItemBLL, and then
 * always closes the screen.
 */
package net.belmetro.pssyscomanda.LibGUI;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.belmetro.pssyscomanda.LibBLL.ItemBLL;
import net.belmetro.pssyscomanda.LibBLL.SaborBLL;
import net.belmetro.pssyscomanda.LibClass.AdapterLvSabores;
import net.belmetro.pssyscomanda.LibClass.AdapterLvSelecionados;
import net.belmetro.pssyscomanda.LibClass.Comanda;
import net.belmetro.pssyscomanda.LibClass.Item;
import net.belmetro.pssyscomanda.LibClass.Sabor;
import net.belmetro.pssyscomanda.LibClass.Util;
import net.belmetro.pssyscomanda.LibClass.ViewProduto;
import net.belmetro.pssyscomanda.R;

public class SelecionaSaborActivity extends AppCompatActivity {

    private TextView txtNumMesa;
    private ImageView imgProduto;
    private TextView txtNomeProduto;
    private TextView txtVlProduto;
    private TextView txtNumSabores;
    private TextInputEditText txtObservacao;
    private ListView lvSabores;
    private ListView lvSelecao;
    private Toolbar toolbar;
    /**
     * All flavours returned by SaborBLL; the adapter for lvSabores is built on this list.
     */
    private List<Sabor> sabores;
    private Comanda comanda;
    private ViewProduto produto;
    /**
     * Used both as the SharedPreferences file name and as the key inside it, for the int
     * observation setting.
     */
    private final String PEDIR_OBS = "obs";
    /**
     * Preferences file name and key for the stored URL string, read with a null default.
     */
    private final String PREFERENCE_URL = "url";

    /**
     * Output of montaSabores, read by addItemSabor right after it runs; both are reset to empty on
     * each call.
     */
    private String strSabor = "";
    private String strSaborLista = "";
    /**
     * Last dialog built by alertCreator, kept so the "Não" button can dismiss it.
     */
    private AlertDialog alert;
    /**
     * Flavours picked so far, in tap order; the same Sabor may appear more than once, and
     * montaSabores counts the repeats.
     */
    private List<Sabor> selecionados = new ArrayList<>();
    private List<Integer> numSabores = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seleciona_sabor);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        txtNumMesa = findViewById(R.id.txtNumMesaAddSabor);
        imgProduto = findViewById(R.id.imgProdutoAddSabor);
        txtNomeProduto = findViewById(R.id.txtNomeProdutoAddSabor);
        txtVlProduto = findViewById(R.id.txtVlProdutoAddSabor);
        txtNumSabores = findViewById(R.id.txtAddSabor);
        // Only the value 1 enables the observation field; any other stored value, or none (default
        // 0), hides it and leaves txtObservacao null.
        if(getConfigObs() == 1){
            txtObservacao = findViewById(R.id.txtObservacaoAddSabor);
        }
        else{
            findViewById(R.id.txtObservacaoAddSabor).setVisibility(View.GONE);
        }
        lvSabores = findViewById(R.id.lvSabores);
        lvSelecao = findViewById(R.id.lvSaboresSelecionados);

        Intent i = getIntent();
        // Without a comanda extra the product is never shown, so no flavours load and lvSabores
        // gets no click listener.
        if(i.getSerializableExtra("comanda") != null){
            comanda = (Comanda) i.getSerializableExtra("comanda");
            txtNumMesa.setText("Mesa nº: " + String.valueOf(comanda.getComMesa()));
            if(i.getSerializableExtra("produto") != null){
                produto = (ViewProduto) i.getSerializableExtra("produto");
                showProduto();
            }
        }
    }

    //região de leitura das configurações do aplicativo
    private int getConfigObs(){
        SharedPreferences prefs = getSharedPreferences(PEDIR_OBS, Context.MODE_PRIVATE);
        return prefs.getInt(PEDIR_OBS, 0);
    }

    private String getUrlDefault(){
        SharedPreferences prefs = getSharedPreferences(PREFERENCE_URL, Context.MODE_PRIVATE);
        return prefs.getString(PREFERENCE_URL, null);
    }

    //fim região métodos persistencia
    private void showProduto(){
        // The image is a Base64 string; decodeByteArray returns null when the bytes are not a
        // valid image, which leaves the view blank.
        if(produto.getProdutoImagem() != null){
            byte[] decodedString = Base64.decode(produto.getProdutoImagem(), Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imgProduto.setImageBitmap(bmp);
        }
        else{
            imgProduto.setImageBitmap(null);
        }
        txtNomeProduto.setText(produto.getProdutoNome());
        String strVlUnit = Util.getCurrencyValue(produto.getProdutoValor());
        txtVlProduto.setText(strVlUnit);
        txtNumSabores.setText("Selecione ATÉ " + produto.getProSabores() + " Sabor(es):");
        // Flavours load only after produto is set, because the click listener reads
        // produto.getProSabores().
        getSabores();
    }

    private void getSabores(){
        try{
            SaborBLL saborBLL = new SaborBLL(this);
            sabores = saborBLL.getSabores();
            // An empty list leaves lvSabores without an adapter or a listener, and no message is
            // shown.
            if(sabores.size() > 0){
                showSabores();
            }
        }
        catch (Exception e){
            // Any failure from SaborBLL is shown as a short toast with the exception message.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void showSabores(){
        AdapterLvSabores apt = new AdapterLvSabores(this, R.layout.lv_sabores, sabores);
        lvSabores.setAdapter(apt);
        lvSabores.setOnItemClickListener(getListenerLVSabores());
    }

    private void showSelecionados(){
        // A new adapter is built on every change to selecionados, which is how the selected list
        // is refreshed.
        AdapterLvSelecionados apt = new AdapterLvSelecionados(this, R.layout.lv_selecionado , selecionados);
        lvSelecao.setAdapter(apt);
        lvSelecao.setOnItemClickListener(getListenerLVSelecionados());
    }

    private AdapterView.OnItemClickListener getListenerLVSelecionados() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Sabor sabor = (Sabor) parent.getItemAtPosition(position);
                alertCreator(sabor);
            }
        };
    }

    private void alertCreator(final Sabor sabor){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Excluir Sabor:");
        builder.setMessage("Excluir " + sabor.getSabNome() + " da Lista?");
        builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // List.remove drops only the first element equal to this Sabor, so a flavour
                // picked twice stays in the list once.
                selecionados.remove(sabor);
                showSelecionados();
            }
        });
        builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alert.dismiss();
            }
        });
        builder.setNeutralButton("Todos", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selecionados.clear();
                showSelecionados();
            }
        });
        alert = builder.create();
        alert.show();
    }

    private AdapterView.OnItemClickListener getListenerLVSabores() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The limit is inclusive: with getProSabores() = 2, taps add at sizes 0 and 1, and
                // at size 2 the toast shows instead. A limit of 0 blocks every pick.
                if(selecionados.size() < produto.getProSabores()){
                    final Sabor sabor = (Sabor) parent.getItemAtPosition(position);
                    selecionados.add(sabor);
                    showSelecionados();
                }
                else {
                    Toast.makeText(SelecionaSaborActivity.this, "Nº MÁXIMO de Sabores Atingido!", Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    private void addItemSabor(){
        try{
            ItemBLL itemBLL = new ItemBLL(this);
            Item item = new Item();

            item.setCodProduto(produto.getProCodigo());
            item.setDescricao(produto.getProdutoNome());
            // One item per visit to the screen; the split between flavours goes into the text
            // fields, not into the quantity.
            item.setQtProduto(1);
            item.setVlUnitario(produto.getProdutoValor());
            // campo de observação só existe quando a configuração está ativa
            if(txtObservacao != null && txtObservacao.length() > 0){
                item.setObservacao(txtObservacao.getText().toString());
            }
            // Must run before the two setters below, since it fills strSabor and strSaborLista
            // from selecionados.
            montaSabores();
            item.setSabores(strSabor);
            item.setSaboresLista(strSaborLista);

            // The first kitchen flag above zero wins, in the order 1, 2, 3; if none is set,
            // setCozinha is not called.
            if(produto.getProCozinha() > 0){
                item.setCozinha((short)1);
            }
            else if(produto.getProCozinha2() > 0){
                item.setCozinha((short)2);
            }
            else if(produto.getProCozinha3() > 0){
                item.setCozinha((short)3);
            }

            // Only a result above zero shows the success toast; zero or less passes silently,
            // while exceptions show "ERRO:" with the message.
            long resultado = itemBLL.insert(item);
            if(resultado > 0) {
                Toast.makeText(this, "Item adicionado no Pedido!", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e){
            Toast.makeText(this, "ERRO: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds strSabor as "key#-#name#-#count" entries joined by "|", and strSaborLista as "count/t
     * name" entries joined by " | ". t is the number of flavours picked. Example: A(5), A(5), B(7)
     * gives "5#-#A#-#2|7#-#B#-#1" and "2/3  A | 1/3  B".
     */
    private void montaSabores(){
        strSabor = "";
        strSaborLista = "";
        Map<String, Integer> sabCod = new HashMap<>();
        Map<String, Integer> sabNome = new HashMap<>();
        for(Sabor sab : selecionados){
            // The key ends with "#-#" so that appending the count later gives key#-#name#-#count.
            if(sabCod.containsKey(sab.getSabKey() + "#-#" + sab.getSabNome() + "#-#")){
                Integer val = sabCod.get(sab.getSabKey() + "#-#" + sab.getSabNome() + "#-#");
                sabCod.put(sab.getSabKey() + "#-#" + sab.getSabNome() + "#-#", val + 1);
            }
            else{
                sabCod.put(sab.getSabKey() + "#-#" + sab.getSabNome() + "#-#", 1);
            }
        }
        // Counted by name alone: two flavours with different keys but the same name stay separate
        // in strSabor and are merged in strSaborLista.
        for(Sabor sab : selecionados){
            if(sabNome.containsKey(sab.getSabNome())){
                Integer val = sabNome.get(sab.getSabNome());
                sabNome.put(sab.getSabNome(), val + 1);
            }
            else{
                sabNome.put(sab.getSabNome(), 1);
            }
        }
        int cont = 0;
        int cont2 = 0;
        // t is the total number of picks and is the same denominator for every entry in
        // strSaborLista.
        int t = selecionados.size();
        // Entry order follows HashMap iteration, not the order in which flavours were picked.
        for(Map.Entry m:sabCod.entrySet()){
            strSabor += m.getKey() + m.getValue().toString();
            // The separator is added after every entry but the last, so the string has no trailing
            // "|".
            if(cont < sabCod.size() - 1){
                strSabor += "|";
            }
            cont++;
        }
        for(Map.Entry m:sabNome.entrySet()){
            strSaborLista += m.getValue().toString() + "/" + t + "  " + m.getKey();
            if(cont2 < sabNome.size() - 1){
                strSaborLista += " | ";
            }
            cont2++;
        }
    }

    @Override
    public void onBackPressed() {
        // With nothing selected no item is saved, and a toast says so.
        if(selecionados.size() > 0){
            addItemSabor();
        }
        else{
            Toast.makeText(this, "Nenhum Sabor Selecionado! Item NÃO Incluído!", Toast.LENGTH_SHORT).show();
        }
        // finish runs on every path, including when addItemSabor failed and showed its error
        // toast.
        finish();
    }
}
