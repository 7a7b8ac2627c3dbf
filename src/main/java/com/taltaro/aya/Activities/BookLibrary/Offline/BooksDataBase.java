/*
 * Keeps one database instance per process, named "Books-DataBase" and built lazily from the
 * application context. It exposes the BookDao and MarkedEnglishDao through abstract getters that a
 * subclass implements.
 */
package com.taltaro.aya.Activities.BookLibrary.Offline;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.taltaro.aya.Activities.QuranListen.Room.MarkedEnglishDao;

public abstract class BooksDataBase extends RoomDatabase {

    private static BooksDataBase myDataBase;


    public abstract BookDao BookDao();
    public abstract MarkedEnglishDao markedEnglishDao();

    /**
     * Main-thread queries are allowed, and a version change with no migration drops and recreates
     * the tables.
     */
    public static BooksDataBase getInstance(Context mContext){
        if(myDataBase == null){
            myDataBase = Room.databaseBuilder(mContext.getApplicationContext(),BooksDataBase.class,"Books-DataBase")
                    .allowMainThreadQueries().fallbackToDestructiveMigration().build();
        }
        return myDataBase;
    }

}
