package com.taltaro.aya.APIs.RadioResponse;

import java.util.List;

/**
 * The radio channel file: {"radios": [ {"name": ..., "url": ...}, ... ]}.
 */
public class RadiosResponse {
    /**
     * Null when the JSON has no "radios" key. RadioAdapter accepts null.
     */
    private List<RadiosItem> radios;

    public List<RadiosItem> getRadios() {
        return radios;
    }
}
