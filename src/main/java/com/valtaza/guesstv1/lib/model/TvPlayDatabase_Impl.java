/*
 * Room's concrete database for TvPlayDatabase. On a fresh file it creates the zwmodel and jiedu
 * tables. On open it checks an existing file's columns against the expected layout. It lazily
 * creates one DAO implementation of each kind bound to itself. createOpenHelper wires these
 * callbacks into the SQLite open helper that Room drives, and createInvalidationTracker registers
 * both tables for change tracking.
 */
package com.valtaza.guesstv1.lib.model;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TvPlayDatabase_Impl extends TvPlayDatabase {
  // volatile so the unlocked first null check in getTvPlayDao sees a fully constructed DAO.
  public volatile TvPlayDao _tvPlayDao;

  public volatile TvPlayExplainDao _tvPlayExplainDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version. The first hash string passed at the end is
    // the same one createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and nullability here must agree with onValidateSchema and with the cursor
        // reads in TvPlayDaoImpl. Only id and type are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `zwmodel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `title` TEXT, `path` TEXT, `optiona` TEXT, `optionb` TEXT, `optionc` TEXT, `optiond` TEXT, `content` INTEGER, `typename` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `jiedu` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `miaoshu` TEXT, `title` TEXT, `type` TEXT, `content` TEXT)");
        // Row id 42 holds the identity hash, which Room reads back when the file is opened later.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1828e27c533625aa6eddffab205e5561')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive fallback. Both tables are dropped first, then each registered
        // callback is told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `zwmodel`");
        _db.execSQL("DROP TABLE IF EXISTS `jiedu`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so the invalidation tracker setup and the registered callbacks
        // all see the open connection.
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
        // Clears Room's FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected zwmodel layout: 10 columns, with id as primary key position 1. It
        // then compares that layout with the table info read from the file. Any difference fails,
        // and the message shows both layouts.
        final HashMap<String, TableInfo.Column> _columnsZwmodel = new HashMap<String, TableInfo.Column>(10);
        _columnsZwmodel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZwmodel.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZwmodel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZwmodel.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZwmodel.put("optiona", new TableInfo.Column("optiona", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZwmodel.put("optionb", new TableInfo.Column("optionb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZwmodel.put("optionc", new TableInfo.Column("optionc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZwmodel.put("optiond", new TableInfo.Column("optiond", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZwmodel.put("content", new TableInfo.Column("content", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZwmodel.put("typename", new TableInfo.Column("typename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZwmodel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZwmodel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZwmodel = new TableInfo("zwmodel", _columnsZwmodel, _foreignKeysZwmodel, _indicesZwmodel);
        final TableInfo _existingZwmodel = TableInfo.read(_db, "zwmodel");
        if (! _infoZwmodel.equals(_existingZwmodel)) {
          return new RoomOpenHelper.ValidationResult(false, "zwmodel(com.valtaza.guesstv1.lib.model.TvPlayBean).\n"
                  + " Expected:\n" + _infoZwmodel + "\n"
                  + " Found:\n" + _existingZwmodel);
        }
        // The same check for jiedu. Here the type column is TEXT, unlike the INTEGER type column
        // in zwmodel.
        final HashMap<String, TableInfo.Column> _columnsJiedu = new HashMap<String, TableInfo.Column>(6);
        _columnsJiedu.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJiedu.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJiedu.put("miaoshu", new TableInfo.Column("miaoshu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJiedu.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJiedu.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJiedu.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJiedu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJiedu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJiedu = new TableInfo("jiedu", _columnsJiedu, _foreignKeysJiedu, _indicesJiedu);
        final TableInfo _existingJiedu = TableInfo.read(_db, "jiedu");
        if (! _infoJiedu.equals(_existingJiedu)) {
          return new RoomOpenHelper.ValidationResult(false, "jiedu(com.valtaza.guesstv1.lib.model.TvPlayExplainBean).\n"
                  + " Expected:\n" + _infoJiedu + "\n"
                  + " Found:\n" + _existingJiedu);
        }
        // Both tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1828e27c533625aa6eddffab205e5561", "6e258dab88831a785e79af8e2959978a");
    // Passes the configured file name and this callback to the helper factory held in the
    // configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty; zwmodel and jiedu are the
    // observed tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "zwmodel","jiedu");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls unless main-thread queries were allowed at build time, as
    // DatabaseHolder does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so they commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `zwmodel`");
      _db.execSQL("DELETE FROM `jiedu`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint flushes the deletes into the main file.
      // VACUUM cannot run inside a transaction, so it runs only when no outer transaction is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO needs type converters, so each one maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TvPlayDao.class, Collections.emptyList());
    _typeConvertersMap.put(TvPlayExplainDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the migration list below are both empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // The volatile read skips locking once the field is set. Inside the lock the field is checked
  // again, so threads that race on the first call still share one TvPlayDaoImpl bound to this
  // database.
  @Override
  public TvPlayDao getTvPlayDao() {
    if (_tvPlayDao != null) {
      return _tvPlayDao;
    } else {
      synchronized(this) {
        if(_tvPlayDao == null) {
          _tvPlayDao = new TvPlayDaoImpl(this);
        }
        return _tvPlayDao;
      }
    }
  }

  // The same lazy pattern for the jiedu DAO, locking on the same instance as getTvPlayDao.
  @Override
  public TvPlayExplainDao getTvPlayExplainDao() {
    if (_tvPlayExplainDao != null) {
      return _tvPlayExplainDao;
    } else {
      synchronized(this) {
        if(_tvPlayExplainDao == null) {
          _tvPlayExplainDao = new TvPlayExplainDaoImpl(this);
        }
        return _tvPlayExplainDao;
      }
    }
  }
}
