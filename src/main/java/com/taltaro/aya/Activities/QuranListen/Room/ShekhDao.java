/*
 * Room DAO for AudioModel rows. It offers an upsert, a delete of every row and two reads returned
 * as RxJava Singles, one filtered by shekhName. Adding an AudioModel whose audioName already
 * exists replaces the old row.
 */
package com.taltaro.aya.Activities.QuranListen.Room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.taltaro.werdbooba.Activities.Shekh.Audio.AudioModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface ShekhDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable addAudio(AudioModel audioModel);

    @Query("DELETE FROM AudioModel")
    Completable deleteAllAudios();

    @Query("select * from AudioModel where shekhName == :shekhName")
    Single<List<AudioModel>> getAllAudioWithShekhName(String shekhName);

    @Query("select * from AudioModel;")
    Single<List<AudioModel>> getAllAudios();
}
