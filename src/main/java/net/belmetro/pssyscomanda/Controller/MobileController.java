/*
 * Looks up a device record by name and saves one through the API, passing answers to a
 * MobileCallback on the main thread.
 */
package net.belmetro.pssyscomanda.Controller;

import android.content.Context;

import com.google.gson.GsonBuilder;

import net.belmetro.pssyscomanda.LibClass.Mobile;
import net.belmetro.pssyscomanda.LibClass.MobileDeserializer;
import net.belmetro.pssyscomanda.LibGUI.CallBack.MobileCallback;

public class MobileController extends BaseController {

    public MobileController(Context context, String url) {
        super(context, url, new GsonBuilder().registerTypeAdapter(Mobile.class, new MobileDeserializer()));
    }

    public void getMobile(MobileCallback callback, String nome) {
        enqueue(services().getMobile(nome), callback::onGetMobileSuccess, callback::onGetMobileFailure);
    }

    public void postMobile(MobileCallback callback, Mobile mobile) {
        // A failed save is reported through onGetMobileFailure, the same method as a failed
        // lookup.
        enqueue(services().saveMobile(mobile), callback::onSaveMobile, callback::onGetMobileFailure);
    }
}
