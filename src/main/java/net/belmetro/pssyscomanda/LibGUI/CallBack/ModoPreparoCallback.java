/*
 * Callback that delivers the list of ModoPreparo entries on success, or a failure message.
 */
package net.belmetro.pssyscomanda.LibGUI.CallBack;

import java.util.List;

import net.belmetro.pssyscomanda.LibClass.ModoPreparo;

public interface ModoPreparoCallback {
    void onModoPreparoSuccess(List<ModoPreparo> modosPreparo);
    void onModoPreparoFailure(String msg);
}
