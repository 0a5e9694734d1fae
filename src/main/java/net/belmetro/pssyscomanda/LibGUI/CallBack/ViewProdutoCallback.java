/*
 * Callback that delivers a list of ViewProduto entries on success, or a failure message.
 */
package net.belmetro.pssyscomanda.LibGUI.CallBack;

import java.util.List;

import net.belmetro.pssyscomanda.LibClass.ViewProduto;

public interface ViewProdutoCallback {
    void onViewProdutoSuccess(List<ViewProduto> produtos);
    void onViewProdutoFailure(String msg);
}
