package com.taltaro.aya.Models;

/**
 * One settings row: a drawable id for the icon, the title, and the line of details under it.
 */
public class SettingsModel {
    private int icon;
    private String title;
    private String languages;

    /**
     * All three values are fixed here. There are no setters, so a changed row needs a new model.
     */
    public SettingsModel(int icon, String title, String languages) {
        this.icon = icon;
        this.title = title;
        this.languages = languages;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getLanguages() {
        return languages;
    }
}
