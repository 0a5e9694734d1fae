/*
 * Callback that delivers a list of Sabor entries, or a failure message.
 */
package net.belmetro.pssyscomanda.LibGUI.CallBack;

import java.util.List;

import net.belmetro.pssyscomanda.LibClass.Sabor;

public interface SaborCallback {
    void onSaborSuccess(List<Sabor> sabores);
    void onSaborFailure(String msg);
}
