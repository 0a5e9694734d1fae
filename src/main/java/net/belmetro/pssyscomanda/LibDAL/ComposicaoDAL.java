/*
 * Reads and fills the composicoes table through Banco, and each method opens and closes its own
 * connection. Lookups build ProdutoComposicao objects from columns by position (id, produto_id,
 * nome). insert uses the single-row lookup so that it adds only ids not yet stored.
 */
package net.belmetro.pssyscomanda.LibDAL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import net.belmetro.pssyscomanda.LibClass.ProdutoComposicao;

public class ComposicaoDAL {
	private Context context;

	public ComposicaoDAL(Context context)  {
		this.context = context;
	}

	public List<ProdutoComposicao> getComposicoes(int produtoId) throws Exception {
		List<ProdutoComposicao> lista = new ArrayList<ProdutoComposicao>();

		// Returns the rows for one product, sorted by name; an unknown product yields an empty
		// list.
		String sql = "select * from composicoes where produto_id = " + produtoId + " order by nome";
		
		Banco bd = new Banco(context);
		
		SQLiteDatabase db = bd.getReadableDatabase();
		
		Cursor cursor = db.rawQuery(sql, null);

		if (cursor.moveToFirst()) {
			do {
				ProdutoComposicao tmp = new ProdutoComposicao();

				tmp.setProComKey(cursor.getInt(0));
				tmp.setProComProKey(cursor.getInt(1));
				tmp.setProComNome(cursor.getString(2));

				lista.add(tmp);
			} while (cursor.moveToNext());
		}
		
		cursor.close();
		db.close();
		
		return lista;
	}

	public ProdutoComposicao getComposicao(int id) throws Exception {
		
		String sql = "select * from composicoes where id = " + id;
		
		Banco bd = new Banco(context);	
		
		SQLiteDatabase db = bd.getReadableDatabase();
		
		Cursor cursor = db.rawQuery(sql, null);

		// An object is returned even when no row matches, so callers detect absence by a key of 0,
		// as insert does.
		ProdutoComposicao tmp = new ProdutoComposicao();

		if (cursor.moveToFirst()) {
			tmp.setProComKey(cursor.getInt(0));
			tmp.setProComProKey(cursor.getInt(1));
			tmp.setProComNome(cursor.getString(2));
		}
		
		cursor.close();
		db.close();
		
		return tmp;
	}	
	
	public int insert(List<ProdutoComposicao> produtoComposicoes) throws Exception {
		Banco bd = new Banco(context);
		
		SQLiteDatabase db = bd.getWritableDatabase();

		int count = 0;
		
		for (ProdutoComposicao p : produtoComposicoes) {
			
			// Each lookup opens and closes a separate readable connection while the writable one
			// above stays open.
			ProdutoComposicao dados = getComposicao(p.getProComKey());
			
			if (dados.getProComKey() == 0) {
				ContentValues values = new ContentValues();
				
				values.put("id", p.getProComKey());
				values.put("produto_id", p.getProComProKey());
				values.put("nome", p.getProComNome());
	
		    	db.insert("composicoes", null, values);
		    	
		    	// count rises for every row handed to db.insert, whatever that call returns;
		    	// existing ids are skipped and not counted.
		    	++count;
			}
		}
		
    	db.close();
    	
    	return count;
	}
}
