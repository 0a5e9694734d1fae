/*
 * Fetches one company by id, or the list of all companies, and passes it to an EmpresaCallback on
 * the main thread; both calls send HTTP and network errors to onEmpresaFailure.
 */
package net.belmetro.pssyscomanda.Controller;

import android.content.Context;

import com.google.gson.GsonBuilder;

import net.belmetro.pssyscomanda.LibClass.Empresa;
import net.belmetro.pssyscomanda.LibClass.EmpresaDeserializer;
import net.belmetro.pssyscomanda.LibGUI.CallBack.EmpresaCallback;

public class EmpresaController extends BaseController {

    public EmpresaController(Context context, String url) {
        // Only Empresa has a deserializer registered, the one type this controller reads.
        super(context, url, new GsonBuilder().registerTypeAdapter(Empresa.class, new EmpresaDeserializer()));
    }

    public void getEmpresa(EmpresaCallback callback, int id) {
        enqueue(services().getEmpresa(id), callback::onGetEmpresaSuccess, callback::onEmpresaFailure);
    }

    public void getEmpresas(EmpresaCallback callback) {
        enqueue(services().getEmpresas(), callback::onGetEmpresasSuccess, callback::onEmpresaFailure);
    }
}
