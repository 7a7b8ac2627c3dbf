/*
 * Implements the book DAO on a Room database: addBooks and DeleteBooks each handle a whole list
 * inside one transaction, and getAllBooks maps every BookModel row back into a new object. Insert
 * and delete bind each book's fields into a statement held by an adapter built in the constructor,
 * and both use IntBookImage as the row key. Inserts use INSERT OR REPLACE, so a book whose key
 * already exists overwrites that row.
 */
package com.taltaro.aya.Activities.BookLibrary.Offline;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDao_Impl implements BookDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookModel> __insertionAdapterOfBookModel;

  private final EntityDeletionOrUpdateAdapter<BookModel> __deletionAdapterOfBookModel;

  public BookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookModel = new EntityInsertionAdapter<BookModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a key of 0 into NULL, so SQLite's autoincrement assigns the next id. A book
        // with IntBookImage 0 becomes a new row, while one with IntBookImage 7 replaces any
        // existing row 7. The placeholder order must match the bind indexes below.
        return "INSERT OR REPLACE INTO `BookModel` (`BookName`,`BookImage`,`IntBookImage`,`pdfUrl`,`trackUrl`,`authName`,`bookSize`,`pagesNumber`) VALUES (?,?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookModel value) {
        // Each nullable string is bound with bindNull when absent, because bindString does not
        // accept null; indexes 1 to 8 follow the column list in the query.
        if (value.getBookName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookName());
        }
        if (value.getBookImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookImage());
        }
        // The int key is always bound, and the query's nullif decides whether SQLite keeps it or
        // picks a new one.
        stmt.bindLong(3, value.getIntBookImage());
        if (value.getPdfUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPdfUrl());
        }
        if (value.getTrackUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTrackUrl());
        }
        if (value.getAuthName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuthName());
        }
        if (value.getBookSize() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBookSize());
        }
        if (value.getPagesNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPagesNumber());
        }
      }
    };
    this.__deletionAdapterOfBookModel = new EntityDeletionOrUpdateAdapter<BookModel>(__db) {
      @Override
      public String createQuery() {
        // Only the key matters for deletion: the other fields of the passed book are ignored, and
        // a key with no matching row deletes nothing.
        return "DELETE FROM `BookModel` WHERE `IntBookImage` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookModel value) {
        stmt.bindLong(1, value.getIntBookImage());
      }
    };
  }

  // All mapped fields are String or int, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void addBooks(final List<BookModel> books) {
    // Rejects calls made inside a suspending transaction before a blocking one is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The batch is all or nothing: if the third of three inserts throws, setTransactionSuccessful
    // is skipped and endTransaction in finally rolls back the first two. An empty list commits an
    // empty transaction.
    try {
      __insertionAdapterOfBookModel.insert(books);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteBooks(final List<BookModel> books) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per book; the count of removed rows it returns is
      // discarded.
      __deletionAdapterOfBookModel.handleMultiple(books);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BookModel> getAllBooks() {
    // There is no ORDER BY, so rows arrive in whatever order SQLite returns them.
    final String _sql = "select * from BookModel;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name, so reordered columns still map correctly, and
      // a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "BookName");
      final int _cursorIndexOfBookImage = CursorUtil.getColumnIndexOrThrow(_cursor, "BookImage");
      final int _cursorIndexOfIntBookImage = CursorUtil.getColumnIndexOrThrow(_cursor, "IntBookImage");
      final int _cursorIndexOfPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfUrl");
      final int _cursorIndexOfTrackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trackUrl");
      final int _cursorIndexOfAuthName = CursorUtil.getColumnIndexOrThrow(_cursor, "authName");
      final int _cursorIndexOfBookSize = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSize");
      final int _cursorIndexOfPagesNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pagesNumber");
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<BookModel> _result = new ArrayList<BookModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookModel _item;
        _item = new BookModel();
        final String _tmpBookName;
        // isNull is checked first so a NULL column stays null in the model.
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.setBookName(_tmpBookName);
        final String _tmpBookImage;
        if (_cursor.isNull(_cursorIndexOfBookImage)) {
          _tmpBookImage = null;
        } else {
          _tmpBookImage = _cursor.getString(_cursorIndexOfBookImage);
        }
        _item.setBookImage(_tmpBookImage);
        final int _tmpIntBookImage;
        // There is no null check because IntBookImage is declared NOT NULL in the schema.
        _tmpIntBookImage = _cursor.getInt(_cursorIndexOfIntBookImage);
        _item.setIntBookImage(_tmpIntBookImage);
        final String _tmpPdfUrl;
        if (_cursor.isNull(_cursorIndexOfPdfUrl)) {
          _tmpPdfUrl = null;
        } else {
          _tmpPdfUrl = _cursor.getString(_cursorIndexOfPdfUrl);
        }
        _item.setPdfUrl(_tmpPdfUrl);
        final String _tmpTrackUrl;
        if (_cursor.isNull(_cursorIndexOfTrackUrl)) {
          _tmpTrackUrl = null;
        } else {
          _tmpTrackUrl = _cursor.getString(_cursorIndexOfTrackUrl);
        }
        _item.setTrackUrl(_tmpTrackUrl);
        final String _tmpAuthName;
        if (_cursor.isNull(_cursorIndexOfAuthName)) {
          _tmpAuthName = null;
        } else {
          _tmpAuthName = _cursor.getString(_cursorIndexOfAuthName);
        }
        _item.setAuthName(_tmpAuthName);
        final String _tmpBookSize;
        if (_cursor.isNull(_cursorIndexOfBookSize)) {
          _tmpBookSize = null;
        } else {
          _tmpBookSize = _cursor.getString(_cursorIndexOfBookSize);
        }
        _item.setBookSize(_tmpBookSize);
        final String _tmpPagesNumber;
        if (_cursor.isNull(_cursorIndexOfPagesNumber)) {
          _tmpPagesNumber = null;
        } else {
          _tmpPagesNumber = _cursor.getString(_cursorIndexOfPagesNumber);
        }
        _item.setPagesNumber(_tmpPagesNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, closing the cursor and returning the query object to Room's
      // pool through release.
      _cursor.close();
      _statement.release();
    }
  }
}
