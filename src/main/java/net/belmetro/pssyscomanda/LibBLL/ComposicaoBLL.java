/*
 * Forwards reads of product composition entries and list inserts to ComposicaoDAL. Each call
 * builds a new DAL from the stored Context and returns the DAL's result unchanged, so any
 * exception it throws reaches the caller as is.
 */
package net.belmetro.pssyscomanda.LibBLL;

import android.content.Context;

import java.util.List;

import net.belmetro.pssyscomanda.LibClass.ProdutoComposicao;
import net.belmetro.pssyscomanda.LibDAL.ComposicaoDAL;

public class ComposicaoBLL {

    private Context context;

    public ComposicaoBLL(Context context) {
        this.context = context;
    }

    public List<ProdutoComposicao> getComposicoes(int key) throws Exception {
        return new ComposicaoDAL(context).getComposicoes(key);
    }

    public ProdutoComposicao getComposicao(int key) throws Exception {
        return new ComposicaoDAL(context).getComposicao(key);
    }

    public int insert(List<ProdutoComposicao> composicaoList) throws Exception {
        return new ComposicaoDAL(context).insert(composicaoList);
    }
}
