/*
 * Declares writes and reads on the OfflineQuranModel table: a replacing insert, a delete of all
 * rows, and two list queries, one for every row and one filtered by exact reciterName, all
 * returned as deferred Rx types.
 */
package com.taltaro.aya.Activities.QuranListen.Room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface QuranDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable addSura(OfflineQuranModel offlineQuranModel);
    @Query("DELETE FROM OfflineQuranModel")
    Completable deleteAllQuran();

    @Query("select * from OfflineQuranModel;")
    Single<List<OfflineQuranModel>> getAllSuras();

    @Query("select * from OfflineQuranModel where reciterName == :name")
    Single<List<OfflineQuranModel>> getAllSurasWithName(String name);

}
