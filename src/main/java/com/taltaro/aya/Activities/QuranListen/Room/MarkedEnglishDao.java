/*
 * Declares the reactive store for FullQuranResponseItem rows: an insert that replaces on conflict,
 * a delete by entity, and a query returning every row, each handed back as a deferred Rx result.
 */
package com.taltaro.aya.Activities.QuranListen.Room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.taltaro.aya.Activities.Read.Models.Quran.FullQuranResponseItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface MarkedEnglishDao {

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    Completable addEnglishMark(FullQuranResponseItem quranResponse);

    @Delete
    Completable DeleteEnglishMark(FullQuranResponseItem quranResponse);

    @Query("select * from FullQuranResponseItem;")
    Single<List<FullQuranResponseItem>> getEnglishMarks();

}
