/*
 * Forwards preparation-mode reads and list inserts to PreparoDAL. Each call builds a fresh DAL
 * from the stored Context, and results or exceptions pass through untouched.
 */
package net.belmetro.pssyscomanda.LibBLL;

import android.content.Context;

import java.util.List;

import net.belmetro.pssyscomanda.LibClass.ModoPreparo;
import net.belmetro.pssyscomanda.LibDAL.PreparoDAL;

public class PreparoBLL {

    private Context context;

    public PreparoBLL(Context context) {
        this.context = context;
    }

    /**
     * The int key is handed to the DAL as given; no range or existence check happens here.
     */
    public List<ModoPreparo> getPreparos(int key) throws Exception {
        return new PreparoDAL(context).getPreparos(key);
    }

    public ModoPreparo getPreparo(int key) throws Exception {
        return new PreparoDAL(context).getPreparo(key);
    }

    public int insert(List<ModoPreparo> preparoList) throws Exception {
        return new PreparoDAL(context).insert(preparoList);
    }
}
