/*
 * Reads the items of one comanda and sends a list of new items to the API, handing each answer to
 * a ComandaItemCallback on the main thread; its Gson registers deserializers for both ComandaItem
 * and Produto.
 */
package net.belmetro.pssyscomanda.Controller;

import android.content.Context;

import com.google.gson.GsonBuilder;

import java.util.List;

import net.belmetro.pssyscomanda.LibClass.ComandaItem;
import net.belmetro.pssyscomanda.LibClass.ComandaItemDeserializer;
import net.belmetro.pssyscomanda.LibClass.Produto;
import net.belmetro.pssyscomanda.LibClass.ProdutoDeserializer;
import net.belmetro.pssyscomanda.LibGUI.CallBack.ComandaItemCallback;

public class ComandaItemController extends BaseController {

    public ComandaItemController(Context context, String url) {
        super(context, url, new GsonBuilder()
                .registerTypeAdapter(ComandaItem.class, new ComandaItemDeserializer())
                .registerTypeAdapter(Produto.class, new ProdutoDeserializer()));
    }

    public void getItensComanda(ComandaItemCallback callback, int comKey) {
        // Both calls report HTTP and network errors to the same onComandaItensFailure, with the
        // message built by enqueue.
        enqueue(services().getComandaItens(comKey), callback::onGetComandaItensSuccess, callback::onComandaItensFailure);
    }

    /**
     * The answer has no body; only its status reaches the callback.
     */
    public void postItensComanda(final ComandaItemCallback callback, List<ComandaItem> itens) {
        // An error status still reaches onComandaItensFailure.
        enqueue(services().postComandaItens(itens), body -> callback.onPostComandaItensSuccess(), callback::onComandaItensFailure);
    }
}
