/*
 * Owns the local SQLite database "comanda". On first open it creates six tables, and on a version
 * change it drops them and builds them again, discarding every stored row. Each DAL class here
 * builds its own Banco and asks it for a readable or writable connection. Their cursors read
 * columns by position (getInt(0), getString(1), ...), so they rely on the column order written
 * here. performDDL must create grupos first, because produtos declares a reference to grupos(id).
 */
package net.belmetro.pssyscomanda.LibDAL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Banco extends SQLiteOpenHelper {
	private Context context;
	/**
	 * These fields hold the DDL text for each table and are only assigned inside performDDL, just
	 * before they are executed.
	 */
	private String CREATE_GRUPO;
	private String CREATE_PRODUTO;
	private String CREATE_ITENS;
	private String CREATE_PREPAROS;
	private String CREATE_COMPOSICAO;
	private String CREATE_SABOR;

    public Banco(Context context) {
        // Version 1: raising this number makes the helper call onUpgrade on devices with an older
        // file, and that wipes all tables.
        super(context, "comanda", null, 1);
        this.context = context;
    }
 
    /**
     * Create tables to start Database
     */
    @Override
     public void onCreate(SQLiteDatabase db) {
     // create all tables
     performDDL(db);
    }
 
     /**
      * Upgrade database
      */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { 
    	// Everything is dropped before the tables are recreated, so an upgrade keeps no data and
    	// every table must be refilled afterwards.
    	dropBanco(db); 
        // Create tables again
        performDDL(db);
    }
 
    /**
     *  Need to execute each separate instruction one by one.
     *  Creating all the tables 
     */
    private void performDDL(SQLiteDatabase db) {
    	CREATE_GRUPO =
    	      " CREATE TABLE grupos    " +
    	      " (id         INTEGER      PRIMARY KEY NOT NULL," +
    	      " nome_grupo VARCHAR (50) NOT NULL" +
    	      ");";  	
    	//
    	// produtos
    	CREATE_PRODUTO =
          " CREATE TABLE produtos      " +
          "     (id           INTEGER       PRIMARY KEY NOT NULL, " +
          "     grupo_id     INTEGER       CONSTRAINT FK_PRODUTO_GRUPO REFERENCES grupos (id) ON DELETE RESTRICT NOT NULL, " +
          "     nome_grupo   VARCHAR (50)  NOT NULL, " +
          "     emp_id       INTEGER       NOT NULL, " +
          "     pro_codigo   VARCHAR (20)  NOT NULL, " +
          "     pro_nome     VARCHAR (100) NOT NULL, " +
          "     pro_nome_ecf VARCHAR (29)  NOT NULL, " +
          "     unidade      CHAR (2)      NOT NULL, " +
          "     vl_produto   DECIMAL       NOT NULL, " +
          "     imagem       BLOB, " +
          "     cozinha      INTEGER       NOT NULL, " +
          "     cozinha2     INTEGER       NOT NULL, " +
          "     cozinha3     INTEGER       NOT NULL, " +
          "     copa         INTEGER       NOT NULL, " +
          "     sabores      INTEGER       NOT NULL" +
          ");";
    	// Only itens uses AUTOINCREMENT, so its ids come from SQLite; the other tables take the
    	// ids that callers pass to their insert methods.
    	CREATE_ITENS =
      		" CREATE TABLE itens ( " +
      		" id           INTEGER      PRIMARY KEY AUTOINCREMENT, " +
      		" cod_produto  VARCHAR (20) NOT NULL, " +
      		" descricao    VARCHAR (30) NOT NULL, " +
      		" qt_produto   DECIMAL      NOT NULL, " +
      		" vl_unitario  DECIMAL      NOT NULL, " +
      		" modo_preparo VARCHAR (30), " +
      		" extra        TEXT, " +
      		" sabores      TEXT, " +
      		" sabor_lista  TEXT, " +
      		" observacao   TEXT, " +
      		" ingredientes TEXT, " +
      		" copa         SMALLINT NOT NULL DEFAULT 0, " +
      		" cozinha      SMALLINT NOT NULL DEFAULT 0" +
            ");";
    	CREATE_PREPAROS =
    		" CREATE TABLE preparos ( " + 
    		" id         INTEGER     PRIMARY KEY, " +
    		" nome       VARCHAR(30) NOT NULL, " +
    		" produto_id INTEGER     NOT NULL, " +
    		" padrao     SMALLINT    NOT NULL " +
    		");"; 
    	CREATE_COMPOSICAO =
    		" CREATE TABLE composicoes ( " + 
    		" id         INTEGER     PRIMARY KEY, " +
    		" produto_id INTEGER     NOT NULL, " +
    		" nome       VARCHAR(30) NOT NULL " +
    		");"; 
    	CREATE_SABOR =
    		" CREATE TABLE sabores ( " + 
    		" id         INTEGER     PRIMARY KEY, " +
    		" nome       VARCHAR(100) NOT NULL, " +
    		" exc        SMALLINT    NOT NULL " +
    		");"; 
    	// execSQL runs a single statement per call, which is why each table is executed
    	// separately; grupos precedes produtos because of the REFERENCES clause.
    	db.execSQL(CREATE_GRUPO);
    	db.execSQL(CREATE_PRODUTO);
    	db.execSQL(CREATE_ITENS);
    	db.execSQL(CREATE_PREPAROS);
    	db.execSQL(CREATE_COMPOSICAO);
    	db.execSQL(CREATE_SABOR);
    }
    /**
     * Drop all Tables from Database
     */
	private void dropBanco(SQLiteDatabase db){
    	// IF EXISTS lets the drops run even when some tables were never created.
    	db.execSQL("DROP TABLE IF EXISTS grupos");
    	db.execSQL("DROP TABLE IF EXISTS produtos");
    	db.execSQL("DROP TABLE IF EXISTS itens");
    	db.execSQL("DROP TABLE IF EXISTS preparos");
    	db.execSQL("DROP TABLE IF EXISTS composicoes"); 
    	db.execSQL("DROP TABLE IF EXISTS sabores");	
    }	
}
