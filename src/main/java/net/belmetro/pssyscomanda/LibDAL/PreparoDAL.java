/*
 * Reads and fills the preparos table, mapping columns by position to id, nome, produto_id and
 * padrao. insert checks each incoming preparation with getPreparo and writes only ids not yet
 * stored. It keeps one writable connection open across the loop.
 */
package net.belmetro.pssyscomanda.LibDAL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import net.belmetro.pssyscomanda.LibClass.ModoPreparo;

public class PreparoDAL {
	private Context context;

	public PreparoDAL(Context context)  {
		this.context = context;
	}

	public List<ModoPreparo> getPreparos(int produtoId) throws Exception {
		List<ModoPreparo> lista = new ArrayList<ModoPreparo>();

		// padrao desc puts rows with the larger padrao value first, so a preparation with padrao 1
		// comes before one with 0; ties are then ordered by name.
		String sql = "select * from preparos where produto_id = " + produtoId + " order by padrao desc, nome";
		
		Banco bd = new Banco(context);
		
		SQLiteDatabase db = bd.getReadableDatabase();
		
		Cursor cursor = db.rawQuery(sql, null);

		if (cursor.moveToFirst()) {
			do {
				ModoPreparo tmp = new ModoPreparo();

				tmp.setId(cursor.getInt(0));
				tmp.setNome(cursor.getString(1));
				tmp.setProdutoId(cursor.getInt(2));
				tmp.setPadrao(cursor.getShort(3));

				lista.add(tmp);
			} while (cursor.moveToNext());
		}
		
		cursor.close();
		db.close();
		
		return lista;
	}

	public ModoPreparo getPreparo(int id) throws Exception {
		
		String sql = "select * from preparos where id = " + id;
		
		// The object is created before the query, so a missing id returns an unfilled object
		// instead of null, and insert reads its id of 0 as absent.
		ModoPreparo tmp = new ModoPreparo();
		
		Banco bd = new Banco(context);	
		
		SQLiteDatabase db = bd.getReadableDatabase();
		
		Cursor cursor = db.rawQuery(sql, null);

		if (cursor.moveToNext()) {

			tmp.setId(cursor.getInt(0));
			tmp.setNome(cursor.getString(1));
			tmp.setProdutoId(cursor.getInt(2));
			tmp.setPadrao(cursor.getShort(3));
		}
		
		cursor.close();
		db.close();

		return tmp;
	}	
	
	public int insert(List<ModoPreparo> preparoList) throws Exception {
		Banco bd = new Banco(context);
		
		SQLiteDatabase db = bd.getWritableDatabase();

		int count = 0;
		
		for (ModoPreparo p : preparoList) {
			
			ModoPreparo dados = getPreparo(p.getId());
			
			if (dados.getId() == 0) {
				ContentValues values = new ContentValues();
				
				values.put("id", p.getId());
				values.put("nome", p.getNome());
				values.put("produto_id", p.getProdutoId());
				values.put("padrao", p.getPadrao());
	
		    	db.insert("preparos", null, values);
		    	
		    	// Counts rows handed to db.insert; ids already present are skipped.
		    	++count;
			}
		}
		
    	db.close();
    	
    	return count;
	}
}
