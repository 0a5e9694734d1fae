/*
 * Callback that delivers the list of ProdutoComposicao entries on success, or a failure message
 * otherwise.
 */
package net.belmetro.pssyscomanda.LibGUI.CallBack;

import java.util.List;

import net.belmetro.pssyscomanda.LibClass.ProdutoComposicao;

public interface ProdutoComposicaoCallback {
    void onProdutoComposicaoSuccess(List<ProdutoComposicao> compostos);
    void onProdutoComposicaoFailure(String msg);
}
