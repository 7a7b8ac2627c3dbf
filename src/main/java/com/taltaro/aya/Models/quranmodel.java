/*
 * Mutable holder for two Strings, soraName and soraNumber. The number is kept as text, not as an
 * int.
 */
package com.taltaro.aya.Models;

public class quranmodel {
    private String soraName;
    private String soraNumber;

    public quranmodel() { }

    /**
     * Sets only soraName, so soraNumber stays null until setSoraNumber runs. After the no-argument
     * constructor, both fields start null.
     */
    public quranmodel(String soraName) {
        this.soraName = soraName;
    }

    public quranmodel(String soraName, String soraNumber) {
        this.soraName = soraName;
        this.soraNumber = soraNumber;
    }

    public String getSoraNumber() {
        return soraNumber;
    }

    public void setSoraNumber(String soraNumber) {
        this.soraNumber = soraNumber;
    }

    public String getSoraName() {
        return soraName;
    }

    public void setSoraName(String soraName) {
        this.soraName = soraName;
    }
}
