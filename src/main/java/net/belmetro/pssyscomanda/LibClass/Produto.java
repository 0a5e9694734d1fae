/*
 * Data holder for a product record of keys, codes, names and a category. Gson fills it from JSON
 * by matching field names, and it is Serializable so instances can be passed whole.
 */
package net.belmetro.pssyscomanda.LibClass;

import java.io.Serializable;

public class Produto implements Serializable {



    /**
     * Field names double as JSON keys under Gson's default mapping, so renaming one breaks the
     * match. A key missing from the JSON leaves the field at its default, 0 or null.
     */
    private int ProKey;
    private String ProCodigo;
    private String ProReduzido;
    private short ProCategoria;
    /**
     * Unlike the String ProCodigo, this code is read as an int, so the JSON must carry a number
     * here.
     */
    private int ProGruCodigo;
    private String ProNcms;
    private String ProNomeEcf;

    public int getProKey() {
        return ProKey;
    }

    public void setProKey(int proKey) {
        ProKey = proKey;
    }

    public String getProCodigo() {
        return ProCodigo;
    }

    public void setProCodigo(String proCodigo) {
        ProCodigo = proCodigo;
    }

    public String getProReduzido() {
        return ProReduzido;
    }

    public void setProReduzido(String proReduzido) {
        ProReduzido = proReduzido;
    }

    public short getProCategoria() {
        return ProCategoria;
    }

    public void setProCategoria(short proCategoria) {
        ProCategoria = proCategoria;
    }

    public int getProGruCodigo() {
        return ProGruCodigo;
    }

    public void setProGruCodigo(int proGruCodigo) {
        ProGruCodigo = proGruCodigo;
    }

    public String getProNcms() {
        return ProNcms;
    }

    public void setProNcms(String proNcms) {
        ProNcms = proNcms;
    }

    public String getProNomeEcf() {
        return ProNomeEcf;
    }

    public void setProNomeEcf(String proNomeEcf) {
        ProNomeEcf = proNomeEcf;
    }
}
