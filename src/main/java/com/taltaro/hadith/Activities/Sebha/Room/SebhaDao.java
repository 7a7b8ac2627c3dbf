package com.taltaro.hadith.Activities.Sebha.Room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The rosary's saved azkar. Java, so that Kotlin reads getAllAzkar() as the property allAzkar.
 */
@Dao
public interface SebhaDao {

    /**
     * REPLACE, because the same azkar are saved again on every back press.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable addAllZekr(List<SebhaModel> list);

    /**
     * Matches on the primary key azkar. If no row has that key, nothing is deleted and no error is
     * raised.
     */
    @Delete
    Completable deleteZekr(SebhaModel model);

    @Query("DELETE FROM Azkar")
    Completable deleteAllAzkar();

    /**
     * Emits an empty list when the table has no rows.
     */
    @Query("SELECT * FROM Azkar")
    Single<List<SebhaModel>> getAllAzkar();
}
