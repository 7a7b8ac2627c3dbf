/*
 * Implements the Azkar table's DAO on Room. The constructor builds three statement holders on the
 * same database: an insert-or-replace adapter, a delete-by-key adapter and one reusable delete-all
 * statement. Each write returns a Completable whose callable runs only on subscribe. It runs
 * inside a transaction that commits only if the statement finishes without throwing. getAllAzkar
 * prepares its query once, and its Single turns each cursor row into a SebhaModel, emitting an
 * empty list for an empty table.
 */
package com.taltaro.hadith.Activities.Sebha.Room;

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

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SebhaDao_Impl implements SebhaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SebhaModel> __insertionAdapterOfSebhaModel;

  private final EntityDeletionOrUpdateAdapter<SebhaModel> __deletionAdapterOfSebhaModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAzkar;

  public SebhaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSebhaModel = new EntityInsertionAdapter<SebhaModel>(__db) {
      @Override
      public String createQuery() {
        // The azkar column is the primary key, so a row with the same text is replaced. For
        // example, saving ("X", 3, 33) over a stored ("X", 1, 33) leaves one row with count 3.
        return "INSERT OR REPLACE INTO `Azkar` (`azkar`,`count`,`AllCount`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SebhaModel value) {
        // The column is NOT NULL with no default, so a null text makes the insert fail, and
        // addAllZekr's transaction rolls back.
        if (value.getAzkar() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAzkar());
        }
        stmt.bindLong(2, value.getCount());
        // AllCount is bound as a long here but read back with getInt in getAllAzkar.
        stmt.bindLong(3, value.getAllCount());
      }
    };
    this.__deletionAdapterOfSebhaModel = new EntityDeletionOrUpdateAdapter<SebhaModel>(__db) {
      @Override
      public String createQuery() {
        // Matches on the key alone; the model's counts play no part. A model with no stored row
        // deletes nothing and raises no error.
        return "DELETE FROM `Azkar` WHERE `azkar` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SebhaModel value) {
        if (value.getAzkar() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAzkar());
        }
      }
    };
    // Compiled once and lent out by acquire; deleteAllAzkar must release it after each use.
    this.__preparedStmtOfDeleteAllAzkar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Azkar";
        return _query;
      }
    };
  }

  @Override
  public Completable addAllZekr(final List<SebhaModel> list) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction covers the whole list. If the third of five rows fails, the first two
        // are undone too.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSebhaModel.insert(list);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Commits only if setTransactionSuccessful was reached; after an exception the
          // transaction rolls back and the Completable errors.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteZekr(final SebhaModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSebhaModel.handle(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllAzkar() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAzkar.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released in finally after the transaction ends, so the shared statement returns to the
          // holder even when the delete fails.
          __preparedStmtOfDeleteAllAzkar.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<SebhaModel>> getAllAzkar() {
    final String _sql = "SELECT * FROM Azkar";
    // Acquired once when getAllAzkar is called, not per subscription. Every subscription of the
    // returned Single reuses it until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SebhaModel>>() {
      @Override
      public List<SebhaModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column throws here, and the Single reports it as an error.
          final int _cursorIndexOfAzkar = CursorUtil.getColumnIndexOrThrow(_cursor, "azkar");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfAllCount = CursorUtil.getColumnIndexOrThrow(_cursor, "AllCount");
          // Sized to the row count, so filling the list never grows it.
          final List<SebhaModel> _result = new ArrayList<SebhaModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SebhaModel _item;
            _item = new SebhaModel();
            final String _tmpAzkar;
            if (_cursor.isNull(_cursorIndexOfAzkar)) {
              _tmpAzkar = null;
            } else {
              _tmpAzkar = _cursor.getString(_cursorIndexOfAzkar);
            }
            _item.setAzkar(_tmpAzkar);
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final int _tmpAllCount;
            _tmpAllCount = _cursor.getInt(_cursorIndexOfAllCount);
            _item.setAllCount(_tmpAllCount);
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

  // No type converters are needed, and SebhaDataBase_Impl reports this list for SebhaDao.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
