/*
 * Reads and fills the grupos table, mapping column 0 to the group code and column 1 to its name.
 * insert calls getGrupo for each incoming group and writes only those whose id is missing, so
 * repeating an import adds nothing twice.
 */
package net.belmetro.pssyscomanda.LibDAL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import net.belmetro.pssyscomanda.LibClass.Grupo;

public class GrupoDAL {
	private Context context;

	public GrupoDAL(Context context) {
		this.context = context;
	}

	public List<Grupo> getGrupos() throws Exception {
		List<Grupo> lista = new ArrayList<Grupo>();

		String sql = "select * from grupos order by nome_grupo";

		Banco bd = new Banco(context);

		SQLiteDatabase db = bd.getReadableDatabase();

		Cursor cursor = db.rawQuery(sql, null);

		if (cursor.moveToFirst()) {
			do {
				Grupo tmp = new Grupo();

				tmp.setGruCodigo(cursor.getInt(0));
				tmp.setGruNome(cursor.getString(1));

				lista.add(tmp);
			} while (cursor.moveToNext());
		}

		cursor.close();
		db.close();

		return lista;
	}

	public Grupo getGrupo(int id) throws Exception {

		String sql = "select * from grupos where id = " + id;

		Banco bd = new Banco(context);

		SQLiteDatabase db = bd.getReadableDatabase();

		Cursor cursor = db.rawQuery(sql, null);

		// On a fresh cursor moveToNext lands on the first row; with no row the method returns
		// null, which insert uses as its marker for an absent group.
		if (cursor.moveToNext()) {

			Grupo tmp = new Grupo();

			tmp.setGruCodigo(cursor.getInt(0));
			tmp.setGruNome(cursor.getString(1));

			cursor.close();
			db.close();

			return tmp;
		}

		cursor.close();
		db.close();

		return null;
	}	

	public int insert(List<Grupo> grupos) throws Exception {
		
		int count = 0;
		
		for (Grupo grupo : grupos) {
				
			Grupo dados = getGrupo(grupo.getGruCodigo());
	
			if (dados == null) {
	
				ContentValues values = new ContentValues();
	
				values.put("id", grupo.getGruCodigo());
				values.put("nome_grupo", grupo.getGruNome());
	
				// A new writable connection is opened and closed for every group actually
				// inserted.
				Banco bd = new Banco(context);
	
				SQLiteDatabase db = bd.getWritableDatabase();
	
				db.insert("grupos", null, values);

				db.close();
	
				// The result counts groups sent to db.insert, not those already present.
				++count;
			}
		}

		return count;
	}
}
