/*
 * Holds a product code, free-text fields, two option strings, an id, a quantity and a unit price,
 * each through an unchecked get/set pair. Unset strings read as null and numbers as 0.
 */
package net.belmetro.pssyscomanda.LibClass;

import java.io.Serializable;

/**
 * It is Serializable without a serialVersionUID, so changing its fields breaks reading instances
 * serialized before the change.
 */
public class Itens implements Serializable {
    /**
     * opcoes1 and opcoes2 are independent; neither setter touches the other.
     */
    private String codProduto,
        observacao,
        modoPreparo,
        extra,
        sabores,
        opcoes1,
        opcoes2;
    private int id;
    /**
     * These are floats, so 0.1f is held as roughly 0.100000001 and totals built from these fields
     * can drift from exact decimals.
     */
    private float qtProduto, vlUnitario;

    public int getId() {return id;}

    public void setId(int id) {this.id = id;}

    public String getCodProduto() {
        return codProduto;
    }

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

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {this.observacao = observacao;}

    public String getOpcoes1() {
        return opcoes1;
    }

    public void setOpcoes1(String Value) {
        this.opcoes1 = Value;
    }

    public String getOpcoes2() {
        return opcoes2;
    }

    public void setOpcoes2(String Value) {
        this.opcoes2 = Value;
    }

}
