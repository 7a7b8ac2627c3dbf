/*
 * Stores and reads OfflineQuranModel rows, one per reciterName and suraName pair, under the
 * QuranDao contract. The constructor prepares an INSERT OR REPLACE adapter and a shared DELETE-all
 * statement once. The two writes run these inside a transaction wrapped in a Completable. The two
 * reads bind a SELECT, map each cursor row onto a fresh model through its setters, and return the
 * list as a Single. No SQL runs until the returned Rx object is subscribed.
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

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class QuranDao_Impl implements QuranDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<OfflineQuranModel> __insertionAdapterOfOfflineQuranModel;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuran;

    public QuranDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOfflineQuranModel = new EntityInsertionAdapter<OfflineQuranModel>(__db) {
            @Override
            public String createQuery() {
                // Because the primary key is reciterName plus suraName, adding the same reciter
                // and sura again overwrites reciterId, path and count rather than failing or
                // duplicating the row.
                return "INSERT OR REPLACE INTO `OfflineQuranModel` (`reciterName`,`suraName`,`reciterId`,`path`,`count`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OfflineQuranModel value) {
                // Each String is null-checked because bindString rejects null; a null field goes
                // to the database as NULL.
                if (value.getReciterName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getReciterName());
                }
                if (value.getSuraName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSuraName());
                }
                if (value.getReciterId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getReciterId());
                }
                if (value.getPath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPath());
                }
                if (value.getCount() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCount());
                }
            }
        };
        // SharedSQLiteStatement compiles the DELETE once and hands it out through acquire and
        // release, so repeated deleteAllQuran calls reuse the same prepared statement.
        this.__preparedStmtOfDeleteAllQuran = new SharedSQLiteStatement(__db)       {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM OfflineQuranModel";
                return _query;
            }
        };
    }

    @Override
    public Completable addSura(final OfflineQuranModel offlineQuranModel) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The transaction makes the insert all-or-nothing: if insert throws,
                // setTransactionSuccessful is skipped, endTransaction rolls back, and the error
                // goes to the subscriber.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfOfflineQuranModel.insert(offlineQuranModel);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteAllQuran() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is acquired before the transaction and released in finally after
                // endTransaction, so it is handed back even when the delete fails.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllQuran.acquire();
                __db.beginTransaction();
                try {
                    // Removes every row for every reciter with no filter; an already empty table
                    // completes normally.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAllQuran.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<List<OfflineQuranModel>> getAllSurasWithName(final String name) {
        // The placeholder is bound below when this method is called, not at subscription time.
        final String _sql = "select * from OfflineQuranModel where reciterName == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name is bound as NULL, and in SQL reciterName == NULL is never true, so that call
        // yields an empty list.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        return RxRoom.createSingle(new Callable<List<OfflineQuranModel>>() {
            @Override
            public List<OfflineQuranModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up once per query; getColumnIndexOrThrow throws
                    // IllegalArgumentException if the result lacks one of the five columns.
                    final int _cursorIndexOfReciterName = CursorUtil.getColumnIndexOrThrow(_cursor, "reciterName");
                    final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "suraName");
                    final int _cursorIndexOfReciterId = CursorUtil.getColumnIndexOrThrow(_cursor, "reciterId");
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    // The list is presized from the cursor's row count; no matching rows gives an
                    // empty list, and the Single still succeeds.
                    final List<OfflineQuranModel> _result = new ArrayList<OfflineQuranModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final OfflineQuranModel _item;
                        // Rows are filled through the no-argument constructor and setters, so the
                        // model must keep a public empty constructor and one setter per column.
                        _item = new OfflineQuranModel();
                        final String _tmpReciterName;
                        // A NULL cell becomes a null field instead of being read with getString.
                        if (_cursor.isNull(_cursorIndexOfReciterName)) {
                            _tmpReciterName = null;
                        } else {
                            _tmpReciterName = _cursor.getString(_cursorIndexOfReciterName);
                        }
                        _item.setReciterName(_tmpReciterName);
                        final String _tmpSuraName;
                        if (_cursor.isNull(_cursorIndexOfSuraName)) {
                            _tmpSuraName = null;
                        } else {
                            _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
                        }
                        _item.setSuraName(_tmpSuraName);
                        final String _tmpReciterId;
                        if (_cursor.isNull(_cursorIndexOfReciterId)) {
                            _tmpReciterId = null;
                        } else {
                            _tmpReciterId = _cursor.getString(_cursorIndexOfReciterId);
                        }
                        _item.setReciterId(_tmpReciterId);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        _item.setPath(_tmpPath);
                        final String _tmpCount;
                        if (_cursor.isNull(_cursorIndexOfCount)) {
                            _tmpCount = null;
                        } else {
                            _tmpCount = _cursor.getString(_cursorIndexOfCount);
                        }
                        _item.setCount(_tmpCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even if mapping a row throws.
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
    public Single<List<OfflineQuranModel>> getAllSuras() {
        // Same mapping as getAllSurasWithName but with no placeholder, so every stored row for
        // every reciter comes back, in whatever order SQLite returns them, since there is no ORDER
        // BY.
        final String _sql = "select * from OfflineQuranModel;";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<OfflineQuranModel>>() {
            @Override
            public List<OfflineQuranModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfReciterName = CursorUtil.getColumnIndexOrThrow(_cursor, "reciterName");
                    final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "suraName");
                    final int _cursorIndexOfReciterId = CursorUtil.getColumnIndexOrThrow(_cursor, "reciterId");
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final List<OfflineQuranModel> _result = new ArrayList<OfflineQuranModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final OfflineQuranModel _item;
                        _item = new OfflineQuranModel();
                        final String _tmpReciterName;
                        if (_cursor.isNull(_cursorIndexOfReciterName)) {
                            _tmpReciterName = null;
                        } else {
                            _tmpReciterName = _cursor.getString(_cursorIndexOfReciterName);
                        }
                        _item.setReciterName(_tmpReciterName);
                        final String _tmpSuraName;
                        if (_cursor.isNull(_cursorIndexOfSuraName)) {
                            _tmpSuraName = null;
                        } else {
                            _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
                        }
                        _item.setSuraName(_tmpSuraName);
                        final String _tmpReciterId;
                        if (_cursor.isNull(_cursorIndexOfReciterId)) {
                            _tmpReciterId = null;
                        } else {
                            _tmpReciterId = _cursor.getString(_cursorIndexOfReciterId);
                        }
                        _item.setReciterId(_tmpReciterId);
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        _item.setPath(_tmpPath);
                        final String _tmpCount;
                        if (_cursor.isNull(_cursorIndexOfCount)) {
                            _tmpCount = null;
                        } else {
                            _tmpCount = _cursor.getString(_cursorIndexOfCount);
                        }
                        _item.setCount(_tmpCount);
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
     * No converter classes are needed, since every column of OfflineQuranModel is a plain String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
