/*
 * Forwards a list of products to ProdutoDAL for insertion using a new DAL built from the stored
 * Context.
 */
package net.belmetro.pssyscomanda.LibBLL;

import android.content.Context;

import java.util.List;

import net.belmetro.pssyscomanda.LibClass.ViewProduto;
import net.belmetro.pssyscomanda.LibDAL.ProdutoDAL;

public class ProdutoBLL {

    private Context context;

    public ProdutoBLL(Context context) {
        this.context = context;
    }

    /**
     * Returns nothing, so any result the DAL call produces is dropped here.
     */
    public void insert(List<ViewProduto> produtoList) throws Exception {
        new ProdutoDAL(context).insert(produtoList);
    }
}
