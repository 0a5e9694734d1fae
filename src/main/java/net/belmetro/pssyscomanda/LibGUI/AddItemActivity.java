/*
 * Adds one product to the order being built on the device. onCreate reads the "comanda" and
 * "produto" extras, and showProduto loads that product's preparation modes and ingredients through
 * the BLL classes, showing only the lists that have entries. Taps on those lists update the shared
 * fields preparo and removedIngredientes, and the minus and plus buttons change qtdProduto.
 * confirmAddItem gathers these fields, the optional note and the product's station flags into an
 * Item, inserts it through ItemBLL, and closes the screen when the insert reports success.
 */
package net.belmetro.pssyscomanda.LibGUI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

import net.belmetro.pssyscomanda.LibBLL.ComposicaoBLL;
import net.belmetro.pssyscomanda.LibBLL.ItemBLL;
import net.belmetro.pssyscomanda.LibBLL.PreparoBLL;
import net.belmetro.pssyscomanda.LibClass.AdapterLvIngredientes;
import net.belmetro.pssyscomanda.LibClass.AdapterLvModoPreparo;
import net.belmetro.pssyscomanda.LibClass.Comanda;
import net.belmetro.pssyscomanda.LibClass.Imagem;
import net.belmetro.pssyscomanda.LibClass.Item;
import net.belmetro.pssyscomanda.LibClass.ModoPreparo;
import net.belmetro.pssyscomanda.LibClass.ProdutoComposicao;
import net.belmetro.pssyscomanda.LibClass.Util;
import net.belmetro.pssyscomanda.LibClass.ViewProduto;
import net.belmetro.pssyscomanda.R;

public class AddItemActivity extends AppCompatActivity {

    /**
     * Like PREFERENCE_URL, this string is used both as the SharedPreferences file name and as the
     * key read from it.
     */
    private final String PEDIR_OBS = "obs";
    private final String PREFERENCE_URL = "url";

    private Toolbar toolbar;
    private TextView txtNumMesa;
    private TextView txtNomeProduto;
    private ImageView imgProduto;
    private TextView txtVlProduto;
    private TextView txtQtdProduto;
    /**
     * Stays null when notes are turned off, because onCreate only binds it when getConfigObs
     * returns 1; confirmAddItem checks it for null before reading it.
     */
    private TextInputEditText txtObservacao;
    private Button btnMinus;
    private Button btnAdd;

    private ListView lvModoPreparo;
    private ListView lvIngredientes;
    private List<ModoPreparo> lstPreparos;
    private List<ProdutoComposicao> lstIngredientes;

    private ViewProduto produto;
    /**
     * Starts at 1 and never drops below 1, because minusProduto only decrements when the value is
     * above 1. There is no upper bound.
     */
    private int qtdProduto = 1;

    private Button btnOKAddItem;

    private Comanda comanda;

