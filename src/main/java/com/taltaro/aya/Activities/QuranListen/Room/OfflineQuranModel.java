/*
 * Holds one row of the OfflineQuranModel table, five String columns keyed by the pair of
 * reciterName and suraName, which QuranDao_Impl writes through the getters and fills through the
 * setters.
 */
package com.taltaro.aya.Activities.QuranListen.Room;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * The composite key allows one row per reciter and sura pair; inserting the same pair again
 * replaces the old row under QuranDao's REPLACE strategy.
 */
@Entity(primaryKeys = {"reciterName","suraName"})
public class OfflineQuranModel {
    // Room declares @NonNull fields as NOT NULL columns.
    @NonNull
    private String reciterName;
    @NonNull
    private String suraName;
    @NonNull
    private String reciterId;
    @NonNull
    private String path;
    @NonNull
    private String count;

    public OfflineQuranModel(String reciterName, String suraName, String reciterId, String path, String count) {
        this.reciterName = reciterName;
        this.suraName = suraName;
        this.reciterId = reciterId;
        this.path = path;
        this.count = count;
    }

    // Leaves count at null.
    public OfflineQuranModel(String reciterName, String suraName, String reciterId, String path) {
        this.reciterName = reciterName;
        this.suraName = suraName;
        this.reciterId = reciterId;
        this.path = path;

    }

    // Used by the read path, which creates an empty model and then fills each field through its
    // setter.
    public OfflineQuranModel() {
    }

    public String getReciterName() {
        return reciterName;
    }

    public void setReciterName(String reciterName) {
        this.reciterName = reciterName;
    }

    public String getSuraName() {
        return suraName;
    }

    public void setSuraName(String suraName) {
        this.suraName = suraName;
    }

    public String getReciterId() {
        return reciterId;
    }

    public void setReciterId(String reciterId) {
        this.reciterId = reciterId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
