package com.obrizo.filterdialog.model;

/**
 * One entry of the filter dialog's list.
 */
public class FilterItem {
    /**
     * Selection compares by identity, so two items with equal names stay distinct.
     */
    private final String name;

    public FilterItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
