package net.belmetro.pssyscomanda.Controller;

import android.content.Context;

import com.google.gson.GsonBuilder;

import net.belmetro.pssyscomanda.LibClass.Comanda;
import net.belmetro.pssyscomanda.LibClass.ComandaDeserializer;
import net.belmetro.pssyscomanda.LibGUI.CallBack.ComandaCallback;

public class ComandaController extends BaseController {

    public ComandaController(Context context, String url) {
        super(context, url, new GsonBuilder().registerTypeAdapter(Comanda.class, new ComandaDeserializer()));
    }

    /**
     * A 404 means no comanda is open at that table: onGetComanda gets null, so the screen builds a
     * new one, and onComandaFailure gets the message with 404.
     */
    public void getComanda(final ComandaCallback callback, int numMesa) {
        enqueue(services().getComanda(numMesa), callback::onGetComanda, msg -> {
            if (msg.contains("404")) {
                callback.onGetComanda(null);
            }
            callback.onComandaFailure(msg);
        });
    }

    public void getComandas(ComandaCallback callback) {
        enqueue(services().getComandas(), callback::onGetComandasAbertasSuccess, callback::onComandaFailure);
    }

    public void saveComanda(ComandaCallback callback, Comanda comanda) {
        enqueue(services().saveComanda(comanda), callback::onSaveComanda, callback::onComandaFailure);
    }
}
