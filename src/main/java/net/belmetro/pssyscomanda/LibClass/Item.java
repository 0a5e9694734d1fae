/*
 * Holds one item's product code, text fields, id, quantity, unit price and two short values, each
 * behind a plain get/set pair with no checks. Unset strings read as null and numbers as 0. It is
 * Serializable with no serialVersionUID, so adding or removing fields changes the derived one and
 * breaks reading forms serialized earlier.
 */
package net.belmetro.pssyscomanda.LibClass;

import java.io.Serializable;

public class Item implements Serializable {
    /**
     * saboresLista is a separate field from sabores; setting one leaves the other untouched.
     */
    private String descricao,
            codProduto,
            observacao,
            modoPreparo,
            extra,
            sabores,
            saboresLista,
            ingredientes;
    private int id;
    /**
     * Both are floats, so 0.1f is held as roughly 0.100000001 and totals computed from them may
     * differ slightly from exact decimal results.
     */
    private float qtProduto, vlUnitario;
    /**
     * Unlike Itens, this class carries descricao, saboresLista, ingredientes, cozinha and copa,
     * and it has no opcoes1 or opcoes2.
     */
    private short cozinha,
        copa;


    public int getId() {return id;}

    public void setId(int id) {this.id = id;}

    public String getCodProduto() {
        return codProduto;
    }

    public String getDescricao() {return descricao;}

    public void setDescricao(String descricao) {this.descricao = descricao;}

    public void setCodProduto(String codProduto) {
        this.codProduto = codProduto;
    }

    public float getQtProduto() {return qtProduto;}

    public void setQtProduto(float qtProduto) {this.qtProduto = qtProduto;}

    public float getVlUnitario() {return vlUnitario;}

    public void setVlUnitario(float vlUnitario) {this.vlUnitario = vlUnitario;}

    public String getModoPreparo() {
        return modoPreparo;
    }

    public void setModoPreparo(String modoPreparo) {this.modoPreparo = modoPreparo;}

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSabores() {
        return sabores;
    }

    public void setSabores(String value) {
        this.sabores = value;
    }

    public String getSaboresLista() {
        return saboresLista;
    }

    public void setSaboresLista(String value) {
        this.saboresLista = value;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {this.observacao = observacao;}

    public String getIngredientes() {
        return ingredientes;
    }

    public void setIngredientes(String ingredientes) {this.ingredientes = ingredientes;}

    public short getCopa() {
        return this.copa;
    }

    public void setCopa(short Value) {
        this.copa = Value;
    }

    public short getCozinha() {
        return this.cozinha;
    }

    public void setCozinha(short Value) {
        this.cozinha = Value;
    }
}
