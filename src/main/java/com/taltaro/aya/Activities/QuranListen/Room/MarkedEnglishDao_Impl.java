/*
 * Persists FullQuranResponseItem rows in SQLite under the MarkedEnglishDao contract. Writes go
 * through two statement adapters built once in the constructor. The insert adapter flattens nested
 * objects into String columns through the shared DateConverter, and the delete adapter matches on
 * number alone. The read runs a fixed SELECT and rebuilds each item with the converter's reverse
 * methods. Each operation is wrapped so its SQL runs only when the returned Completable or Single
 * is subscribed, not when the method is called.
 */
package com.taltaro.aya.Activities.QuranListen.Room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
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
public final class MarkedEnglishDao_Impl implements MarkedEnglishDao {
    // Database that every adapter and query in this class runs against; it must own the
    // FullQuranResponseItem table.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<FullQuranResponseItem> __insertionAdapterOfFullQuranResponseItem;

    private final EntityDeletionOrUpdateAdapter<FullQuranResponseItem> __deletionAdapterOfFullQuranResponseItem;

    // One converter instance serves both the write path (object to String) and the read path
    // (String to object), so each pair of its methods must stay inverses or stored rows will not
    // round-trip.
    private final DateConverter __dateConverter = new DateConverter();

    public MarkedEnglishDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFullQuranResponseItem = new EntityInsertionAdapter<FullQuranResponseItem>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes bind indexes 1 to 9 in bind below, so adding or
                // reordering a column means changing both together; OR REPLACE removes a
                // conflicting row and inserts the new one instead of failing.
                return "INSERT OR REPLACE INTO `FullQuranResponseItem` (`number`,`sequence`,`ayahCount`,`tafsir`,`asma`,`ayahs`,`preBismillah`,`type`,`recitation`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FullQuranResponseItem value) {
                stmt.bindLong(1, value.getNumber());
                stmt.bindLong(2, value.getSequence());
                stmt.bindLong(3, value.getAyahCount());
                final String _tmp;
                // bindString does not accept null, so each converted text value is checked first
                // and NULL is bound in its place.
                _tmp = __dateConverter.fromTafserToString(value.getTafsir());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = __dateConverter.fromAsmaToString(value.getAsma());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = __dateConverter.fromListOfAyaToString(value.getAyahs());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                // The nullable Boolean is stored as an integer: true becomes 1, false 0, and null
                // stays NULL, which the read path maps back the same way.
                final Integer _tmp_3;
                if (value.getPreBismillah() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.getPreBismillah() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = __dateConverter.fromTypeToType(value.getType());
                if (_tmp_4 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_4);
                }
                final String _tmp_5;
                _tmp_5 = __dateConverter.fromRecitationToString(value.getRecitation());
                if (_tmp_5 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_5);
                }
            }
        };
        this.__deletionAdapterOfFullQuranResponseItem = new EntityDeletionOrUpdateAdapter<FullQuranResponseItem>(__db) {
            @Override
            public String createQuery() {
                // Deletion keys on number only, so any item with the same number removes the
                // stored row even if its other fields differ.
                return "DELETE FROM `FullQuranResponseItem` WHERE `number` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FullQuranResponseItem value) {
                stmt.bindLong(1, value.getNumber());
            }
        };
    }

    @Override
    public Completable addEnglishMark(final FullQuranResponseItem quranResponse) {
        // fromCallable defers the insert until subscription, and each new subscriber runs it
        // again.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls back; the exception then reaches the subscriber as onError.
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
    public Completable DeleteEnglishMark(final FullQuranResponseItem quranResponse) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();


                try {
                    // handle returns how many rows were deleted, but the count is dropped, so
                    // deleting an item that is not stored still completes normally.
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
    public Single<List<FullQuranResponseItem>> getEnglishMarks() {
        final String _sql = "select * from FullQuranResponseItem;";
        // The statement is taken from the shared query pool once, when this method is called, and
        // is reused by every subscription to the returned Single until finalize below hands it
        // back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<FullQuranResponseItem>>() {
            @Override
            public List<FullQuranResponseItem> call() throws Exception {
                // The false and null arguments ask for the cursor as it is, without copying it and
                // without a cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved once per query rather than once per row;
                    // getColumnIndexOrThrow throws IllegalArgumentException if a named column is
                    // missing from the result.
                    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                    final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
                    final int _cursorIndexOfAyahCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ayahCount");
                    final int _cursorIndexOfTafsir = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir");
                    final int _cursorIndexOfAsma = CursorUtil.getColumnIndexOrThrow(_cursor, "asma");
                    final int _cursorIndexOfAyahs = CursorUtil.getColumnIndexOrThrow(_cursor, "ayahs");
                    final int _cursorIndexOfPreBismillah = CursorUtil.getColumnIndexOrThrow(_cursor, "preBismillah");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfRecitation = CursorUtil.getColumnIndexOrThrow(_cursor, "recitation");
                    // The list is presized from the row count; an empty table yields an empty list
                    // rather than an error, so the Single still succeeds.
                    final List<FullQuranResponseItem> _result = new ArrayList<FullQuranResponseItem>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FullQuranResponseItem _item;
                        final int _tmpNumber;
                        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                        final int _tmpSequence;
                        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                        final int _tmpAyahCount;
                        _tmpAyahCount = _cursor.getInt(_cursorIndexOfAyahCount);
                        final String _tmp;
                        // Each text column is null-checked before reading, so a NULL cell reaches
                        // the converter as null rather than through getString.
                        if (_cursor.isNull(_cursorIndexOfTafsir)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTafsir);
                        }
                        final Tafsir _tmpTafsir;
                        _tmpTafsir = __dateConverter.fromStringToTafsir(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAsma)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfAsma);
                        }
                        final Asma _tmpAsma;
                        _tmpAsma = __dateConverter.fromStringToAsma(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfAyahs)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfAyahs);
                        }
                        final List<AyahsItem> _tmpAyahs;
                        _tmpAyahs = __dateConverter.fromStringToListOfAya(_tmp_2);
                        final Boolean _tmpPreBismillah;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfPreBismillah)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfPreBismillah);
                        }
                        if (_tmp_3 == null) {
                            _tmpPreBismillah = null;
                        } else {
                            // Any non-zero integer reads back as true: a stored 1 gives true, 0
                            // gives false, and NULL gives null.
                            _tmpPreBismillah = _tmp_3 != 0;
                        }
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfType);
                        }
                        final Type _tmpType;
                        _tmpType = __dateConverter.fromStringToType(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfRecitation)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfRecitation);
                        }
                        final Recitation _tmpRecitation;
                        _tmpRecitation = __dateConverter.fromStringToRecitation(_tmp_5);
                        // Items are built through the nine-argument constructor in column order,
                        // so that constructor's parameter order must match this call.
                        _item = new FullQuranResponseItem(_tmpNumber,_tmpSequence,_tmpAyahCount,_tmpTafsir,_tmpAsma,_tmpAyahs,_tmpPreBismillah,_tmpType,_tmpRecitation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a
                    // conversion throws partway through.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Returns an empty list, so no converter classes are declared as required for this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
