/*
 * Mutable holder for three String fields, aya, sura and number, with a getter and setter for each.
 */
package com.taltaro.aya.Models;

public class ayamodel {
    private String aya;
    private String sura;
    private String number;

    /**
     * Any field that a constructor does not set stays null. This constructor leaves all three
     * null, and the one-argument form sets only aya.
     */
    public ayamodel() {
    }

    public ayamodel(String aya) {
        this.aya = aya;
    }

    public ayamodel(String aya, String sura, String number) {
        this.aya = aya;
        this.sura = sura;
        this.number = number;
    }

    public String getSura() {
        return sura;
    }

    public void setSura(String sura) {
        this.sura = sura;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAya() {
        return aya;
    }

    public void setAya(String aya) {
        this.aya = aya;
    }
}
