/*
 * Fetches the ProdutoComposicao records in one call that takes no filter argument, and hands the
 * list to a ProdutoComposicaoCallback on the main thread, or an error message to
 * onProdutoComposicaoFailure.
 */
package net.belmetro.pssyscomanda.Controller;

import android.content.Context;

import com.google.gson.GsonBuilder;

import net.belmetro.pssyscomanda.LibClass.ProdutoComposicao;
import net.belmetro.pssyscomanda.LibClass.ProdutoComposicaoDeserializer;
import net.belmetro.pssyscomanda.LibGUI.CallBack.ProdutoComposicaoCallback;

public class ProdutoComposicaoController extends BaseController {

    public ProdutoComposicaoController(Context context, String url) {
        // Gson reads each record with ProdutoComposicaoDeserializer.
        super(context, url, new GsonBuilder().registerTypeAdapter(ProdutoComposicao.class, new ProdutoComposicaoDeserializer()));
    }

    public void getProdutosComposicao(ProdutoComposicaoCallback callback) {
        enqueue(services().getProdutosComposicao(), callback::onProdutoComposicaoSuccess, callback::onProdutoComposicaoFailure);
    }
}
