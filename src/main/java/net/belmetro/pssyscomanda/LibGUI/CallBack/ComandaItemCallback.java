/*
 * Callback for comanda item requests: delivers a fetched item list, a bare post success signal, or
 * a failure message.
 */
package net.belmetro.pssyscomanda.LibGUI.CallBack;

import java.util.List;

import net.belmetro.pssyscomanda.LibClass.ComandaItem;

public interface ComandaItemCallback {
    void onGetComandaItensSuccess(List<ComandaItem> comandaItens);
    void onPostComandaItensSuccess();
    void onComandaItensFailure(String msg);
}
