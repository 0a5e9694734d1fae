/*
 * Callback that hands back one Funcionario or a list of them, or a failure message string.
 */
package net.belmetro.pssyscomanda.LibGUI.CallBack;

import java.util.List;

import net.belmetro.pssyscomanda.LibClass.Funcionario;

public interface FuncionarioCallback {
    void onFuncionarioSuccess(Funcionario funcionario);
    void onGetFuncionariosSuccess(List<Funcionario> funcionarios);
    void onFuncionarioFailure(String msg);
}
