/*
 * Room DAO that keeps FullQuranResponseItem rows as marks. addMark replaces any row with the same
 * number key, DeleteMark removes the row matching the given item's key, and the last two methods
 * read or clear the whole table through RxJava.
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
public interface maekedQuranDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable addMark(FullQuranResponseItem model);

    @Delete
    Completable DeleteMark(FullQuranResponseItem model);

    @Query("SELECT * FROM FullQuranResponseItem;")
    Single<List<FullQuranResponseItem>> getAllMarks();

    @Query("DELETE FROM FullQuranResponseItem;")
    Completable deleteAllMarkedQuran();
}
