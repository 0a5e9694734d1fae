/*
 * Callback for comanda operations: delivers a list of open comandas, one fetched or saved comanda,
 * or a failure message.
 */
package net.belmetro.pssyscomanda.LibGUI.CallBack;

import java.util.List;

import net.belmetro.pssyscomanda.LibClass.Comanda;

public interface ComandaCallback {
    void onGetComandasAbertasSuccess(List<Comanda> comandas);
    void onGetComanda(Comanda comanda);
    void onSaveComanda(Comanda comanda);
    void onComandaFailure(String msg);
}
