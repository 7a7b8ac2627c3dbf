package com.taltaro.aya.APIs.Reciters;

import java.io.Serializable;

/**
 * One reciter. suras is a comma list of 1-based sura numbers ("1,2,114"), and server is the
 * folder URL, without a trailing "/", that holds the files 001.mp3 to 114.mp3.
 * Serializable because it is passed to the suras screen as the extra "MyClass".
 */
public class RecitersItem implements Serializable {
    /**
     * Gson maps these by field name, so renaming a field loses its JSON value.
     */
    private String id;
    private String name;
    private String rewaya;
    private String count;
    /**
     * Each number names a three-digit file: sura 2 is server + "/002.mp3".
     */
    private String suras;
    private String server;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRewaya() {
        return rewaya;
    }

    public String getCount() {
        return count;
    }

    public String getSuras() {
        return suras;
    }

    public String getServer() {
        return server;
    }
}
