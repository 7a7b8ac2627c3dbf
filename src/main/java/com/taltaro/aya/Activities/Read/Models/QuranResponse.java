/*
 * Holds one verse record that Gson fills from the JSON keys named in the SerializedName
 * annotations, and it can be passed between Android components because it implements Serializable.
 * Callers build it either through the no-argument constructor and setters or through one of the
 * two short constructors, then read it back through plain getters.
 */
package com.taltaro.aya.Activities.Read.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuranResponse implements Serializable {
    @SerializedName("content")
    private String content;
    @SerializedName("translation_id")
    private String translationId;
    @SerializedName("surah_number")
    private int surahNumber;
    @SerializedName("text")
    private String text;
    @SerializedName("verse_number")
    private int verseNumber;
    @SerializedName("translation_en")
    private String translationEn;
    /**
     * Carries no SerializedName annotation, and in this class only setSuraName writes it.
     */
    private String suraName;

    public QuranResponse() {
    }

    /**
     * Fills only verseNumber and content, while the other two-argument constructor takes the same
     * types in swapped order and fills text instead, so argument order decides which text field is
     * set: new QuranResponse(3, "x") sets content, new QuranResponse("x", 3) sets text.
     */
    public QuranResponse(int verseNumber, String content) {
        this.verseNumber = verseNumber;
        this.content = content;
    }

    public QuranResponse(String text, int verseNumber) {
        this.text = text;
        this.verseNumber = verseNumber;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSuraName() {
        return suraName;
    }

    public void setSuraName(String suraName) {
        this.suraName = suraName;
    }

    public void setTranslationId(String translationId) {
        this.translationId = translationId;
    }

    public String getTranslationId() {
        return translationId;
    }

    public void setSurahNumber(int surahNumber) {
        this.surahNumber = surahNumber;
    }

    public int getSurahNumber() {
        return surahNumber;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setVerseNumber(int verseNumber) {
        this.verseNumber = verseNumber;
    }

    public int getVerseNumber() {
        return verseNumber;
    }

    public void setTranslationEn(String translationEn) {
        this.translationEn = translationEn;
    }

    public String getTranslationEn() {
        return translationEn;
    }

    /**
     * Labels values with the JSON key names rather than the field names and leaves out suraName.
     */
    @Override
    public String toString() {
        return
                "QuranResponse{" +
                        "translation_id = '" + translationId + '\'' +
                        ",surah_number = '" + surahNumber + '\'' +
                        ",text = '" + text + '\'' +
                        ",verse_number = '" + verseNumber + '\'' +
                        ",translation_en = '" + translationEn + '\'' +
                        ",content = '" + content + '\'' +
                        "}";
    }
}
