/*
 * Reads and fills the sabores table, mapping columns by position to key, name and the exc flag.
 * getSabor returns an unfilled Sabor when nothing matches. insert treats a key of 0 on that result
 * as absent and writes only new ids over one open writable connection.
 */
package net.belmetro.pssyscomanda.LibDAL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import net.belmetro.pssyscomanda.LibClass.Sabor;

public class SaborDAL {
	private Context context;

	public SaborDAL(Context context)  {
		this.context = context;
	}

	public List<Sabor> getSabores() throws Exception {
		List<Sabor> lista = new ArrayList<Sabor>();

		// Returns all flavours, sorted by name, with no per-product filter.
		String sql = "select * from sabores order by nome";
		
		Banco bd = new Banco(context);
		
		SQLiteDatabase db = bd.getReadableDatabase();
		
		Cursor cursor = db.rawQuery(sql, null);

		if (cursor.moveToFirst()) {
			do {
				Sabor tmp = new Sabor();

				tmp.setSabKey(cursor.getInt(0));
				tmp.setSabNome(cursor.getString(1));
				// exc is a SMALLINT column read as short.
				tmp.setSabExc(cursor.getShort(2));

				lista.add(tmp);
			} while (cursor.moveToNext());
		}

		cursor.close();
		db.close();

		return lista;
	}

	public Sabor getSabor(int id) throws Exception {
		
		String sql = "select * from sabores where id = " + id;
		
		Sabor tmp = new Sabor();
		
		Banco bd = new Banco(context);	
		
		SQLiteDatabase db = bd.getReadableDatabase();
		
		Cursor cursor = db.rawQuery(sql, null);

		if (cursor.moveToNext()) {

			tmp.setSabKey(cursor.getInt(0));
			tmp.setSabNome(cursor.getString(1));
			tmp.setSabExc(cursor.getShort(2));
		}
		
		cursor.close();
		db.close();

		return tmp;
	}	
	
	public int insert(List<Sabor> saborList) throws Exception {
		Banco bd = new Banco(context);
		
		SQLiteDatabase db = bd.getWritableDatabase();

		int count = 0;
		
		for (Sabor s : saborList) {
			
			// Each lookup opens and closes its own readable connection while the writable one
			// stays open.
			Sabor dados = getSabor(s.getSabKey());
			
			if (dados.getSabKey() == 0) {
				ContentValues values = new ContentValues();
				
				values.put("id", s.getSabKey());
				values.put("nome", s.getSabNome());
				values.put("exc", s.getSabExc());
	
		    	db.insert("sabores", null, values);
		    	
		    	// Counts rows handed to db.insert, whatever that call returns.
		    	++count;
			}
		}
		
    	db.close();
    	
    	return count;
	}
}
