/*
 * Fetches one employee by id, or the whole employee list, and hands the answer to a
 * FuncionarioCallback on the main thread, with both calls sharing onFuncionarioFailure for errors.
 */
package net.belmetro.pssyscomanda.Controller;

import android.content.Context;

import com.google.gson.GsonBuilder;

import net.belmetro.pssyscomanda.LibClass.Funcionario;
import net.belmetro.pssyscomanda.LibClass.FuncionarioDeserializer;
import net.belmetro.pssyscomanda.LibGUI.CallBack.FuncionarioCallback;

public class FuncionarioController extends BaseController {

    public FuncionarioController(Context context, String url) {
        super(context, url, new GsonBuilder().registerTypeAdapter(Funcionario.class, new FuncionarioDeserializer()));
    }

    public void getFuncionario(FuncionarioCallback callback, int id) {
        // A single employee goes to onFuncionarioSuccess, while the list in getFuncionarios goes
        // to onGetFuncionariosSuccess.
        enqueue(services().getFuncionario(id), callback::onFuncionarioSuccess, callback::onFuncionarioFailure);
    }

    public void getFuncionarios(FuncionarioCallback callback) {
        enqueue(services().getFuncionarios(), callback::onGetFuncionariosSuccess, callback::onFuncionarioFailure);
    }
}
