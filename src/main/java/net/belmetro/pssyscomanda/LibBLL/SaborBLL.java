/*
 * Forwards flavour reads and list inserts to SaborDAL. Each call builds a new DAL from the stored
 * Context and returns its result unchanged; exceptions propagate to the caller.
 */
package net.belmetro.pssyscomanda.LibBLL;

import android.content.Context;

import java.util.List;

import net.belmetro.pssyscomanda.LibClass.Sabor;
import net.belmetro.pssyscomanda.LibDAL.SaborDAL;

public class SaborBLL {

    private Context context;

    public SaborBLL(Context context) {
        this.context = context;
    }

    public List<Sabor> getSabores() throws Exception {
        return new SaborDAL(context).getSabores();
    }

    public Sabor getSabor(int key) throws Exception {
        return new SaborDAL(context).getSabor(key);
    }

    public int insert(List<Sabor> saborList) throws Exception {
        return new SaborDAL(context).insert(saborList);
    }
}
