/*
 * Copies ViewProduto records into the produtos table, skipping ids that already exist. getProduto
 * serves as that existence check: it fills only the product id of the object it returns, or
 * returns null when no row matches.
 */
package net.belmetro.pssyscomanda.LibDAL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import net.belmetro.pssyscomanda.LibClass.ViewProduto;

public class ProdutoDAL {
	private Context context;

	public ProdutoDAL(Context context) {
		this.context = context;
	}

	public ViewProduto getProduto(int id) throws Exception {

		String sql = "select * from produtos where id = " + id;

		Banco bd = new Banco(context);

		SQLiteDatabase db = bd.getReadableDatabase();

		Cursor cursor = db.rawQuery(sql, null);

		if (cursor.moveToNext()) {

			ViewProduto tmp = new ViewProduto();

			// Only column 0 is read; the other fields of the returned object keep whatever the
			// constructor sets.
			tmp.setProdutoId(cursor.getInt(0));

			cursor.close();
			db.close();

			return tmp;
		}

		cursor.close();
		db.close();

		return null;
	}	

	/**
	 * Returns nothing, so callers cannot tell how many products were added.
	 */
	public void insert(List<ViewProduto> produtos) throws Exception {
		for (ViewProduto e : produtos) {

			ViewProduto dados = getProduto(e.getProdutoId());

			if (dados == null) {

				ContentValues values = new ContentValues();

				values.put("id", e.getProdutoId());
				values.put("grupo_id", e.getCodGrupo());
				values.put("nome_grupo", e.getNomeGrupo());
				values.put("emp_id", e.getEmpId());
				values.put("pro_codigo", e.getProCodigo());
				values.put("pro_nome", e.getProdutoNome());
				values.put("pro_nome_ecf", e.getProdutoNomeEcf());
				// unidade is always written as "UN", whatever the source record holds; imagem is
				// not put, so it stays NULL.
				values.put("unidade", "UN");
				values.put("vl_produto", e.getProdutoValor());
				values.put("cozinha", e.getProCozinha());
				values.put("cozinha2", e.getProCozinha2());
				values.put("cozinha3", e.getProCozinha3());
				values.put("copa", e.getProCopa());
				values.put("sabores", e.getProSabores());

				// Each inserted product opens and closes its own writable connection.
				Banco bd = new Banco(context);

				SQLiteDatabase db = bd.getWritableDatabase();

				db.insert("produtos", null, values);

				db.close();
			}
		}
	}
}