    /**
     * Ingredients the user tapped to leave out, toggled in and out by each tap. The list keeps tap
     * order, and that order becomes the order in the saved text.
     */
    private ArrayList<ProdutoComposicao> removedIngredientes = new ArrayList<>();
    /**
     * Name of the last tapped preparation mode. An empty string means none was chosen, and then no
     * mode is written to the item.
     */
    private String preparo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_item);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        txtNumMesa                      = findViewById(R.id.txtNumMesaAddItem);
        imgProduto                      = findViewById(R.id.imgProdutoAddItem);
        txtNomeProduto                  = findViewById(R.id.txtNomeProdutoAddItem);
        txtVlProduto                    = findViewById(R.id.txtVlProdutoAddItem);
        txtQtdProduto                   = findViewById(R.id.txtQtdAddItem);
        // Any stored value other than 1, including the default 0 when nothing is stored, hides the
        // note field.
        if(getConfigObs() == 1) {
            txtObservacao               = findViewById(R.id.txtObservacaoAddItem);
        }else{
            findViewById(R.id.txtObservacaoAddItem).setVisibility(View.GONE);
        }
        btnMinus                        = findViewById(R.id.btnMinusProduto);
        btnAdd                          = findViewById(R.id.btnAddProduto);

        btnOKAddItem                    = findViewById(R.id.btnOKAddItem);

        Intent it = getIntent();
        // The product is only shown when both extras are present. Without "produto" the views keep
        // their layout values and produto stays null.
        if(it.getSerializableExtra("comanda") != null) {
            comanda = (Comanda) it.getSerializableExtra("comanda");
            txtNumMesa.setText("Mesa nº: " + String.valueOf(comanda.getComMesa()));

            if (it.getSerializableExtra("produto") != null) {
                produto = (ViewProduto) it.getSerializableExtra("produto");
                showProduto();
            }
        }
    }

    private int getConfigObs() {
        return getSharedPreferences(PEDIR_OBS, MODE_PRIVATE).getInt(PEDIR_OBS, 0);
    }

    private String getUrlDefault() {
        return getSharedPreferences(PREFERENCE_URL, MODE_PRIVATE).getString(PREFERENCE_URL, null);
    }

    private void showProduto(){
        // These two calls must run before the checks below because they fill lstPreparos and
        // lstIngredientes. If either one throws, its list stays null and its section is hidden.
        getModoPreparo();
        getIngredientes();

        if(produto.getProdutoImagem() != null) {
            Imagem img = new Imagem();
            // Imagem turns the stored product image into the bitmap shown here; with no image the
            // view is cleared.
            imgProduto.setImageBitmap(img.getImagem(produto.getProdutoImagem()));
        }else {
            imgProduto.setImageBitmap(null);
        }
        txtNomeProduto.setText(produto.getProdutoNome());
        String vl = Util.getCurrencyValue(produto.getProdutoValor());
        txtVlProduto.setText(vl);
        txtQtdProduto.setText("Qtd: " + String.valueOf(qtdProduto));

        if(lstPreparos != null && lstPreparos.size() > 0) {
            lvModoPreparo = findViewById(R.id.lvModoPreparo);
            // Single choice keeps one row checked at a time, which matches preparo holding a
            // single name.
            lvModoPreparo.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            showPreparos();
        }else{
            findViewById(R.id.lblModoPreparo).setVisibility(View.GONE);
            findViewById(R.id.lvModoPreparo).setVisibility(View.GONE);
        }

        if(lstIngredientes != null && lstIngredientes.size() > 0) {
            lvIngredientes = findViewById(R.id.lvIngredientes);
            // Multiple choice lets each row be checked and unchecked on its own, in step with the
            // toggling of removedIngredientes.
            lvIngredientes.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            showIngredientes();
        }else{
            findViewById(R.id.lblIngrediente).setVisibility(View.GONE);
            findViewById(R.id.lvIngredientes).setVisibility(View.GONE);
        }
    }
    /////////////////////////////////////////////////////////////////////
    // Lista modo de preparo se houver
    /////////////////////////////////////////////////////////////////////
    private void showPreparos(){
        AdapterLvModoPreparo _adapter = new AdapterLvModoPreparo(
                this,
                R.layout.lv_modo_preparo,
                lstPreparos);
        lvModoPreparo.setAdapter(_adapter);
        lvModoPreparo.setOnItemClickListener(getListenerLVPreparos());
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    // Evento que responde ao click do usuário na lista de modos de preparos e seta a propriedade preparo
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private AdapterView.OnItemClickListener getListenerLVPreparos(){
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                final ModoPreparo item = (ModoPreparo) parent.getItemAtPosition(position);
                // Tapping the same row again keeps the same name. preparo only changes when
                // another mode's row is tapped.
                preparo = item.getNome();
            }
        };
    }
    /////////////////////////////////////////////////////////////////////
    // Lista Ingredientes se houver
    /////////////////////////////////////////////////////////////////////
    private void showIngredientes(){
        // Only reached when lstIngredientes is non-null and has entries, because showProduto
        // checks that first.
        AdapterLvIngredientes _adapter = new AdapterLvIngredientes(
                this,
                R.layout.lv_ingredientes,
                lstIngredientes);
        lvIngredientes.setAdapter(_adapter);

        lvIngredientes.setOnItemClickListener(getListenerLVIngredientes());
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    // Evento que responde ao click do usuário na lista de ingredientes e adiciona/remove na lista de removedIngredientes
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private AdapterView.OnItemClickListener getListenerLVIngredientes(){
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                final ProdutoComposicao item = (ProdutoComposicao) parent.getItemAtPosition(position);
                // Uses ProdutoComposicao's equals (identity unless overridden), so tapping the
                // same row twice cancels out. Example: taps on A, B, A leave only B in the list.
                if(removedIngredientes.contains(item)){
                    removedIngredientes.remove(item);
                }else{
                    removedIngredientes.add(item);
                }
            }
        };
    }
    /////////////////////////////////////////////////////////////////////
    // Acessa a classe de banco e obtem lista de modo de preparo do produto
    /////////////////////////////////////////////////////////////////////
    private void getModoPreparo(){
        try {
            PreparoBLL _preparo = new PreparoBLL(this);
            // Loaded through PreparoBLL by product id. An error shows a short toast and leaves
            // lstPreparos as it was.
            lstPreparos = _preparo.getPreparos(produto.getProdutoId());
        }catch (Exception ex){
            Toast.makeText(this,ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /////////////////////////////////////////////////////////////////////
    // Acessa a classe de banco e obtem lista de ingredientes (itens do produto) do produto
    /////////////////////////////////////////////////////////////////////
    private void getIngredientes(){
        try {
            ComposicaoBLL _composicao = new ComposicaoBLL(this);
            lstIngredientes = _composicao.getComposicoes(produto.getProdutoId());
        }catch (Exception ex){
            Toast.makeText(this,ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /////////////////////////////////////////////////////////////////////
    // Diminui a quantidade de produto e muda o label para atualizar
    /////////////////////////////////////////////////////////////////////
    public void minusProduto(View view) {
        // Example: at 2, a tap gives 1; at 1, a tap changes nothing.
        if(qtdProduto > 1) {
            qtdProduto -= 1;
            txtQtdProduto.setText("Qtd: " + String.valueOf(qtdProduto));
        }
    }
    /////////////////////////////////////////////////////////////////////
    // Aumenta a quantidade de produto e muda o label para atualizar
    /////////////////////////////////////////////////////////////////////
    public void addProduto(View view) {
        qtdProduto += 1;
        txtQtdProduto.setText("Qtd: " + String.valueOf(qtdProduto));
    }
    /////////////////////////////////////////////////////////////////////
    // Chama base e grava o item na tabela de itens do aparelho
    /////////////////////////////////////////////////////////////////////
    public void confirmAddItem(View view) {
        try {
            ItemBLL itemBLL = new ItemBLL(this);
            Item item = new Item();
            item.setCodProduto(produto.getProCodigo());
            item.setDescricao(produto.getProdutoNome());
            item.setQtProduto(qtdProduto);
            item.setVlUnitario(produto.getProdutoValor());
            // The note is saved only when the field exists and holds text; otherwise setObservacao
            // is not called.
            if (txtObservacao != null && txtObservacao.length() > 0) {
                item.setObservacao(txtObservacao.getText().toString());
            }
            if(preparo.length() > 0){
                item.setModoPreparo(preparo);
            }
            if(removedIngredientes.size() > 0){
                // Names are joined with " | " between them but not after the last one, so removed
                // A and B give "A | B".
                String ingredientes = "";
                for (int i = 0; i < removedIngredientes.size(); i++){
                    ingredientes += removedIngredientes.get(i).getProComNome();
                    if(i < removedIngredientes.size() - 1){
                        ingredientes += " | ";
                    }
                }
                item.setIngredientes(ingredientes);
            }
            // Routes the item to one station: the first positive flag in the order copa, cozinha,
            // cozinha 2, cozinha 3 wins. Example: a product with both ProCopa and ProCozinha
            // positive goes to copa only; with no flag positive, neither field is set.
            if (produto.getProCopa() > 0) {
               item.setCopa((short)1);
            } else if (produto.getProCozinha() > 0) {
               item.setCozinha((short)1);
            } else if (produto.getProCozinha2() > 0) {
               item.setCozinha((short)2);
            } else if (produto.getProCozinha3() > 0) {
               item.setCozinha((short)3);
            }

            // A positive result shows the confirmation and returns to the previous screen. A
            // result of 0 or less leaves the screen open with no message.
            if (itemBLL.insert(item) > 0) {
                Toast.makeText(this, "Item Adicionado no Pedido!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }catch (Exception ex){
            // Any exception from building or inserting the item is shown as a long toast, and the
            // screen stays open.
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
