/*
 * Shows the order items saved on the device, lets the user delete one by tapping it, and sends the
 * whole list to the server as items of a table's order. onStart reads the "comanda" extra, loads
 * the items through ItemBLL and, when the waiter mode is 2, fills a spinner with waiters.
 * confirmItens either posts the items at once, when the order already has a key, or first asks for
 * the table's open order. The answer goes through onGetComanda and, if an order has to be created,
 * through onSaveComanda. The controllers answer through the callback methods, which share the
 * itens and comanda fields, and onPostComandaItensSuccess clears the saved items and closes the
 * screen.
 */
package net.belmetro.pssyscomanda.LibGUI;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import net.belmetro.pssyscomanda.Controller.ComandaController;
import net.belmetro.pssyscomanda.Controller.ComandaItemController;
import net.belmetro.pssyscomanda.Controller.FuncionarioController;
import net.belmetro.pssyscomanda.LibBLL.ItemBLL;
import net.belmetro.pssyscomanda.LibClass.AdapterLvItens;
import net.belmetro.pssyscomanda.LibClass.AdapterSpnFuncionario;
import net.belmetro.pssyscomanda.LibClass.Comanda;
import net.belmetro.pssyscomanda.LibClass.ComandaItem;
import net.belmetro.pssyscomanda.LibClass.Funcionario;
import net.belmetro.pssyscomanda.LibClass.Item;
import net.belmetro.pssyscomanda.LibGUI.CallBack.ComandaCallback;
import net.belmetro.pssyscomanda.LibGUI.CallBack.ComandaItemCallback;
import net.belmetro.pssyscomanda.LibGUI.CallBack.FuncionarioCallback;
import net.belmetro.pssyscomanda.R;

public class ItensActivity extends AppCompatActivity implements ComandaCallback, ComandaItemCallback, FuncionarioCallback {

    /**
     * Filled by atualizaItens from ItemBLL; stays null if onStart never finds the "itens" extra,
     * and addItens walks it to build the request.
     */
    private List<Item> itens;
    /**
     * Taken from the intent's "comanda" extra; a key of 0 means no server order is known yet, and
     * the callbacks either replace it or give it a key.
     */
    private Comanda comanda;
    private Spinner spnFuncionarios;
    private ListView lvItens;
    private Toolbar toolbar;
    /**
     * Kept as a field so the "Não" button can dismiss it; each tap on a row replaces it with a new
     * dialog.
     */
    private AlertDialog alert;
    private Funcionario _funcionario;

