/*
 * Mutable holder for a single int, reciterImage, which the constructor sets and one getter and
 * setter expose.
 */
package com.taltaro.aya.Models;

public class ReciterModel {
    private int reciterImage;

    public ReciterModel(int reciterImage) {
        this.reciterImage = reciterImage;
    }

    public int getReciterImage() {
        return reciterImage;
    }

    public void setReciterImage(int reciterImage) {
        this.reciterImage = reciterImage;
    }
}
