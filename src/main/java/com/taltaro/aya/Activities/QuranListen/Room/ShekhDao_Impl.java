/*
 * Implements ShekhDao on a RoomDatabase by wrapping each SQL operation in an RxJava Completable or
 * Single, so nothing touches the database until subscription. Writes use statements built once in
 * the constructor and run inside a database transaction. Reads bind arguments to a pooled
 * RoomSQLiteQuery and turn each cursor row into an AudioModel by column name.
 */
package com.taltaro.aya.Activities.QuranListen.Room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltaro.werdbooba.Activities.Shekh.Audio.AudioModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ShekhDao_Impl implements ShekhDao {
  /**
   * The database that created this DAO. The insertion adapter and the delete statement below are
   * built once and reused on every call.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AudioModel> __insertionAdapterOfAudioModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAudios;

  public ShekhDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE carries out the REPLACE conflict strategy. bind fills the four
    // placeholders in column order, starting at index 1.
    this.__insertionAdapterOfAudioModel = new EntityInsertionAdapter<AudioModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AudioModel` (`audioName`,`audioPath`,`shekhName`,`audioUrl`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioModel value) {
        // A null getter is bound as SQL NULL. All AudioModel columns are NOT NULL with no default,
        // so SQLite aborts the insert with a constraint error instead of storing null.
        if (value.getAudioName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAudioName());
        }
        if (value.getAudioPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAudioPath());
        }
        if (value.getShekhName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShekhName());
        }
        if (value.getAudioUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAudioUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAllAudios = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AudioModel";
        return _query;
      }
    };
  }

  @Override
  public Completable addAudio(final AudioModel audioModel) {
    // Runs only on subscription. The transaction commits only if insert returns normally. If
    // insert throws, endTransaction rolls back and the exception reaches the subscriber as
    // onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAudioModel.insert(audioModel);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable deleteAllAudios() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // release in finally returns the statement for reuse, even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAudios.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllAudios.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Single<List<AudioModel>> getAllAudioWithShekhName(final String shekhName) {
    // The query is acquired and bound when this method is called, not on subscription, so the
    // shekhName value is fixed at that moment. A null name binds NULL, and because shekhName ==
    // NULL is never true in SQL, the Single then emits an empty list.
    final String _sql = "select * from AudioModel where shekhName == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shekhName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shekhName);
    }
    // createSingle runs the callable on each subscription, so every subscriber re-runs the same
    // bound query.
    return RxRoom.createSingle(new Callable<List<AudioModel>>() {
      @Override
      public List<AudioModel> call() throws Exception {
        // The cursor is closed in finally, so it is released even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name rather than assumed from the order of select *. A
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audioName");
          final int _cursorIndexOfAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPath");
          final int _cursorIndexOfShekhName = CursorUtil.getColumnIndexOrThrow(_cursor, "shekhName");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
          // The list is pre-sized from the row count. A shekhName with no rows gives an empty
          // list, not an error.
          final List<AudioModel> _result = new ArrayList<AudioModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AudioModel _item;
            final String _tmpAudioName;
            if (_cursor.isNull(_cursorIndexOfAudioName)) {
              _tmpAudioName = null;
            } else {
              _tmpAudioName = _cursor.getString(_cursorIndexOfAudioName);
            }
            final String _tmpAudioPath;
            if (_cursor.isNull(_cursorIndexOfAudioPath)) {
              _tmpAudioPath = null;
            } else {
              _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
            }
            final String _tmpShekhName;
            if (_cursor.isNull(_cursorIndexOfShekhName)) {
              _tmpShekhName = null;
            } else {
              _tmpShekhName = _cursor.getString(_cursorIndexOfShekhName);
            }
            final String _tmpAudioUrl;
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null;
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            }
            // The four values go to the constructor in table column order: name, path, shekh name,
            // URL.
            _item = new AudioModel(_tmpAudioName,_tmpAudioPath,_tmpShekhName,_tmpAudioUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<AudioModel>> getAllAudios() {
    final String _sql = "select * from AudioModel;";
    // Same row mapping as getAllAudioWithShekhName, but there are no arguments, so no bind slots
    // are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AudioModel>>() {
      @Override
      public List<AudioModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audioName");
          final int _cursorIndexOfAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPath");
          final int _cursorIndexOfShekhName = CursorUtil.getColumnIndexOrThrow(_cursor, "shekhName");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
          final List<AudioModel> _result = new ArrayList<AudioModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AudioModel _item;
            final String _tmpAudioName;
            if (_cursor.isNull(_cursorIndexOfAudioName)) {
              _tmpAudioName = null;
            } else {
              _tmpAudioName = _cursor.getString(_cursorIndexOfAudioName);
            }
            final String _tmpAudioPath;
            if (_cursor.isNull(_cursorIndexOfAudioPath)) {
              _tmpAudioPath = null;
            } else {
              _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
            }
            final String _tmpShekhName;
            if (_cursor.isNull(_cursorIndexOfShekhName)) {
              _tmpShekhName = null;
            } else {
              _tmpShekhName = _cursor.getString(_cursorIndexOfShekhName);
            }
            final String _tmpAudioUrl;
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null;
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            }
            _item = new AudioModel(_tmpAudioName,_tmpAudioPath,_tmpShekhName,_tmpAudioUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * AudioModel needs no type converters. QuranDataBase_Impl records this empty list for ShekhDao.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
