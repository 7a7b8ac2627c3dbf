package com.taltaro.aya.APIs.RadioResponse;

/**
 * One radio channel: the name shown in the list and the stream URL that is played.
 */
public class RadiosItem {
    /**
     * Gson fills these from "name" and "url". Either one is null when the field is absent.
     */
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
