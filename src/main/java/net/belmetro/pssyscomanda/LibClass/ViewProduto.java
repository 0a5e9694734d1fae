/*
 * Data holder for one product row as returned by getViewProdutos: product id, group code and name,
 * company id, codes, names, a float price, an image string, a ProSabores int and four short
 * values. Gson fills it from JSON by exact field name, and it is Serializable so it can be passed
 * whole. Every getter returns its field unchanged except getProVenRapNome, which upper-cases its
 * result.
 */
package net.belmetro.pssyscomanda.LibClass;

import java.io.Serializable;

public class ViewProduto implements Serializable {


    private int ProdutoId;
    private int CodGrupo;
    private String NomeGrupo;
    private int EmpId;
    private String ProCodigo;
    private String ProdutoNome;
    private String ProdutoNomeEcf;
    private String ProVenRapNome;
    /**
     * A float keeps about seven significant digits, so a price such as 12345.67 may not be stored
     * exactly.
     */
    private float ProdutoValor;
    private String ProdutoImagem;
    private int ProSabores;
    /**
     * The four short fields are copied as given; nothing here checks their range or meaning.
     */
    private short ProCozinha;
    private short ProCopa;
    private short ProCozinha2;
    private short ProCozinha3;

    public int getProdutoId() {
        return ProdutoId;
    }

    public void setProdutoId(int produtoId) {
        ProdutoId = produtoId;
    }

    public int getCodGrupo() {
        return CodGrupo;
    }

    public void setCodGrupo(int codGrupo) {
        CodGrupo = codGrupo;
    }

    public String getNomeGrupo() {
        return NomeGrupo;
    }

    public void setNomeGrupo(String nomeGrupo) {
        NomeGrupo = nomeGrupo;
    }

    public int getEmpId() {
        return EmpId;
    }

    public void setEmpId(int empId) { EmpId = empId; }

    public String getProCodigo() {
        return ProCodigo;
    }

    public void setProCodigo(String proCodigo) {
        ProCodigo = proCodigo;
    }

    public void setProdutoNome(String produtoNome) {
        ProdutoNome = produtoNome;
    }

    public String getProdutoNomeEcf() {
        return ProdutoNomeEcf;
    }

    public void setProdutoNomeEcf(String produtoNomeEcf) {
        ProdutoNomeEcf = produtoNomeEcf;
    }

    public String getProVenRapNome() {

        // Upper-cases with the default locale on each call and leaves the stored field as it is. A
        // null field, as when the JSON omits this key, throws NullPointerException.
        return ProVenRapNome.toUpperCase();
    }

    public void setProVenRapNome(String proVenRapNome) {
        ProVenRapNome = proVenRapNome;
    }

    public float getProdutoValor() {
        return ProdutoValor;
    }

    public void setProdutoValor(float produtoValor) {
        ProdutoValor = produtoValor;
    }

    public String getProdutoImagem() {
        return ProdutoImagem;
    }

    public void setProdutoImagem(String produtoImagem) {
        ProdutoImagem = produtoImagem;
    }

    /**
     * The getter for ProdutoNome sits here, apart from its setter above.
     */
    public String getProdutoNome() {
        return ProdutoNome;
    }

    public short getProCozinha() {
        return ProCozinha;
    }

    public void setProCozinha(short proCozinha) {
        ProCozinha = proCozinha;
    }

    public short getProCozinha2() {
        return ProCozinha2;
    }

    public void setProCozinha2(short proCozinha2) {
        ProCozinha2 = proCozinha2;
    }

    public short getProCozinha3() {
        return ProCozinha3;
    }

    public void setProCozinha3(short proCozinha3) {
        ProCozinha3 = proCozinha3;
    }

    public short getProCopa() {
        return ProCopa;
    }

    public void setProCopa(short proCopa) {
        ProCopa = proCopa;
    }

    public int getProSabores() {
        return ProSabores;
    }

    public void setProSabores(int proSabores) {
        ProSabores = proSabores;
    }
}
