/*
 * Forwards item listing, lookup, insert and deletes to ItemDAL, creating a new DAL from the stored
 * Context on every call and returning its result unchanged.
 */
package net.belmetro.pssyscomanda.LibBLL;

import android.content.Context;

import java.util.List;

import net.belmetro.pssyscomanda.LibClass.Item;
import net.belmetro.pssyscomanda.LibDAL.ItemDAL;

public class ItemBLL {

    private Context context;

    public ItemBLL(Context context) {
        this.context = context;
    }

    public List<Item> getItens() throws Exception {
        return new ItemDAL(context).getItens();
    }

    public Item getItem(int key) throws Exception {
        return new ItemDAL(context).getItem(key);
    }

    /**
     * Takes a single Item, not a list, and passes back the DAL's long result as is.
     */
    public long insert(Item item) throws Exception {
        return new ItemDAL(context).insert(item);
    }

    public int delete(int id) throws Exception {
        return new ItemDAL(context).delete(id);
    }

    /**
     * Delegates the whole-table removal and returns whatever count the DAL reports.
     */
    public int deleteAll() throws Exception {
        return new ItemDAL(context).deleteAll();
    }
}
