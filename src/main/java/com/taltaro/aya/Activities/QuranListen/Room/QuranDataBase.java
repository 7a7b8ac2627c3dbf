/*
 * Defines the Room database that holds three entity tables and exposes a DAO getter for each. A
 * single shared instance is kept in a static field and built on the first call to getInstance.
 */
package com.taltaro.aya.Activities.QuranListen.Room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.taltaro.aya.Activities.Read.Models.Quran.FullQuranResponseItem;

@Database(entities = {com.taltaro.werdbooba.Activities.Shekh.Audio.AudioModel.class, OfflineQuranModel.class, FullQuranResponseItem.class}, version = 15, exportSchema = false)
public abstract class QuranDataBase extends RoomDatabase {
    public abstract ShekhDao shekhDao();

    public abstract QuranDao quranDao();

    public abstract maekedQuranDao maekedQuranDao();

    private static QuranDataBase myDataBase;

    // Lazily built singleton; the lock keeps two threads calling at once on first use from each
    // building a database.
    public static synchronized QuranDataBase getInstance(Context mContext) {
        if (myDataBase == null) {
            // Holding the application context keeps this long-lived instance from holding an
            // Activity; fallbackToDestructiveMigration drops and recreates the tables when the
            // version changes without a migration, so stored rows are lost on such an upgrade.
            myDataBase = Room.databaseBuilder(mContext.getApplicationContext(), QuranDataBase.class, "Quran-DataBase")
                    .fallbackToDestructiveMigration()
                    .build();
        }

        return myDataBase;
    }


}
