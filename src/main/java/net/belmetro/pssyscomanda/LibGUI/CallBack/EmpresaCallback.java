/*
 * Callback that hands back one Empresa or a list of them, or an error message on failure.
 */
package net.belmetro.pssyscomanda.LibGUI.CallBack;

import java.util.List;

import net.belmetro.pssyscomanda.LibClass.Empresa;

public interface EmpresaCallback {
    void onGetEmpresaSuccess(Empresa empresa);
    void onGetEmpresasSuccess(List<Empresa> empresas);
    void onEmpresaFailure(String msg);
}
