/*
 * Room database implementation for the wish list, with two tables: wish_list, keyed by productId,
 * and wish_list_detail, keyed by product_detail_id. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops and validates both tables at schema version 2. Every SQL statement
 * goes through SQLiteInstrumentation when the database object is a framework SQLiteDatabase, and
 * through execSQL otherwise. The invalidation tracker watches both tables, clearAllTables empties
 * them in one transaction, and wishListDao lazily creates one DAO per database instance.
 */
package com.evtetec.tdstoo.model.database;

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

import app.model.WishListDao;
import app.model.WishListDaoImpl;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class WishListDatabase_Impl extends WishListDatabase {
  /**
   * Set lazily by wishListDao. It is volatile so another thread reading it without the lock sees a
   * fully built DAO.
   */
  private volatile WishListDao _wishListDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's 2 is the schema version. The first trailing string is the same value that
    // createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Casting through Object lets the instanceof test compile, because SQLiteDatabase is a
        // final class that SupportSQLiteDatabase does not extend. The same test-and-branch repeats
        // for every statement.
        if ((Object) db instanceof SQLiteDatabase) {
          // productId is the non-null primary key, and itemId may be null.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `wish_list` (`productId` TEXT NOT NULL, `itemId` TEXT, PRIMARY KEY(`productId`))");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `wish_list` (`productId` TEXT NOT NULL, `itemId` TEXT, PRIMARY KEY(`productId`))");
        }
        if ((Object) db instanceof SQLiteDatabase) {
          // The info and personalized values are nullable TEXT columns keyed by product_detail_id.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `wish_list_detail` (`product_detail_id` TEXT NOT NULL, `product_detail_info` TEXT, `product_personalized_values` TEXT, PRIMARY KEY(`product_detail_id`))");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `wish_list_detail` (`product_detail_id` TEXT NOT NULL, `product_detail_info` TEXT, `product_personalized_values` TEXT, PRIMARY KEY(`product_detail_id`))");
        }
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if ((Object) db instanceof SQLiteDatabase) {
          // INSERT OR REPLACE keeps a single master row, holding the string passed to
          // RoomOpenHelper below, however often this runs.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '972df18d82fb996d193d6c5062d50133')");
        } else {
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '972df18d82fb996d193d6c5062d50133')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops both tables, then notifies each registered callback of the destructive migration.
        // mCallbacks is null when none were registered.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `wish_list`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `wish_list`");
        }
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `wish_list_detail`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `wish_list_detail`");
        }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker is set up before user callbacks run,
        // so the callbacks see a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text sync triggers before migrating. Neither table here is declared as
        // full-text.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds.
        // The first mismatch returns a failed result that names the entity class and shows both
        // shapes.
        final HashMap<String, TableInfo.Column> _columnsWishList = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are the name, the type, the not-null flag, the primary-key position (1
        // for the key column, 0 otherwise) and no default value.
        _columnsWishList.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, 1));
        _columnsWishList.put("itemId", new TableInfo.Column("itemId", "TEXT", false, 0, null, 1));
        // The table declares no foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWishList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWishList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWishList = new TableInfo("wish_list", _columnsWishList, _foreignKeysWishList, _indicesWishList);
        final TableInfo _existingWishList = TableInfo.read(db, "wish_list");
        if (!_infoWishList.equals(_existingWishList)) {
          return new RoomOpenHelper.ValidationResult(false, "wish_list(com.evtetec.tdstoo.model.WishListItemHeader).\n"
                  + " Expected:\n" + _infoWishList + "\n"
                  + " Found:\n" + _existingWishList);
        }
        final HashMap<String, TableInfo.Column> _columnsWishListDetail = new HashMap<String, TableInfo.Column>(3);
        _columnsWishListDetail.put("product_detail_id", new TableInfo.Column("product_detail_id", "TEXT", true, 1, null, 1));
        _columnsWishListDetail.put("product_detail_info", new TableInfo.Column("product_detail_info", "TEXT", false, 0, null, 1));
        _columnsWishListDetail.put("product_personalized_values", new TableInfo.Column("product_personalized_values", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWishListDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWishListDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWishListDetail = new TableInfo("wish_list_detail", _columnsWishListDetail, _foreignKeysWishListDetail, _indicesWishListDetail);
        final TableInfo _existingWishListDetail = TableInfo.read(db, "wish_list_detail");
        if (!_infoWishListDetail.equals(_existingWishListDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "wish_list_detail(com.evtetec.tdstoo.model.WishListItemDetail).\n"
                  + " Expected:\n" + _infoWishListDetail + "\n"
                  + " Found:\n" + _existingWishListDetail);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "972df18d82fb996d193d6c5062d50133", "b321b361991faded018e3810450048b2");
    // The helper takes its name from config.name and is created by the configured factory, so both
    // the database file and the SQLite implementation come from the builder's settings.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker observes just the two listed table
    // names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "wish_list","wish_list_detail");
  }

  @Override
  public void clearAllTables() {
    // Room fails this call on the main thread unless the builder allowed main-thread queries,
    // because the work below blocks.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `wish_list`");
      } else {
        _db.execSQL("DELETE FROM `wish_list`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `wish_list_detail`");
      } else {
        _db.execSQL("DELETE FROM `wish_list_detail`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws. Ending without setTransactionSuccessful rolls the deletes
      // back.
      super.endTransaction();
      // The full checkpoint moves write-ahead log contents into the main file. The cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open. Otherwise it shrinks the file after the deletes.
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
    // Maps the DAO interface to the converter classes its implementation reports it needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WishListDao.class, WishListDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migrations, so this set and the migration list below are always empty, and
    // each call returns new mutable collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public WishListDao wishListDao() {
    // Double-checked locking. The unlocked read serves the common case, and the second check under
    // the lock stops two threads that both saw null from building two DAOs.
    if (_wishListDao != null) {
      return _wishListDao;
    } else {
      synchronized(this) {
        if(_wishListDao == null) {
          _wishListDao = new WishListDaoImpl(this);
        }
        return _wishListDao;
      }
    }
  }
}
