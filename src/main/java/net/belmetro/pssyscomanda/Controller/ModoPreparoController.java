/*
 * Fetches the list of ModoPreparo records from the API and hands it to a ModoPreparoCallback on
 * the main thread, or an error message to onModoPreparoFailure; Gson reads each record with
 * ModoPreparoDeserializer.
 */
package net.belmetro.pssyscomanda.Controller;

import android.content.Context;

import com.google.gson.GsonBuilder;

import net.belmetro.pssyscomanda.LibClass.ModoPreparo;
import net.belmetro.pssyscomanda.LibClass.ModoPreparoDeserializer;
import net.belmetro.pssyscomanda.LibGUI.CallBack.ModoPreparoCallback;

public class ModoPreparoController extends BaseController {

    public ModoPreparoController(Context context, String url) {
        super(context, url, new GsonBuilder().registerTypeAdapter(ModoPreparo.class, new ModoPreparoDeserializer()));
    }

    public void getModoPreparos(ModoPreparoCallback callback) {
        enqueue(services().getModoPreparos(), callback::onModoPreparoSuccess, callback::onModoPreparoFailure);
    }
}
