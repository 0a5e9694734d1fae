/*
 * Callback for a saved or fetched Mobile object, plus a message when fetching fails.
 */
package net.belmetro.pssyscomanda.LibGUI.CallBack;

import net.belmetro.pssyscomanda.LibClass.Mobile;

public interface MobileCallback {
    void onSaveMobile(Mobile mobile);
    void onGetMobileSuccess(Mobile mobile);
    void onGetMobileFailure(String msg);
}
