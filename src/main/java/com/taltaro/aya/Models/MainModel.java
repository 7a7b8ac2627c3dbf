/*
 * Mutable holder that pairs a String, nameItem, with an int, imgl. The constructor sets both
 * values, and each value has a plain getter and setter.
 */
package com.taltaro.aya.Models;

public class MainModel {
    private String nameItem;
    private int imgl;

    public MainModel(String nameItem, int imgl) {
        this.nameItem = nameItem;
        this.imgl = imgl;
    }

    public String getNameItem() {
        return nameItem;
    }

    public void setNameItem(String nameItem) {
        this.nameItem = nameItem;
    }

    public int getImgl() {
        return imgl;
    }

    public void setImgl(int imgl) {
        this.imgl = imgl;
    }
}
