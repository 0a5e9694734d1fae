/*
 * Callback that delivers one Geral result, or a failure message.
 */
package net.belmetro.pssyscomanda.LibGUI.CallBack;

import net.belmetro.pssyscomanda.LibClass.Geral;

public interface GeralCallback {
    void onGeralSuccess(Geral geral);
    void onGeralFailure(String msg);
}
