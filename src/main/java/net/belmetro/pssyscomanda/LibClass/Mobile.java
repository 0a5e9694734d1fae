/*
 * Holds one record filled from JSON by MobileDeserializer, with unchecked get/set pairs. It also
 * has getIdMobile, which builds its value from the current time rather than from any field.
 */
package net.belmetro.pssyscomanda.LibClass;

import java.io.Serializable;
import java.util.Date;

public class Mobile implements Serializable {
    private int MobKey, MobUsu;
    private short MobLiberado, MobExc;
    private String
        MobNome,
        MobComput,
        MobDataMud;

    public int getMobKey() { return this.MobKey; }
    public void setMobKey(int Value) {
        this.MobKey = Value;
    }

    public String getMobNome() { return this.MobNome; }
    public void setMobNome(String Value) {
        this.MobNome = Value;
    }

    public short getMobLiberado() { return this.MobLiberado; }
    public void setMobLiberado(short Value) {
        this.MobLiberado = Value;
    }

    public String getMobComput() { return this.MobComput; }
    public void setMobComput(String Value) {
        this.MobComput = Value;
    }

    public int getMobUsu() { return this.MobUsu; }
    public void setMobUsu(int Value) {
        this.MobUsu = Value;
    }

    public String getMobDataMud() { return this.MobDataMud; }
    public void setMobDataMud(String Value) {
        this.MobDataMud = Value;
    }

    public short getMobExc() { return this.MobExc; }
    public void setMobExc(short Value) {
        this.MobExc = Value;
    }

    /**
     * Date.hashCode is (int)(t ^ (t >>> 32)) of the epoch milliseconds t, so t = 1000 gives
     * "1000". The result changes from call to call, can be negative, and repeats within one
     * millisecond.
     */
    public String getIdMobile() {
        return String.valueOf(new Date().hashCode());
    }
}
