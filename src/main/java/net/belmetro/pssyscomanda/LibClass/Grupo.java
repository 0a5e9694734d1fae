/*
 * Pairs an int code with a name, filled from JSON by GrupoDeserializer.
 */
package net.belmetro.pssyscomanda.LibClass;

import java.io.Serializable;

public class Grupo implements Serializable {
    private int GruCodigo;
    private String GruNome;

    public int getGruCodigo() {
        return this.GruCodigo;
    }
    public void setGruCodigo(int Value) {
        this.GruCodigo = Value;
    }

    public String getGruNome() { return this.GruNome; }
    public void setGruNome(String Value) {
        this.GruNome = Value;
    }

    /**
     * Shows only GruNome, so two groups with the same name print alike, and an unset name yields
     * null.
     */
    @Override
    public String toString() {
        return this.getGruNome();
    }
}
