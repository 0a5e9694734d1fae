/*
 * Fetches the list of Sabor records from the API and hands it to a SaborCallback on the main
 * thread, or an HTTP or network error message to onSaborFailure.
 */
package net.belmetro.pssyscomanda.Controller;

import android.content.Context;

import com.google.gson.GsonBuilder;

import net.belmetro.pssyscomanda.LibClass.Sabor;
import net.belmetro.pssyscomanda.LibClass.SaborDeserializer;
import net.belmetro.pssyscomanda.LibGUI.CallBack.SaborCallback;

public class SaborController extends BaseController {

    public SaborController(Context context, String url) {
        super(context, url, new GsonBuilder().registerTypeAdapter(Sabor.class, new SaborDeserializer()));
    }

    public void getSabores(SaborCallback callback) {
        enqueue(services().getSabores(), callback::onSaborSuccess, callback::onSaborFailure);
    }
}
