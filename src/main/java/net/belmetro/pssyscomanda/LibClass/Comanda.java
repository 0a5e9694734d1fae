/*
 * Holds one order tab's data: key, table number, opening, closing and leaving timestamps as
 * strings, flags kept as shorts, money values as floats, delivery contact details and keys linking
 * it to a company and staff. It can also hold the related Funcionario object. Apart from getNow,
 * every method is a plain getter or setter with no validation. Implementing Serializable lets an
 * instance be written out whole, including the attached Funcionario.
 */
package net.belmetro.pssyscomanda.LibClass;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writing an instance out only works when Funcionario is null or itself Serializable; otherwise
 * Java serialization throws NotSerializableException.
 */
public class Comanda implements Serializable{

    private int ComKey;
    private int ComMesa;
    /**
     * AdapterLvComandas replaces any 'T' in this text with a space and parses it as yyyy-MM-dd
     * HH:mm:ss, showing "ERRO" when parsing fails.
     */
    private String ComDataAbe;
    private String ComDataFec;
    private short ComExc;
    /**
     * Money values are floats, so sums and differences can pick up small binary rounding errors
     * before currency formatting.
     */
    private float ComValor;
    private int ComEmpKey;
    private short ComExcInteira;
    private float ComValorServico;
    private float ComTaxaServico;
    private short ComTele;
    private String ComDataSai;
    private String ComFone;
    private String ComNome;
    private String ComEndereco;
    private String ComReferencia;
    private float ComTrocoPara;
    private float ComValorTele;
    private int ComFunKey;
    private int ComFunTeleKey;
    /**
     * This field has the same name as its type, so inside this class a bare Funcionario used in an
     * expression refers to the field, not the class.
     */
    private Funcionario Funcionario;

    /**
     * Formats the device's current date and time as dd/MM/yyyy HH:mm:ss. A new SimpleDateFormat is
     * built per call, so no formatter instance is shared between threads. This pattern differs
     * from the yyyy-MM-dd HH:mm:ss layout that AdapterLvComandas expects when it parses
     * ComDataAbe.
     */
    public String getNow(){
        SimpleDateFormat dt = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        return dt.format(new Date());
    }

    public int getComKey() {
        return ComKey;
    }

    public void setComKey(int comKey) {
        ComKey = comKey;
    }

    public int getComMesa() {
        return ComMesa;
    }

    public void setComMesa(int comMesa) {
        ComMesa = comMesa;
    }

    public String getComDataAbe() {
        return ComDataAbe;
    }

    public void setComDataAbe(String comDataAbe) {
        ComDataAbe = comDataAbe;
    }

    public String getComDataFec() {
        return ComDataFec;
    }

    public void setComDataFec(String comDataFec) {
        ComDataFec = comDataFec;
    }

    public short getComExc() {
        return ComExc;
    }

    public void setComExc(short comExc) {
        ComExc = comExc;
    }

    public float getComValor() {
        return ComValor;
    }

    public void setComValor(float comValor) {
        ComValor = comValor;
    }

    public int getComEmpKey() {
        return ComEmpKey;
    }

    public void setComEmpKey(int comEmpKey) {
        ComEmpKey = comEmpKey;
    }

    public short getComExcInteira() {
        return ComExcInteira;
    }

    public void setComExcInteira(short comExcInteira) {
        ComExcInteira = comExcInteira;
    }

    public float getComValorServico() {
        return ComValorServico;
    }

    public void setComValorServico(float comValorServico) {
        ComValorServico = comValorServico;
    }

    public float getComTaxaServico() {
        return ComTaxaServico;
    }

    public void setComTaxaServico(float comTaxaServico) {
        ComTaxaServico = comTaxaServico;
    }

    public short getComTele() {
        return ComTele;
    }

    public void setComTele(short comTele) {
        ComTele = comTele;
    }

    public String getComDataSai() {
        return ComDataSai;
    }

    public void setComDataSai(String comDataSai) {
        ComDataSai = comDataSai;
    }

    public String getComFone() {
        return ComFone;
    }

    public void setComFone(String comFone) {
        ComFone = comFone;
    }

    public String getComNome() {
        return ComNome;
    }

    public void setComNome(String comNome) {
        ComNome = comNome;
    }

    public String getComEndereco() {
        return ComEndereco;
    }

    public void setComEndereco(String comEndereco) {
        ComEndereco = comEndereco;
    }

    public String getComReferencia() {
        return ComReferencia;
    }

    public void setComReferencia(String comReferencia) {
        ComReferencia = comReferencia;
    }

    public float getComTrocoPara() {
        return ComTrocoPara;
    }

    public void setComTrocoPara(float comTrocoPara) {
        ComTrocoPara = comTrocoPara;
    }

    public float getComValorTele() {
        return ComValorTele;
    }

    public void setComValorTele(float comValorTele) {
        ComValorTele = comValorTele;
    }

    public int getComFunKey() {
        return ComFunKey;
    }

    public void setComFunKey(int comFunKey) {
        ComFunKey = comFunKey;
    }

    public int getComFunTeleKey() {
        return ComFunTeleKey;
    }

    public void setComFunTeleKey(int comFunTeleKey) {
        ComFunTeleKey = comFunTeleKey;
    }

    public Funcionario getFuncionario() {
        return Funcionario;
    }

    public void setFuncionario(Funcionario funcionario) {
        Funcionario = funcionario;
    }
}
