/*
 * Room database for the SebhaModel table, built on first use and then reused from a cached field.
 * When the schema version changes without a migration, it drops and recreates the tables.
 */
package com.taltaro.hadith.Activities.Sebha.Room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [SebhaModel::class] ,version = 2)
abstract class SebhaDataBase : RoomDatabase() {
    abstract fun sebahDao(): SebhaDao

    companion object {
        fun getInstance(context: Context): SebhaDataBase {
            if (myDataBase == null) {
                // It is built from the application context, so the cached database does not keep
                // an Activity alive.
                myDataBase = Room
                    .databaseBuilder(
                        context.applicationContext,
                        SebhaDataBase::class.java, "Sebha-DataBase"
                    ).fallbackToDestructiveMigration().build()
            }
            return myDataBase!!
        }

        private var myDataBase: SebhaDataBase? = null
    }
}
