/*
 * Backs BooksDataBase with a concrete Room database. At schema version 5 it creates, validates and
 * drops two tables, BookModel and FullQuranResponseItem, and hands out one DAO instance of each
 * kind per database object. Opening goes through a RoomOpenHelper whose delegate builds tables on
 * first creation, compares the stored schema with the expected one, and wipes tables on
 * destructive migration. The invalidation tracker watches both tables, and clearAllTables empties
 * them off the main thread.
 */
package com.taltaro.aya.Activities.BookLibrary.Offline;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.taltaro.aya.Activities.QuranListen.Room.MarkedEnglishDao;
import com.taltaro.aya.Activities.QuranListen.Room.MarkedEnglishDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BooksDataBase_Impl extends BooksDataBase {
  // Cached DAOs are volatile so that the unlocked null check in the getters sees a fully built
  // object published by another thread.
  private volatile BookDao _bookDao;

  private volatile MarkedEnglishDao _markedEnglishDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 is the schema version, and the two strings after the delegate are the identity and
    // legacy hashes the helper checks against the stored database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IntBookImage is INTEGER PRIMARY KEY AUTOINCREMENT, which lets the DAO's nullif(?, 0)
        // insert obtain a fresh id; every other BookModel column is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookModel` (`BookName` TEXT, `BookImage` TEXT, `IntBookImage` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pdfUrl` TEXT, `trackUrl` TEXT, `authName` TEXT, `bookSize` TEXT, `pagesNumber` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FullQuranResponseItem` (`number` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `ayahCount` INTEGER NOT NULL, `tafsir` TEXT NOT NULL, `asma` TEXT NOT NULL, `ayahs` TEXT NOT NULL, `preBismillah` INTEGER, `type` TEXT NOT NULL, `recitation` TEXT NOT NULL, PRIMARY KEY(`number`))");
        // Records the identity hash that later opens compare with the one passed to the helper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef2e9a8f37f0689eb638167f0d676421')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on destructive migration, which getInstance enables. Only the two entity tables are
        // dropped here, and registered callbacks are then told of the wipe.
        _db.execSQL("DROP TABLE IF EXISTS `BookModel`");
        _db.execSQL("DROP TABLE IF EXISTS `FullQuranResponseItem`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to registered callbacks; the null check covers the case where no
        // callback list exists.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker set up on it before user
        // callbacks run, so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migration; this schema itself creates no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected BookModel shape: each Column gives its name, SQL type, whether it is NOT NULL,
        // and its position in the primary key, where 0 means it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsBookModel = new HashMap<String, TableInfo.Column>(8);
        _columnsBookModel.put("BookName", new TableInfo.Column("BookName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookModel.put("BookImage", new TableInfo.Column("BookImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookModel.put("IntBookImage", new TableInfo.Column("IntBookImage", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookModel.put("pdfUrl", new TableInfo.Column("pdfUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookModel.put("trackUrl", new TableInfo.Column("trackUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookModel.put("authName", new TableInfo.Column("authName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookModel.put("bookSize", new TableInfo.Column("bookSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookModel.put("pagesNumber", new TableInfo.Column("pagesNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookModel = new TableInfo("BookModel", _columnsBookModel, _foreignKeysBookModel, _indicesBookModel);
        final TableInfo _existingBookModel = TableInfo.read(_db, "BookModel");
        // TableInfo.read describes the table as it exists on disk. Any difference, such as a
        // missing pagesNumber column or a BookName declared NOT NULL, yields an invalid result
        // whose message prints both shapes, and the helper fails the open.
        if (! _infoBookModel.equals(_existingBookModel)) {
          return new RoomOpenHelper.ValidationResult(false, "BookModel(com.taltaro.aya.Activities.BookLibrary.Offline.BookModel).\n"
                  + " Expected:\n" + _infoBookModel + "\n"
                  + " Found:\n" + _existingBookModel);
        }
        // FullQuranResponseItem is checked the same way: every column except preBismillah is NOT
        // NULL, and number alone is the key.
        final HashMap<String, TableInfo.Column> _columnsFullQuranResponseItem = new HashMap<String, TableInfo.Column>(9);
        _columnsFullQuranResponseItem.put("number", new TableInfo.Column("number", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullQuranResponseItem.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullQuranResponseItem.put("ayahCount", new TableInfo.Column("ayahCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullQuranResponseItem.put("tafsir", new TableInfo.Column("tafsir", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullQuranResponseItem.put("asma", new TableInfo.Column("asma", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullQuranResponseItem.put("ayahs", new TableInfo.Column("ayahs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullQuranResponseItem.put("preBismillah", new TableInfo.Column("preBismillah", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullQuranResponseItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullQuranResponseItem.put("recitation", new TableInfo.Column("recitation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFullQuranResponseItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFullQuranResponseItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFullQuranResponseItem = new TableInfo("FullQuranResponseItem", _columnsFullQuranResponseItem, _foreignKeysFullQuranResponseItem, _indicesFullQuranResponseItem);
        final TableInfo _existingFullQuranResponseItem = TableInfo.read(_db, "FullQuranResponseItem");
        if (! _infoFullQuranResponseItem.equals(_existingFullQuranResponseItem)) {
          return new RoomOpenHelper.ValidationResult(false, "FullQuranResponseItem(com.taltaro.aya.Activities.Read.Models.Quran.FullQuranResponseItem).\n"
                  + " Expected:\n" + _infoFullQuranResponseItem + "\n"
                  + " Found:\n" + _existingFullQuranResponseItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ef2e9a8f37f0689eb638167f0d676421", "a76ca9cd52b33558fd0612dbf54f2d06");
    // Wraps the callback in a configuration carrying the builder's context and database name, and
    // lets the configured factory create the actual SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and change notifications are
    // keyed directly by the two table names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BookModel","FullQuranResponseItem");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread, because assertNotMainThread throws otherwise.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BookModel`");
      _db.execSQL("DELETE FROM `FullQuranResponseItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes logged pages back to the main
      // file and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is still
      // open, because SQLite will not vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the converter classes it needs; BookDao's list is empty.
    _typeConvertersMap.put(BookDao.class, BookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MarkedEnglishDao.class, MarkedEnglishDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the fast path returns the cached DAO without locking, and the
  // synchronized recheck ensures that racing threads create only one BookDao_Impl for this
  // database.
  @Override
  public BookDao BookDao() {
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDao_Impl(this);
        }
        return _bookDao;
      }
    }
  }

  @Override
  public MarkedEnglishDao markedEnglishDao() {
    if (_markedEnglishDao != null) {
      return _markedEnglishDao;
    } else {
      synchronized(this) {
        if(_markedEnglishDao == null) {
          _markedEnglishDao = new MarkedEnglishDao_Impl(this);
        }
        return _markedEnglishDao;
      }
    }
  }
}
