/*
 * Holds one record filled from JSON by FuncionarioDeserializer. Its get/set pairs are unchecked,
 * and toString is based on FunApelido.
 */
package net.belmetro.pssyscomanda.LibClass;

import java.io.Serializable;

public class Funcionario implements Serializable {
    private int FunKey;
    /**
     * The shorts take any value from -32768 to 32767; none of them is restricted here.
     */
    private short
        FunTipoVen,
        FunVenTipoCom,
        FunExc;
    private String
        FunNome,
        FunApelido;
    /**
     * FunVenComissao is a float, so 2.5 is stored exactly but 0.1 is not.
     */
    private float FunVenComissao;

    public int getFunKey() { return this.FunKey; }
    public void setFunKey(int Value) {
        this.FunKey = Value;
    }
    public short getFunTipoVen() { return this.FunTipoVen; }
    public void setFunTipoVen(short Value) {
        this.FunTipoVen = Value;
    }
    public String getFunNome() { return this.FunNome; }
    public void setFunNome(String Value) {
        this.FunNome = Value;
    }
    public String getFunApelido() { return this.FunApelido; }
    public void setFunApelido(String Value) {
        this.FunApelido = Value;
    }
    public float getFunVenComissao() { return this.FunVenComissao; }
    public void setFunVenComissao(float Value) {
        this.FunVenComissao = Value;
    }
    public short getFunVenTipoCom() { return this.FunVenTipoCom; }
    public void setFunVenTipoCom(short Value) {
        this.FunVenTipoCom = Value;
    }
    public short getFunExc() { return this.FunExc; }
    public void setFunExc(short Value) {
        this.FunExc = Value;
    }

    /**
     * Uses FunApelido, not FunNome, and returns null when FunApelido is unset.
     */
    @Override
    public String toString() {
        return this.getFunApelido();
    }
}
