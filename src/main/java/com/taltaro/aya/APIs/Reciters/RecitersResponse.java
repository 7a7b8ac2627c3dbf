/*
 * Gson target for the reciters list; the list is null when the JSON has no "reciters" key.
 */
package com.taltaro.aya.APIs.Reciters;

import java.util.List;

/**
 * The reciters file: {"reciters": [ ... ]}.
 */
public class RecitersResponse {
    private List<RecitersItem> reciters;

    public List<RecitersItem> getReciters() {
        return reciters;
    }
}
