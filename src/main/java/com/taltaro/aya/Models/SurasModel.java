package com.taltaro.aya.Models;

/**
 * The display name of one sura in a reciter's list.
 */
public class SurasModel {
    private String names;

    /**
     * The name is fixed at construction, and there is no setter.
     */
    public SurasModel(String names) {
        this.names = names;
    }

    public String getNames() {
        return names;
    }
}
