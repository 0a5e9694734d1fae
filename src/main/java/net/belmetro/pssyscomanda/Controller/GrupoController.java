/*
 * Fetches the list of groups from the API and hands it to a GrupoCallback on the main thread, or
 * an HTTP or network error message to onGrupoFailure.
 */
package net.belmetro.pssyscomanda.Controller;

import android.content.Context;

import com.google.gson.GsonBuilder;

import net.belmetro.pssyscomanda.LibClass.Grupo;
import net.belmetro.pssyscomanda.LibClass.GrupoDeserializer;
import net.belmetro.pssyscomanda.LibGUI.CallBack.GrupoCallback;

public class GrupoController extends BaseController {

    public GrupoController(Context context, String url) {
        super(context, url, new GsonBuilder().registerTypeAdapter(Grupo.class, new GrupoDeserializer()));
    }

    public void getGrupos(GrupoCallback callback) {
        enqueue(services().getGrupos(), callback::onGrupoSuccess, callback::onGrupoFailure);
    }
}
