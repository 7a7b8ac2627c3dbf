/*
 * Stores and reads "marked" FullQuranResponseItem rows in a Room database, one row per item in the
 * FullQuranResponseItem table. The three writes, addMark, DeleteMark and deleteAllMarkedQuran,
 * return Completables whose callables run one statement inside a database transaction. None of
 * that work starts until the Completable is subscribed. getAllMarks returns a Single that reads
 * every row and rebuilds the items. The nested tafsir, asma, ayahs, type and recitation values
 * pass through one shared DateConverter to and from strings, and preBismillah is stored as 1, 0 or
 * NULL.
 */
package com.taltaro.aya.Activities.QuranListen.Room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltaro.aya.Activities.Read.Models.DateConverter;
import com.taltaro.aya.Activities.Read.Models.Quran.Asma;
import com.taltaro.aya.Activities.Read.Models.Quran.AyahsItem;
import com.taltaro.aya.Activities.Read.Models.Quran.FullQuranResponseItem;
import com.taltaro.aya.Activities.Read.Models.Quran.Recitation;
import com.taltaro.aya.Activities.Read.Models.Quran.Tafsir;
import com.taltaro.aya.Activities.Read.Models.Quran.Type;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class maekedQuranDao_Impl implements maekedQuranDao {
  private final RoomDatabase __db;

  // Binds one item per insert. INSERT OR REPLACE means a row that clashes on a unique or primary
  // key is overwritten rather than making the insert fail, so adding the same mark twice leaves
  // one row.
  private final EntityInsertionAdapter<FullQuranResponseItem> __insertionAdapterOfFullQuranResponseItem;

  private final EntityDeletionOrUpdateAdapter<FullQuranResponseItem> __deletionAdapterOfFullQuranResponseItem;

  // Compiled once and handed out through acquire and release, so repeated clear-all calls reuse
  // the same DELETE statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMarkedQuran;

  // One instance serves both bind and the read loop, so each value read back is parsed by the
  // converter that wrote it.
  private final DateConverter __dateConverter = new DateConverter();

  public maekedQuranDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFullQuranResponseItem = new EntityInsertionAdapter<FullQuranResponseItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FullQuranResponseItem` (`number`,`sequence`,`ayahCount`,`tafsir`,`asma`,`ayahs`,`preBismillah`,`type`,`recitation`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FullQuranResponseItem value) {
        // Bind indexes 1 to 9 must follow the column order in createQuery, and the cursor lookups
        // in getAllMarks use the same names. Adding a field means changing all three places.
        stmt.bindLong(1, value.getNumber());
        stmt.bindLong(2, value.getSequence());
        stmt.bindLong(3, value.getAyahCount());
        final String _tmp = __dateConverter.fromTafserToString(value.getTafsir());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = __dateConverter.fromAsmaToString(value.getAsma());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __dateConverter.fromListOfAyaToString(value.getAyahs());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // Keeps the Boolean tri-state: null is written as SQL NULL so the read side can restore
        // null, while true becomes 1 and false becomes 0.
        final Integer _tmp_3 = value.getPreBismillah() == null ? null : (value.getPreBismillah() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        final String _tmp_4 = __dateConverter.fromTypeToType(value.getType());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        final String _tmp_5 = __dateConverter.fromRecitationToString(value.getRecitation());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
      }
    };
    // Only number is bound, so a delete removes whatever row has that number, whatever the other
    // fields of the passed item hold.
    this.__deletionAdapterOfFullQuranResponseItem = new EntityDeletionOrUpdateAdapter<FullQuranResponseItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FullQuranResponseItem` WHERE `number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FullQuranResponseItem value) {
        stmt.bindLong(1, value.getNumber());
      }
    };
    this.__preparedStmtOfDeleteAllMarkedQuran = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FullQuranResponseItem";
        return _query;
      }
    };
  }

  @Override
  public Completable addMark(final FullQuranResponseItem quranResponse) {
    // fromCallable defers the insert until subscription and turns a thrown exception into an
    // onError signal. The Void result must be null.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction is begun, the insert runs and it is marked successful, then ended in
        // finally. If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
        // the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFullQuranResponseItem.insert(quranResponse);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable DeleteMark(final FullQuranResponseItem quranResponse) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A row whose number is missing matches nothing. The delete then changes no rows and the
          // Completable still completes.
          __deletionAdapterOfFullQuranResponseItem.handle(quranResponse);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllMarkedQuran() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction starts and released in finally after
        // endTransaction, so it is returned to the shared slot even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMarkedQuran.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllMarkedQuran.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<FullQuranResponseItem>> getAllMarks() {
    final String _sql = "select * from FullQuranResponseItem;";
    // The query object is acquired when getAllMarks is called, not on subscription. It is released
    // only in the callable's finalize, so every subscription to the same Single reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<FullQuranResponseItem>>() {
      @Override
      public List<FullQuranResponseItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name once per query, before the loop. A missing column
          // throws here instead of producing wrong values.
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfAyahCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ayahCount");
          final int _cursorIndexOfTafsir = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir");
          final int _cursorIndexOfAsma = CursorUtil.getColumnIndexOrThrow(_cursor, "asma");
          final int _cursorIndexOfAyahs = CursorUtil.getColumnIndexOrThrow(_cursor, "ayahs");
          final int _cursorIndexOfPreBismillah = CursorUtil.getColumnIndexOrThrow(_cursor, "preBismillah");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecitation = CursorUtil.getColumnIndexOrThrow(_cursor, "recitation");
          // Pre-sized to the row count. An empty table never enters the loop and returns an empty
          // list.
          final List<FullQuranResponseItem> _result = new ArrayList<FullQuranResponseItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FullQuranResponseItem _item;
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final int _tmpSequence;
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            final int _tmpAyahCount;
            _tmpAyahCount = _cursor.getInt(_cursorIndexOfAyahCount);
            final Tafsir _tmpTafsir;
            final String _tmp;
            // Each nullable text column is checked with isNull before getString, and a null is
            // passed on to the converter unchanged.
            if (_cursor.isNull(_cursorIndexOfTafsir)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTafsir);
            }
            _tmpTafsir = __dateConverter.fromStringToTafsir(_tmp);
            final Asma _tmpAsma;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAsma)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAsma);
            }
            _tmpAsma = __dateConverter.fromStringToAsma(_tmp_1);
            final List<AyahsItem> _tmpAyahs;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAyahs)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAyahs);
            }
            _tmpAyahs = __dateConverter.fromStringToListOfAya(_tmp_2);
            final Boolean _tmpPreBismillah;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPreBismillah)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfPreBismillah);
            }
            // Any nonzero stored value reads as true. For example, 1 gives true, 0 gives false and
            // NULL gives null, which mirrors the write in bind.
            _tmpPreBismillah = _tmp_3 == null ? null : _tmp_3 != 0;
            final Type _tmpType;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __dateConverter.fromStringToType(_tmp_4);
            final Recitation _tmpRecitation;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRecitation)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRecitation);
            }
            _tmpRecitation = __dateConverter.fromStringToRecitation(_tmp_5);
            // The arguments follow the constructor's parameter order, which matches the column
            // order used in the insert.
            _item = new FullQuranResponseItem(_tmpNumber,_tmpSequence,_tmpAyahCount,_tmpTafsir,_tmpAsma,_tmpAyahs,_tmpPreBismillah,_tmpType,_tmpRecitation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a converter exception in the middle of the loop
          // does not leak it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no converter classes to supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
