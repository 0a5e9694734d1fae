/*
 * Data holder with an id, a name, a product id and a short Padrao value; Gson fills it from JSON,
 * and being Serializable lets instances be passed whole.
 */
package net.belmetro.pssyscomanda.LibClass;

import java.io.Serializable;

public class ModoPreparo implements Serializable {

    /**
     * Gson's default mapping uses these field names, capital letter included, as the JSON keys, so
     * renaming one stops that key from being read.
     */
    private int Id;
    private String Nome;
    private int ProdutoId;
    private short Padrao;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getNome() {
        return Nome;
    }

    public void setNome(String nome) {
        Nome = nome;
    }

    public int getProdutoId() {
        return ProdutoId;
    }

    public void setProdutoId(int produtoId) {
        ProdutoId = produtoId;
    }

    public short getPadrao() {

        return Padrao;
    }

    public void setPadrao(short padrao) {
        Padrao = padrao;
    }

}