    /**
     * Each constant is used both as the preferences file name and as the key inside that file.
     */
    private final String PREFERENCE_URL = "url";
    private final String EMPRESA_ID = "emp_id";
    private final String FUNC_ID = "func_id";
    private final String GARCOM = "garcom";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itens);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        spnFuncionarios = findViewById(R.id.spinFuncItens);
        lvItens = findViewById(R.id.lvItens);
    }

    private String getUrlDefault() {
        SharedPreferences preferences = getSharedPreferences(PREFERENCE_URL, Context.MODE_PRIVATE);
        // Returns null when no URL is stored yet. MainActivity writes a default when it finds
        // null.
        return preferences.getString(PREFERENCE_URL, null);
    }

    private int getEmpId() {
        SharedPreferences preferences = getSharedPreferences(EMPRESA_ID, Context.MODE_PRIVATE);
        return preferences.getInt(EMPRESA_ID, 0);
    }

    private int getFuncId() {
        SharedPreferences preferences = getSharedPreferences(FUNC_ID, Context.MODE_PRIVATE);
        return preferences.getInt(FUNC_ID, 0);
    }

    /**
     * Waiter mode: 2 means the waiter is chosen on this screen from the spinner; any other value,
     * including the default 0, sends items under the order's own waiter key.
     */
    private int getGarcom() {
        SharedPreferences preferences = getSharedPreferences(GARCOM, Context.MODE_PRIVATE);
        return preferences.getInt(GARCOM, 0);
    }

    /**
     * Passes this activity as the callback, so the list arrives in onGetFuncionariosSuccess or the
     * error in onFuncionarioFailure; the catch only covers errors thrown while the request is
     * being started.
     */
    private void getFuncionarios() {
        FuncionarioController controller = new FuncionarioController(this, getUrlDefault());
        try {
            controller.getFuncionarios(this);
        } catch (Exception e) {
            Toast.makeText(this, "ERRO: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Position 0 is the placeholder with key 0 added by onGetFuncionariosSuccess, so the screen
     * opens with no real waiter chosen.
     */
    private void setSpinnerFuncionarios(List<Funcionario> funcionarioList) {
        AdapterSpnFuncionario arrayAdapter = new AdapterSpnFuncionario(this, R.layout.spn_item_funcionarios, funcionarioList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnFuncionarios.setAdapter(arrayAdapter);
        spnFuncionarios.setSelection(0);
    }

    /**
     * A new adapter is built on each call, so after a deletion the list is redrawn from the
     * freshly loaded itens.
     */
    private void showItens() {
        AdapterLvItens adapter = new AdapterLvItens(this, R.layout.lv_itens, itens);
        lvItens.setAdapter(adapter);
        lvItens.setOnItemClickListener(getListener());
    }

    private void atualizaItens() {
        try {
            ItemBLL bll = new ItemBLL(this);
            itens = bll.getItens();
            showItens();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private AdapterView.OnItemClickListener getListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                final Item item = (Item) adapterView.getItemAtPosition(position);
                alertCreator(item);
            }
        };
    }

    /**
     * "Sim" deletes by item id; the list is reloaded only when delete reports more than zero rows,
     * so a delete that matches nothing changes neither the list nor the screen.
     */
    private void alertCreator(Item item) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Excluir Item do Pedido:");
        builder.setMessage("Excluir " + item.getDescricao() + " da Lista?");
        builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    ItemBLL bll = new ItemBLL(ItensActivity.this);
                    if (bll.delete(item.getId()) > 0) {
                        Toast.makeText(ItensActivity.this, "Item Excluído do Pedido!", Toast.LENGTH_SHORT).show();
                        atualizaItens();
                    }
                } catch (Exception e) {
                    Toast.makeText(ItensActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                alert.dismiss();
            }
        });

        alert = builder.create();
        alert.show();
    }

    /**
     * Called after onGetComanda has set the opening time and company key; the new order comes back
     * in onSaveComanda.
     */
    private void addComanda() {
        try {
            ComandaController controller = new ComandaController(this, getUrlDefault());
            controller.saveComanda(this, comanda);
        } catch (Exception e) {
            Toast.makeText(this, "ERRO: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one ComandaItem per pending item under the order key comKey and sends them all in one
     * request.
     */
    private void addItens(int comKey) {
        try {
            List<ComandaItem> comandaItens = new ArrayList<>();
            for (Item item : itens) {
                ComandaItem _comandaItem = new ComandaItem();
                _comandaItem.setComIteComKey(comKey);
                _comandaItem.setComIteProCodigo(item.getCodProduto());
                _comandaItem.setComIteQtd(item.getQtProduto());
                // Every item goes out with the "new" flag and, further down, the mobile flag set
                // to 1.
                _comandaItem.setComIteNovo((short) 1);
                _comandaItem.setComIteValorUnitario(item.getVlUnitario());
                // Only one kitchen flag is set, by the item's kitchen number: an item with cozinha
                // 2 gets only setComIteCozinha2(1), and a value other than 1, 2 or 3 leaves all
                // three unset.
                switch (item.getCozinha()) {
                    case 1:
                        _comandaItem.setComIteCozinha((short) 1);
                        break;
                    case 2:
                        _comandaItem.setComIteCozinha2((short) 1);
                        break;
                    case 3:
                        _comandaItem.setComIteCozinha3((short) 1);
                        break;
                }
                _comandaItem.setComIteModoPreparo(item.getModoPreparo());
                _comandaItem.setComIteRetirar(item.getIngredientes());
                // Any positive copa value becomes the flag 1, so 3 and 1 give the same result.
                if (item.getCopa() > 0)
                    _comandaItem.setComIteCopa((short) 1);
                _comandaItem.setComIteSabores(item.getSabores());
                _comandaItem.setComIteObs(item.getObservacao());
                // In mode 2 the spinner is read again for each item; confirmItens has already
                // refused the placeholder, so all items get the same chosen waiter.
                if (getGarcom() != 2)
                    _comandaItem.setComIteFunKey(comanda.getComFunKey());
                else {
                    _funcionario = (Funcionario) spnFuncionarios.getSelectedItem();
                    _comandaItem.setComIteFunKey(_funcionario.getFunKey());
                }
                _comandaItem.setComIteMobile((short) 1);
                comandaItens.add(_comandaItem);
            }

            // The outcome comes back in onPostComandaItensSuccess or onComandaItensFailure.
            ComandaItemController controller = new ComandaItemController(this, getUrlDefault());
            controller.postItensComanda(this, comandaItens);
        } catch (Exception e) {
            Toast.makeText(this, "ERRO: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears every saved item and closes the screen; if the delete throws, the screen stays open
     * and shows the message.
     */
    private void deleteAllItens() {
        try {
            ItemBLL bll = new ItemBLL(this);
            bll.deleteAll();
            finish();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Checked on each onStart, so a change to the waiter mode made elsewhere applies when the
        // user comes back.
        if (getGarcom() == 2) {
            spnFuncionarios.setVisibility(View.VISIBLE);
            getFuncionarios();
        } else
            spnFuncionarios.setVisibility(View.GONE);

        Intent it = getIntent();
        // Runs on every onStart, only when the "itens" extra is present. The items are read again
        // from the local base, so one deleted before the screen stopped stays deleted.
        if (it.getSerializableExtra("itens") != null) {
            comanda = (Comanda) it.getSerializableExtra("comanda");
            atualizaItens();
        }
    }

    /**
     * Handler for the cancel button: drops all pending items and leaves the screen.
     */
    public void cancelItens(View view) {
        deleteAllItens();
    }

    /**
     * Handler for the confirm button: with key 0 it asks for the open order of comanda's table and
     * goes on in onGetComanda; otherwise it posts the items straight away under the known key.
     */
    public void confirmItens(View view) {

        // Stays true unless mode 2 is active and the placeholder with key 0 is still selected, or
        // the waiter list never loaded.
        Boolean save = true;

        if (getGarcom() == 2) {
            _funcionario = (Funcionario) spnFuncionarios.getSelectedItem();
            if (_funcionario == null || _funcionario.getFunKey() == 0) {
                Toast.makeText(this, "Selecione o Garçom para Lançar os Itens!", Toast.LENGTH_LONG).show();
                save = false;
            }
        }

        if (save)
            if (comanda.getComKey() == 0) {
                //VERIFICAR SE EXISTE COMANDA
                try {
                    ComandaController controller = new ComandaController(this, getUrlDefault());
                    controller.getComanda(this, comanda.getComMesa());
                } catch (Exception e) {
                    Toast.makeText(this, "ERRO: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                addItens(comanda.getComKey());
            }
    }

    @Override
    public void onGetComanda(Comanda _comanda) {
        if (_comanda == null) {
            //INSERIR COMANDA
            Toast.makeText(this, "Inserindo comanda", Toast.LENGTH_SHORT).show();
            // Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.fffffffff, which is stored as
            // the order's opening text.
            Timestamp inicio = new Timestamp(System.currentTimeMillis());
            comanda.setComDataAbe(inicio.toString());
            comanda.setComEmpKey(getEmpId());
            addComanda();
        } else {
            //INSERIR ITENS
            comanda = _comanda;
            addItens(comanda.getComKey());
        }
    }

    @Override
    public void onSaveComanda(Comanda _comanda) {
        comanda.setComKey(_comanda.getComKey());
        addItens(comanda.getComKey());
        Toast.makeText(this, "Comanda: " + comanda.getComKey() + " Gravada com Sucesso!!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComandaFailure(String erro) {
        Toast.makeText(this, erro, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetComandaItensSuccess(List<ComandaItem> comandaItemList) {

    }

    @Override
    public void onPostComandaItensSuccess() {
        Toast.makeText(this, "Itens Inseridos na Comanda!", Toast.LENGTH_SHORT).show();
        deleteAllItens();
        finish();
    }

    @Override
    public void onComandaItensFailure(String erro) {
        Toast.makeText(this, erro, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetComandasAbertasSuccess(List<Comanda> comandaList) {

    }

    @Override
    public void onGetFuncionariosSuccess(List<Funcionario> funcionarioList) {
        if (funcionarioList.size() > 0) {
            List<Funcionario> _funcionarioList = new ArrayList<>();
            Funcionario _func = new Funcionario();
            _func.setFunKey(0);
            _func.setFunApelido("Selecione Garçon...");
            _funcionarioList.add(_func);
            for (Funcionario f : funcionarioList)
                _funcionarioList.add(f);
            setSpinnerFuncionarios(_funcionarioList);
        }
    }

    @Override
    public void onFuncionarioFailure(String erro) {
        Toast.makeText(this, erro, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFuncionarioSuccess(Funcionario funcionario) {

    }
}
