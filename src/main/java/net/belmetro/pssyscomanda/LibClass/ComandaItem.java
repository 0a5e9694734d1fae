/*
 * Holds one item record as plain fields with get/set pairs, filled from JSON through
 * ComandaItemDeserializer and marked Serializable for Java serialization. Gson binds each JSON key
 * to the field with exactly the same name, so a field's spelling is its name on the wire. Nothing
 * validates or links the fields. Every setter stores its argument as given. A key missing from the
 * JSON leaves its field at the Java default: 0 for numbers, null for strings and for Produto.
 */
package net.belmetro.pssyscomanda.LibClass;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes forms serialized before the change unreadable.
 */
public class ComandaItem implements Serializable {
    /**
     * These are ints, so a JSON value with a fraction or non-numeric text makes Gson throw
     * JsonSyntaxException instead of leaving 0.
     */
    private int
        ComIteKey,
        ComIteComKey,
        ComIteFunKey,
        ComIteFunKeyExc,
        ComIteMotCanComKey;
    /**
     * Dates and free text all stay as unparsed strings, so their format is whatever the JSON
     * sender used, and comparing two of them compares text, not time.
     */
    private String
        ComIteProCodigo,
        ComIteDataCad,
        ComIteDataExc,
        ComIteDataEnv,
        ComIteDataEnvCopa,
        ComIteDataEnvCozinha2,
        ComIteDataEnvCozinha3,
        ComIteExtra,
        ComIteModoPreparo,
        ComIteRetirar,
        ComIteSabores,
        ComIteObs,
        ComIteOpcoes1,
        ComIteOpcoes2;
    /**
     * A float keeps about seven significant digits, so 0.1f is held as roughly 0.100000001 and
     * arithmetic on these values can drift in the last digits.
     */
    private float
        ComIteQtd,
        ComIteQtdFaturado,
        ComIteValorUnitario,
        ComIteDescontoUnitario;
    /**
     * Shorts take any value from -32768 to 32767, and nothing here limits them to 0 and 1; a JSON
     * true or false in one of these keys makes Gson throw.
     */
    private short
        ComIteExc,
        ComIteNovo,
        ComIteCozinha,
        ComIteEnviadoCozinha,
        ComIteCopa,
        ComIteEnviadoCopa,
        ComIteCozinha2,
        ComIteEnviadoCozinha2,
        ComIteCozinha3,
        ComIteEnviadoCozinha3,
        ComIteMobile;

    /**
     * The field shares its type's simple name. Where the name could be read as an expression, Java
     * takes it as this field.
     */
    private Produto Produto;

