/*
 * Fetches the ViewProduto records for one group and one company and hands them to a
 * ViewProdutoCallback on the main thread, or an error message to onViewProdutoFailure.
 */
package net.belmetro.pssyscomanda.Controller;

import android.content.Context;

import com.google.gson.GsonBuilder;

import net.belmetro.pssyscomanda.LibClass.ViewProduto;
import net.belmetro.pssyscomanda.LibClass.ViewProdutoDeserializer;
import net.belmetro.pssyscomanda.LibGUI.CallBack.ViewProdutoCallback;

public class ViewProdutoController extends BaseController {

    public ViewProdutoController(Context context, String url) {
        super(context, url, new GsonBuilder().registerTypeAdapter(ViewProduto.class, new ViewProdutoDeserializer()));
    }

    public void getViewProdutos(ViewProdutoCallback callback, int codGrupo, int idEmpresa) {
        // codGrupo and idEmpresa are passed to the service in that order.
        enqueue(services().getViewProdutos(codGrupo, idEmpresa), callback::onViewProdutoSuccess, callback::onViewProdutoFailure);
    }
}
