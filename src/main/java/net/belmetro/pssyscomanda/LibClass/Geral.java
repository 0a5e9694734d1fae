/*
 * Holds four values read from JSON by GeralDeserializer: one int, one String and two shorts, each
 * with a plain, unchecked get/set pair.
 */
package net.belmetro.pssyscomanda.LibClass;

import java.io.Serializable;

public class Geral implements Serializable {
    /**
     * Stays 0 when the JSON omits GerRestMesas, because keys must match the field names exactly.
     */
    private int GerRestMesas;

    private String GerMsgMobile;
    private short GerPedirObs, GerGarcom;

    public int getGerRestMesas() {
        return this.GerRestMesas;
    }
    public void setGerRestMesas(int Value) {
        this.GerRestMesas = Value;
    }
    public short getGerPedirObs() { return this.GerPedirObs; }
    public void setGerPedirObs(short Value) {
        this.GerPedirObs = Value;
    }

    public short getGerGarcom() {
        return GerGarcom;
    }

    public void setGerGarcom(short Value) {
        this.GerGarcom = Value;
    }

    public String getGerMsgMobile() { return this.GerMsgMobile; }
    public void setGerMsgMobile(String Value) {
        this.GerMsgMobile = Value;
    }
}
