/*
 * Forwards group reads and list inserts to GrupoDAL. Each call builds a new DAL from the stored
 * Context and returns its result unchanged; exceptions from the DAL propagate to the caller.
 */
package net.belmetro.pssyscomanda.LibBLL;

import android.content.Context;

import java.util.List;

import net.belmetro.pssyscomanda.LibClass.Grupo;
import net.belmetro.pssyscomanda.LibDAL.GrupoDAL;

public class GrupoBLL {

    private Context context;

    public GrupoBLL(Context context) {
        this.context = context;
    }

    public List<Grupo> getGrupos() throws Exception {
        return new GrupoDAL(context).getGrupos();
    }

    public Grupo getGrupo(int key) throws Exception {
        return new GrupoDAL(context).getGrupo(key);
    }

    public int insert(List<Grupo> grupoList) throws Exception {
        return new GrupoDAL(context).insert(grupoList);
    }
}
