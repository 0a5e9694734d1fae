/*
 * Data holder with SabKey, SabNome and a short SabExc. Gson fills it from JSON by exact field
 * name, and SaborSelecionado extends it.
 */
package net.belmetro.pssyscomanda.LibClass;

import java.io.Serializable;

public class Sabor implements Serializable {


    private int SabKey;
    private String SabNome;
    private short SabExc;

    public int getSabKey() {
        return SabKey;
    }

    public void setSabKey(int sabKey) {
        SabKey = sabKey;
    }

    public String getSabNome() {
        return SabNome;
    }

    public void setSabNome(String sabNome) { SabNome = sabNome; }

    public short getSabExc() {
        return SabExc;
    }

    public void setSabExc(short sabExc) {
        SabExc = sabExc;
    }
}
