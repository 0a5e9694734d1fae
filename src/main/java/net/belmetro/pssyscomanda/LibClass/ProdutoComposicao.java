/*
 * Data holder for a named entry keyed by ProComKey and tied to a product key by ProComProKey. Gson
 * fills it from JSON, and it is Serializable.
 */
package net.belmetro.pssyscomanda.LibClass;

import java.io.Serializable;

public class ProdutoComposicao implements Serializable {

    private int ProComKey;
    /**
     * Holds only the int key, not a Produto object.
     */
    private int ProComProKey;
    private String ProComNome;

    public int getProComKey() {
        return ProComKey;
    }

    public void setProComKey(int proComKey) {
        ProComKey = proComKey;
    }

    public int getProComProKey() {
        return ProComProKey;
    }

    public void setProComProKey(int proComProKey) {
        ProComProKey = proComProKey;
    }

    public String getProComNome() {
        return ProComNome;
    }

    public void setProComNome(String proComNome) {
        ProComNome = proComNome;
    }
}
