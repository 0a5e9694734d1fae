/*
 * Sabor plus a short numPorcao. Gson fills the inherited fields too, and this JSON key starts
 * lowercase.
 */
package net.belmetro.pssyscomanda.LibClass;

import java.io.Serializable;

public class SaborSelecionado extends Sabor implements Serializable {
    private short numPorcao;

    public short getNumPorcao() {
        return numPorcao;
    }

    public void setNumPorcao(short numPorcao) {
        this.numPorcao = numPorcao;
    }
}