    /**
     * Every accessor below returns or stores its field directly, with no checks and no side
     * effects.
     */
    public int getComIteKey() { return this.ComIteKey; }
    public void setComIteKey(int Value) {
        this.ComIteKey = Value;
    }
    public int getComIteComKey() { return this.ComIteComKey; }
    public void setComIteComKey(int Value) {
        this.ComIteComKey = Value;
    }
    public String getComIteProCodigo() { return this.ComIteProCodigo; }
    public void setComIteProCodigo(String Value) {
        this.ComIteProCodigo = Value;
    }
    /**
     * ComIteQtd and ComIteQtdFaturado are separate fields; setting one never updates the other.
     */
    public float getComIteQtd() { return this.ComIteQtd; }
    public void setComIteQtd(float Value) {
        this.ComIteQtd = Value;
    }
    public String getComIteDataCad() { return this.ComIteDataCad; }
    public void setComIteDataCad(String Value) {
        this.ComIteDataCad = Value;
    }
    public short getComIteExc() { return this.ComIteExc; }
    public void setComIteExc(short Value) {
        this.ComIteExc = Value;
    }
    public String getComIteDataExc() { return this.ComIteDataExc; }
    public void setComIteDataExc(String Value) {
        this.ComIteDataExc = Value;
    }
    public short getComIteNovo() { return this.ComIteNovo; }
    public void setComIteNovo(short Value) {
        this.ComIteNovo = Value;
    }
    public float getComIteValorUnitario() { return this.ComIteValorUnitario; }
    public void setComIteValorUnitario(float Value) {
        this.ComIteValorUnitario = Value;
    }
    public short getComIteCozinha() { return this.ComIteCozinha; }
    public void setComIteCozinha(short Value) {
        this.ComIteCozinha = Value;
    }
    public String getComIteModoPreparo() { return this.ComIteModoPreparo; }
    public void setComIteModoPreparo(String Value) {
        this.ComIteModoPreparo = Value;
    }
    public String getComIteRetirar() { return this.ComIteRetirar; }
    public void setComIteRetirar(String Value) {
        this.ComIteRetirar = Value;
    }
    /**
     * Cozinha, EnviadoCozinha and DataEnv form a short/short/String trio, and Copa, Cozinha2 and
     * Cozinha3 repeat that pattern; each member is set independently of its partners.
     */
    public short getComIteEnviadoCozinha() { return this.ComIteEnviadoCozinha; }
    public void setComIteEnviadoCozinha(short Value) {
        this.ComIteEnviadoCozinha = Value;
    }
    public String getComIteDataEnv() { return this.ComIteDataEnv; }
    public void setComIteDataEnv(String Value) {
        this.ComIteDataEnv = Value;
    }
    public float getComIteQtdFaturado() { return this.ComIteQtdFaturado; }
    public void setComIteQtdFaturado(float Value) {
        this.ComIteQtdFaturado = Value;
    }
    public short getComIteCopa() { return this.ComIteCopa; }
    public void setComIteCopa(short Value) {
        this.ComIteCopa = Value;
    }
    public short getComIteEnviadoCopa() { return this.ComIteEnviadoCopa; }
    public void setComIteEnviadoCopa(short Value) {
        this.ComIteEnviadoCopa = Value;
    }
    public String getComIteDataEnvCopa() { return this.ComIteDataEnvCopa; }
    public void setComIteDataEnvCopa(String Value) {
        this.ComIteDataEnvCopa = Value;
    }
    public int getComIteMotCanComKey() { return this.ComIteMotCanComKey; }
    public void setComIteMotCanComKey(int Value) {
        this.ComIteMotCanComKey = Value;
    }
    public short getComIteCozinha2() { return this.ComIteCozinha2; }
    public void setComIteCozinha2(short Value) {
        this.ComIteCozinha2 = Value;
    }
    public short getComIteEnviadoCozinha2() { return this.ComIteEnviadoCozinha2; }
    public void setComIteEnviadoCozinha2(short Value) {
        this.ComIteEnviadoCozinha2 = Value;
    }
    public String getComIteDataEnvCozinha2() { return this.ComIteDataEnvCozinha2; }
    public void setComIteDataEnvCozinha2(String Value) {
        this.ComIteDataEnvCozinha2 = Value;
    }
    public String getComIteExtra() { return this.ComIteExtra; }
    public void setComIteExtra(String Value) {
        this.ComIteExtra = Value;
    }
    public String getComIteSabores() { return this.ComIteSabores; }
    public void setComIteSabores(String Value) {
        this.ComIteSabores = Value;
    }
    /**
     * The unit discount is stored apart from ComIteValorUnitario, and no method here subtracts it.
     */
    public float getComIteDescontoUnitario() { return this.ComIteDescontoUnitario; }
    public void setComIteDescontoUnitario(float Value) {
        this.ComIteDescontoUnitario = Value;
    }
    public short getComIteCozinha3() { return this.ComIteCozinha3; }
    public void setComIteCozinha3(short Value) {
        this.ComIteCozinha3 = Value;
    }
    public short getComIteEnviadoCozinha3() { return this.ComIteEnviadoCozinha3; }
    public void setComIteEnviadoCozinha3(short Value) {
        this.ComIteEnviadoCozinha3 = Value;
    }
    public String getComIteDataEnvCozinha3() { return this.ComIteDataEnvCozinha3; }
    public void setComIteDataEnvCozinha3(String Value) {
        this.ComIteDataEnvCozinha3 = Value;
    }
    public String getComIteObs() { return this.ComIteObs; }
    public void setComIteObs(String Value) {
        this.ComIteObs = Value;
    }
    public int getComIteFunKey() { return this.ComIteFunKey; }
    public void setComIteFunKey(int Value) {
        this.ComIteFunKey = Value;
    }
    public int getComIteFunKeyExc() { return this.ComIteFunKeyExc; }
    public void setComIteFunKeyExc(int Value) {
        this.ComIteFunKeyExc = Value;
    }
    public String getComIteOpcoes1() { return this.ComIteOpcoes1; }
    public void setComIteOpcoes1(String Value) {
        this.ComIteOpcoes1 = Value;
    }
    public String getComIteOpcoes2() { return this.ComIteOpcoes2; }
    public void setComIteOpcoes2(String Value) {
        this.ComIteOpcoes2 = Value;
    }
    public short getComIteMobile() { return this.ComIteMobile; }
    public void setComIteMobile(short Value) {
        this.ComIteMobile = Value;
    }

    /**
     * Returns the nested object that Gson built from the JSON object under the key Produto, or
     * null if that key was absent or null.
     */
    public Produto getProduto() {
        return Produto;
    }

    /**
     * Java serialization of this item fails with NotSerializableException when the stored value is
     * non-null and Produto does not implement Serializable.
     */
    public void setProduto(Produto Value) {
        Produto = Value;
    }
}
