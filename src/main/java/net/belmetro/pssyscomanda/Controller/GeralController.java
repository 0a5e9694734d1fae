/*
 * Fetches the Geral record from the API with no parameters and hands it to a GeralCallback on the
 * main thread, or the error message to onGeralFailure.
 */
package net.belmetro.pssyscomanda.Controller;

import android.content.Context;

import com.google.gson.GsonBuilder;

import net.belmetro.pssyscomanda.LibClass.Geral;
import net.belmetro.pssyscomanda.LibClass.GeralDeserializer;
import net.belmetro.pssyscomanda.LibGUI.CallBack.GeralCallback;

public class GeralController extends BaseController {

    public GeralController(Context context, String url) {
        super(context, url, new GsonBuilder().registerTypeAdapter(Geral.class, new GeralDeserializer()));
    }

    public void getGeral(GeralCallback callback) {
        enqueue(services().getGeral(), callback::onGeralSuccess, callback::onGeralFailure);
    }
}
