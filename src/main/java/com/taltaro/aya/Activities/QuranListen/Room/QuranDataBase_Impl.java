/*
 * Builds and manages the Room database behind the Quran listening screens: schema version 15 with
 * three tables, OfflineQuranModel, FullQuranResponseItem and AudioModel, plus lazily created DAO
 * objects. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create or drop the
 * tables, forward events to registered callbacks and check an existing file's structure against
 * the expected columns. The identity hash written into room_master_table has to equal the first
 * hash given to RoomOpenHelper, because Room compares the two when the file is opened.
 * createInvalidationTracker and clearAllTables name the same three tables. Every DAO getter uses
 * this database object as its lock.
 */
package com.taltaro.aya.Activities.QuranListen.Room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

public final class QuranDataBase_Impl extends QuranDataBase {
  /**
   * Cached DAO instances. They are volatile so that the unlocked first check in each getter sees
   * an instance that was fully built under the lock.
   */
  private volatile QuranDao _quranDao;

  private volatile maekedQuranDao _maekedQuranDao;

  private volatile ShekhDao _shekhDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 15 is the schema version that RoomOpenHelper compares with the version stored in the file
    // when deciding whether migrations must run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // In OfflineQuranModel only path is NOT NULL, and it is the primary key. The other four
        // columns accept null, which matches the false notNull flags that onValidateSchema
        // expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineQuranModel` (`reciterName` TEXT, `suraName` TEXT, `reciterId` TEXT, `path` TEXT NOT NULL, `count` TEXT, PRIMARY KEY(`path`))");
        // number is the primary key here, and preBismillah is the only column that accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FullQuranResponseItem` (`number` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `ayahCount` INTEGER NOT NULL, `tafsir` TEXT NOT NULL, `asma` TEXT NOT NULL, `ayahs` TEXT NOT NULL, `preBismillah` INTEGER, `type` TEXT NOT NULL, `recitation` TEXT NOT NULL, PRIMARY KEY(`number`))");
        // All four AudioModel columns are NOT NULL and have no default. audioName is the key, so a
        // second row with the same audioName counts as a conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AudioModel` (`audioName` TEXT NOT NULL, `audioPath` TEXT NOT NULL, `shekhName` TEXT NOT NULL, `audioUrl` TEXT NOT NULL, PRIMARY KEY(`audioName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 holds the identity hash. It must match the first hash passed to
        // RoomOpenHelper below, or the open fails its identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb6e4175277a8e1f667a2fc5ebe9e686')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the three entity tables but leaves room_master_table. Registered callbacks are
        // then told about the destructive migration, and createAllTables can rebuild the schema
        // afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `OfflineQuranModel`");
        _db.execSQL("DROP TABLE IF EXISTS `FullQuranResponseItem`");
        _db.execSQL("DROP TABLE IF EXISTS `AudioModel`");
        // mCallbacks is checked for null because no callbacks may have been registered.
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
        // mDatabase is set before the invalidation tracker is initialised, so the tracker works on
        // this open connection. User callbacks run last and see a database that is ready to use.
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
        // Removes full-text-search sync triggers before migrations change tables. No entity here
        // uses full-text search, which is why the shadow table map is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Reads each table's live structure with TableInfo.read and compares it with the expected
      // columns, foreign keys and indices. The first mismatch returns an invalid result that holds
      // both descriptions, and the open then fails. Each Column takes name, type, notNull and
      // primaryKeyPosition, where 1 marks the first key column and 0 means the column is not part
      // of the key.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsOfflineQuranModel = new HashMap<String, TableInfo.Column>(5);
        _columnsOfflineQuranModel.put("reciterName", new TableInfo.Column("reciterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineQuranModel.put("suraName", new TableInfo.Column("suraName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineQuranModel.put("reciterId", new TableInfo.Column("reciterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineQuranModel.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineQuranModel.put("count", new TableInfo.Column("count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets mean the expected table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineQuranModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineQuranModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineQuranModel = new TableInfo("OfflineQuranModel", _columnsOfflineQuranModel, _foreignKeysOfflineQuranModel, _indicesOfflineQuranModel);
        final TableInfo _existingOfflineQuranModel = TableInfo.read(_db, "OfflineQuranModel");
        if (! _infoOfflineQuranModel.equals(_existingOfflineQuranModel)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineQuranModel(com.taltaro.aya.Activities.QuranListen.Room.OfflineQuranModel).\n"
                  + " Expected:\n" + _infoOfflineQuranModel + "\n"
                  + " Found:\n" + _existingOfflineQuranModel);
        }
        // Nine expected columns, matching the CREATE TABLE statement above. number is the key
        // column (position 1), and preBismillah is the only column with notNull false.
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
        // AudioModel expects all four columns to be non-null, with audioName at key position 1.
        final HashMap<String, TableInfo.Column> _columnsAudioModel = new HashMap<String, TableInfo.Column>(4);
        _columnsAudioModel.put("audioName", new TableInfo.Column("audioName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioModel.put("audioPath", new TableInfo.Column("audioPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioModel.put("shekhName", new TableInfo.Column("shekhName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioModel.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioModel = new TableInfo("AudioModel", _columnsAudioModel, _foreignKeysAudioModel, _indicesAudioModel);
        final TableInfo _existingAudioModel = TableInfo.read(_db, "AudioModel");
        if (! _infoAudioModel.equals(_existingAudioModel)) {
          return new RoomOpenHelper.ValidationResult(false, "AudioModel(com.taltaro.werdbooba.Activities.Shekh.Audio.AudioModel).\n"
                  + " Expected:\n" + _infoAudioModel + "\n"
                  + " Found:\n" + _existingAudioModel);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cb6e4175277a8e1f667a2fc5ebe9e686", "f4e1e60c066dc9583f392b137ec7abe5");
    // The database file name comes from configuration.name, and the factory taken from the same
    // configuration creates the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to any of these three tables notify observers. There are no views or shadow tables,
    // so both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OfflineQuranModel","FullQuranResponseItem","AudioModel");
  }

  @Override
  public void clearAllTables() {
    // Clearing blocks on disk work, so calls from the main thread are rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // All three deletes run in one transaction and are committed together.
      _db.execSQL("DELETE FROM `OfflineQuranModel`");
      _db.execSQL("DELETE FROM `FullQuranResponseItem`");
      _db.execSQL("DELETE FROM `AudioModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending pages into the main file.
      // VACUUM then runs only if no outer transaction is still open, because SQLite refuses VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation declares. The
    // database checks these against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(QuranDao.class, QuranDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(maekedQuranDao.class, maekedQuranDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShekhDao.class, ShekhDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation. The fast path returns the cached DAO without locking. Otherwise
   * the null check is repeated under this object's monitor, so two racing threads never create two
   * instances. The other two getters follow the same pattern.
   */
  @Override
  public QuranDao quranDao() {
    if (_quranDao != null) {
      return _quranDao;
    } else {
      synchronized(this) {
        if(_quranDao == null) {
          _quranDao = new QuranDao_Impl(this);
        }
        return _quranDao;
      }
    }
  }

  @Override
  public maekedQuranDao maekedQuranDao() {
    if (_maekedQuranDao != null) {
      return _maekedQuranDao;
    } else {
      synchronized(this) {
        if(_maekedQuranDao == null) {
          _maekedQuranDao = new maekedQuranDao_Impl(this);
        }
        return _maekedQuranDao;
      }
    }
  }

  @Override
  public ShekhDao shekhDao() {
    if (_shekhDao != null) {
      return _shekhDao;
    } else {
      synchronized(this) {
        if(_shekhDao == null) {
          _shekhDao = new ShekhDao_Impl(this);
        }
        return _shekhDao;
      }
    }
  }
}
