/*
 * Callback that delivers a list of Grupo entries, or a failure message.
 */
package net.belmetro.pssyscomanda.LibGUI.CallBack;

import java.util.List;

import net.belmetro.pssyscomanda.LibClass.Grupo;

public interface GrupoCallback {
    void onGrupoSuccess(List<Grupo> grupos);
    void onGrupoFailure(String msg);
}
