/*
 * Implements the Room database for the single Azkar table. createOpenHelper builds a
 * schema-version-2 delegate that creates, drops and checks the table and passes open, create and
 * destructive-migration events to any registered callbacks. The configuration's factory supplies
 * the SQLite helper. The invalidation tracker watches only Azkar. sebahDao builds one
 * SebhaDao_Impl lazily and gives it to every caller.
 */
package com.taltaro.hadith.Activities.Sebha.Room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SebhaDataBase_Impl extends SebhaDataBase {
  private volatile SebhaDao _sebhaDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is compared with the file's stored version, and the configuration decides how an
    // older file is migrated.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // azkar is the primary key, so each text has one row; all three columns reject NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Azkar` (`azkar` TEXT NOT NULL, `count` INTEGER NOT NULL, `AllCount` INTEGER NOT NULL, PRIMARY KEY(`azkar`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same first string passed to RoomOpenHelper after the
        // delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bed5dae84e60c8f58b4da9c58506f82')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only Azkar, then tells each callback that data was destroyed.
        _db.execSQL("DROP TABLE IF EXISTS `Azkar`");
        // mCallbacks is null when no callback was registered, so each loop checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker set up before the callbacks run, so a callback's
        // queries can already use this instance.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape: in each Column, true marks NOT NULL and the number is the
        // primary-key position. That gives 1 for azkar and 0 for the two counts.
        final HashMap<String, TableInfo.Column> _columnsAzkar = new HashMap<String, TableInfo.Column>(3);
        _columnsAzkar.put("azkar", new TableInfo.Column("azkar", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAzkar.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAzkar.put("AllCount", new TableInfo.Column("AllCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAzkar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAzkar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAzkar = new TableInfo("Azkar", _columnsAzkar, _foreignKeysAzkar, _indicesAzkar);
        final TableInfo _existingAzkar = TableInfo.read(_db, "Azkar");
        // Any difference fails validation with both shapes in the message. For example, a stored
        // table whose count allows NULL differs in notNull and fails.
        if (! _infoAzkar.equals(_existingAzkar)) {
          return new RoomOpenHelper.ValidationResult(false, "Azkar(com.taltaro.hadith.Activities.Sebha.Room.SebhaModel).\n"
                  + " Expected:\n" + _infoAzkar + "\n"
                  + " Found:\n" + _existingAzkar);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4bed5dae84e60c8f58b4da9c58506f82", "fd0a7435a63f26f2b888d4fe838724b0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory chooses the SQLite helper, and Room's callback is attached
    // through _sqliteConfig.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Azkar is the only table whose changes reach observers; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Azkar");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Azkar`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so the write-ahead log is folded into the main file.
      // VACUUM follows only outside a transaction because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SebhaDao.class, SebhaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SebhaDao sebahDao() {
    // Double-checked locking on a volatile field. The first check skips the lock once the DAO
    // exists, and the second stops two threads from each building one.
    if (_sebhaDao != null) {
      return _sebhaDao;
    } else {
      synchronized(this) {
        if(_sebhaDao == null) {
          _sebhaDao = new SebhaDao_Impl(this);
        }
        return _sebhaDao;
      }
    }
  }
}
