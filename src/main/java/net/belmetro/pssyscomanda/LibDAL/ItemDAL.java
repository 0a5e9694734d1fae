/*
 * Stores the rows of the local itens table and reads them back as Item objects. Columns are mapped
 * by position in the order CREATE_ITENS declares them, id through cozinha at indexes 0 to 12.
 * Unlike the other DAL classes, insert takes a single Item and lets SQLite assign its id, while
 * delete and deleteAll remove one row or all rows. The reads, insert and the deletes each open a
 * new Banco connection and close it after use.
 */
package net.belmetro.pssyscomanda.LibDAL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import net.belmetro.pssyscomanda.LibClass.Item;

public class ItemDAL {
	private Context context;

	public ItemDAL(Context context) {
		this.context = context;
	}

	public List<Item> getItens() throws Exception {
		List<Item> lista = new ArrayList<Item>();

		// Sorting by the AUTOINCREMENT id returns items in the order they were inserted.
		String sql = "select * from itens order by id";

		Banco bd = new Banco(context);

		SQLiteDatabase db = bd.getReadableDatabase();

		Cursor cursor = db.rawQuery(sql, null);

		if (cursor.moveToFirst()) {
			do {

				Item tmp = new Item();

				tmp.setId(cursor.getInt(0));
				tmp.setCodProduto(cursor.getString(1));
				tmp.setDescricao(cursor.getString(2));
				// The DECIMAL quantity and price are read back as float.
				tmp.setQtProduto(cursor.getFloat(3));
				tmp.setVlUnitario(cursor.getFloat(4));
				tmp.setModoPreparo(cursor.getString(5));
				tmp.setExtra(cursor.getString(6));
				tmp.setSabores(cursor.getString(7));
				tmp.setSaboresLista(cursor.getString(8));
				tmp.setObservacao(cursor.getString(9));
				tmp.setIngredientes(cursor.getString(10));
				tmp.setCopa(cursor.getShort(11));
				tmp.setCozinha(cursor.getShort(12));

				lista.add(tmp);
			} while (cursor.moveToNext());
		}

		cursor.close();
		db.close();

		return lista;
	}

	public Item getItem(int id) throws Exception {

		String sql = "select * from itens where id = " + id;

		Banco bd = new Banco(context);

		SQLiteDatabase db = bd.getReadableDatabase();

		Cursor cursor = db.rawQuery(sql, null);

		// Returns null when no row has this id.
		if (cursor.moveToNext()) {

			Item tmp = new Item();

			tmp.setId(cursor.getInt(0));
			tmp.setCodProduto(cursor.getString(1));
			tmp.setDescricao(cursor.getString(2));
			tmp.setQtProduto(cursor.getFloat(3));
			tmp.setVlUnitario(cursor.getFloat(4));
			tmp.setModoPreparo(cursor.getString(5));
			tmp.setExtra(cursor.getString(6));
			tmp.setSabores(cursor.getString(7));
			tmp.setSaboresLista(cursor.getString(8));
			tmp.setObservacao(cursor.getString(9));
			tmp.setIngredientes(cursor.getString(10));
			tmp.setCopa(cursor.getShort(11));
			tmp.setCozinha(cursor.getShort(12));

			cursor.close();
			db.close();

			return tmp;
		}

		cursor.close();
		db.close();

		return null;
	}	

	public long insert(Item item) throws Exception {
		try {
			ContentValues values = new ContentValues();

			// No id is put, so SQLite assigns the next AUTOINCREMENT value.
			values.put("cod_produto", item.getCodProduto());
			values.put("descricao", item.getDescricao());
			values.put("qt_produto", item.getQtProduto());
			values.put("vl_unitario", item.getVlUnitario());
			values.put("modo_preparo", item.getModoPreparo());
			values.put("extra", item.getExtra());
			values.put("sabores", item.getSabores());
			values.put("sabor_lista", item.getSaboresLista());
			values.put("observacao", item.getObservacao());
			values.put("ingredientes", item.getIngredientes());
			values.put("copa", item.getCopa());
			values.put("cozinha", item.getCozinha());

			Banco bd = new Banco(context);

			SQLiteDatabase db = bd.getWritableDatabase();

			// SQLiteDatabase.insert returns the new row id, or -1 when the row could not be
			// inserted, and that value is passed straight to the caller.
			long id = db.insert("itens", null, values);

			db.close();

			return id;

		} catch (Exception e) {
			throw e;
		}
	}

	public int update(Item item) throws Exception {
		return 0;
	}

	public int delete(int id) throws Exception {
		// where clause
		String where = "id=?";
		// where arguments
		String[] whereArgs = { String.valueOf(id) };

		Banco bd = new Banco(context);

		SQLiteDatabase db = bd.getWritableDatabase();

		// Returns how many rows matched, or 0 if the id did not exist.
		int linhas = db.delete("itens", where, whereArgs);

		db.close();

		return linhas;
	}

	public int deleteAll() throws Exception {
		// where clause
		String where = "id>?";
		// where arguments
		String[] whereArgs = { String.valueOf(0) };

		Banco bd = new Banco(context);

		SQLiteDatabase db = bd.getWritableDatabase();

		int linhas = db.delete("itens", where, whereArgs);

		db.close();

		return linhas;
	}
}
