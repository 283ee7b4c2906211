/*
 * Defines the SQLite schema for a single table, home_page_table, at schema version 1, and opens
 * that database through an open helper that creates, drops, checks and tracks the table.
 * createOpenHelper wires a delegate into RoomOpenHelper, and that delegate is called back to
 * create tables, run callbacks and validate the stored schema against the expected one.
 * createInvalidationTracker registers the same table for change notifications, clearAllTables
 * empties it, and sectionContentDao hands out one shared DAO built on this database. Every SQL
 * statement is sent through the instrumentation library's execSQL when the object is a plain
 * SQLiteDatabase, otherwise through SupportSQLiteDatabase.execSQL, with identical SQL in both
 * branches.
 */
package com.evtetec.tdstoo.model.database.home;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.HomePageDao;
import dao.HomePageDao_Impl;

@Instrumented
public final class SectionContentDatabase_Impl extends SectionContentDatabase {
  /**
   * Set once on first request and then reused; volatile so the unlocked read in sectionContentDao
   * sees a fully built instance published by another thread.
   */
  private volatile HomePageDao _homePageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash passed after the delegate is the identity hash, and it must equal the value
    // written into room_master_table below; on open the helper compares the two and refuses a
    // database whose stored hash differs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The cast through Object lets the instanceof check compile, since SupportSQLiteDatabase
        // is an interface the framework SQLiteDatabase class does not implement.
        if ((Object) _db instanceof SQLiteDatabase) {
          // home_page_id is NOT NULL and the sole primary key, while home_page is nullable TEXT;
          // onValidateSchema expects exactly this shape.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `home_page_table` (`home_page_id` INTEGER NOT NULL, `home_page` TEXT, PRIMARY KEY(`home_page_id`))");
        } else {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home_page_table` (`home_page_id` INTEGER NOT NULL, `home_page` TEXT, PRIMARY KEY(`home_page_id`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // INSERT OR REPLACE on fixed id 42 keeps one row, so running creation again overwrites
          // the stored hash instead of failing on a duplicate key.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8cc05989408d25783ae1755971d0cab2')");
        } else {
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8cc05989408d25783ae1755971d0cab2')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `home_page_table`");
        } else {
        _db.execSQL("DROP TABLE IF EXISTS `home_page_table`");
        }
        // mCallbacks stays null when no callbacks were added to the builder, so the loop is
        // guarded.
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
        // mDatabase is stored and the invalidation tracker set up before callbacks run, so a
        // callback's onOpen already sees a ready database.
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
        // Drops any full-text-search sync triggers before migrations run; this schema declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, not-null flag and primary-key position; home_page_id is
        // at key position 1, and 0 marks home_page as outside the key.
        final HashMap<String, TableInfo.Column> _columnsHomePageTable = new HashMap<String, TableInfo.Column>(2);
        _columnsHomePageTable.put("home_page_id", new TableInfo.Column("home_page_id", "INTEGER", true, 1, null, 1));
        _columnsHomePageTable.put("home_page", new TableInfo.Column("home_page", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomePageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomePageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomePageTable = new TableInfo("home_page_table", _columnsHomePageTable, _foreignKeysHomePageTable, _indicesHomePageTable);
        final TableInfo _existingHomePageTable = TableInfo.read(_db, "home_page_table");
        // On a mismatch the result carries both schemas as text, and RoomOpenHelper turns a false
        // result into an IllegalStateException on open.
        if (! _infoHomePageTable.equals(_existingHomePageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "home_page_table(com.evtetec.tdstoo.domain.entities.HomePageEntity).\n"
                  + " Expected:\n" + _infoHomePageTable + "\n"
                  + " Found:\n" + _existingHomePageTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8cc05989408d25783ae1755971d0cab2", "bcf714f16c08a8f109cf50c9141e414b");
    // A null configuration.name yields an in-memory database rather than a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so home_page_table is the only table observers can watch.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "home_page_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed in the
    // configuration.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `home_page_table`");
      } else {
      _db.execSQL("DELETE FROM `home_page_table`");
      }
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction closes even if the DELETE throws; the
      // WAL checkpoint then flushes the log into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already holds an
      // outer one.
      if (!_db.inTransaction()) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        } else {
        _db.execSQL("VACUUM");
        }
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converter classes it needs, so the base class can check those
    // converters were supplied.
    _typeConvertersMap.put(HomePageDao.class, HomePageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so both methods return empty
    // collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public HomePageDao sectionContentDao() {
    // Double-checked locking: the fast path skips the lock, and the second null check inside the
    // lock stops two threads from each building a DAO.
    if (_homePageDao != null) {
      return _homePageDao;
    } else {
      synchronized(this) {
        if(_homePageDao == null) {
          _homePageDao = new HomePageDao_Impl(this);
        }
        return _homePageDao;
      }
    }
  }
}
