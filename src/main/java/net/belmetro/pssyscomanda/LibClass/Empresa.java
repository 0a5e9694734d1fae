/*
 * Holds one company-style record of an int key and number plus several strings, filled from JSON
 * by EmpresaDeserializer. Its get/set pairs store values as given, and toString yields only the
 * name.
 */
package net.belmetro.pssyscomanda.LibClass;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the derived one and breaks
 * reading instances serialized earlier.
 */
public class Empresa implements Serializable {
    /**
     * EmpNumero is an int: Gson binds a quoted "12" as 12 but throws JsonSyntaxException on a
     * value such as "12A".
     */
    private int EmpKey, EmpNumero;
    /**
     * The strings are kept verbatim, so leading zeros or punctuation in numeric-looking values
     * survive.
     */
    private String
        EmpCnpj,
        EmpNome,
        EmpFone1,
        EmpFone2,
        EmpCep,
        EmpEndereco,
        EmpBairro,
        EmpLogoNfe,
        EmpSite;

    public int getEmpKey() { return this.EmpKey; }
    public void setEmpKey(int Value) {
        this.EmpKey = Value;
    }
    public String getEmpCnpj() { return this.EmpCnpj; }
    public void setEmpCnpj(String Value) {
        this.EmpCnpj = Value;
    }
    public String getEmpNome() { return this.EmpNome; }
    public void setEmpNome(String Value) {
        this.EmpNome = Value;
    }
    public String getEmpFone1() { return this.EmpFone1; }
    public void setEmpFone1(String Value) {
        this.EmpFone1 = Value;
    }
    public String getEmpFone2() { return this.EmpFone2; }
    public void setEmpFone2(String Value) {
        this.EmpFone2 = Value;
    }
    public String getEmpCep() { return this.EmpCep; }
    public void setEmpCep(String Value) {
        this.EmpCep = Value;
    }
    public int getEmpNumero() { return this.EmpNumero; }
    public void setEmpNumero(int Value) {
        this.EmpNumero = Value;
    }

    public String getEmpSite() {
        return EmpSite;
    }

    public void setEmpSite(String Value) {
        this.EmpSite = Value;
    }

    public String getEmpEndereco() {
        return EmpEndereco;
    }

    public void setEmpEndereco(String Value) {
        this.EmpEndereco = Value;
    }

    public String getEmpBairro() {
        return EmpBairro;
    }

    public void setEmpBairro(String Value) {
        this.EmpBairro = Value;
    }

    public String getEmpLogoNfe() {
        return EmpLogoNfe;
    }

    public void setEmpLogoNfe(String Value) {
        this.EmpLogoNfe = Value;
    }

    /**
     * Returns EmpNome as is, so an Empresa whose name was never set prints as "null" in string
     * concatenation.
     */
    @Override
    public String toString() {
        return this.getEmpNome();
    }

}
