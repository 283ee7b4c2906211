/*
 * Builds the Room database that holds the single badge_counter table and hands out its DAO.
 * createOpenHelper passes a RoomOpenHelper delegate for schema version 2 to the configured open
 * helper factory. The delegate creates, drops, validates and opens the tables. Each execSQL call
 * goes through SQLiteInstrumentation when the handle is a platform SQLiteDatabase, and through the
 * support interface otherwise. The invalidation tracker watches badge_counter, which lets the
 * DAO's LiveData rerun its query after writes. The DAO is created once and shared.
 */
package com.evtetec.wdpro.support.badging;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class BadgeCounterDatabase_Impl extends BadgeCounterDatabase {
  // volatile so that the unsynchronised read in badgeCounterDao sees a fully built DAO.
  private volatile BadgeCounterDao _badgeCounterDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2 is the schema version; the two strings after the delegate are identity hashes that Room
    // compares with the one stored in room_master_table to detect a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The cast through Object is needed because SupportSQLiteDatabase and SQLiteDatabase are
        // unrelated types at compile time.
        if ((Object) _db instanceof SQLiteDatabase) {
          // subscriber is a TEXT NOT NULL primary key, which is what makes the DAO's INSERT OR
          // REPLACE keep one row per subscriber.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `badge_counter` (`subscriber` TEXT NOT NULL, `messages` INTEGER NOT NULL, `badgeMessageString` TEXT, PRIMARY KEY(`subscriber`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `badge_counter` (`subscriber` TEXT NOT NULL, `messages` INTEGER NOT NULL, `badgeMessageString` TEXT, PRIMARY KEY(`subscriber`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // room_master_table keeps a single fixed-id row holding the identity hash, so a later
          // open can check whether the stored schema matches.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba223566121929d9cde927583c0a8d8b')");
        } else {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba223566121929d9cde927583c0a8d8b')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `badge_counter`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `badge_counter`");
        }
        // Registered callbacks, if any, are told of the destructive migration only after the table
        // has been dropped.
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
        // The handle is stored and the tracker is set up before user onOpen callbacks run, so
        // those callbacks can already query through this database.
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
        // Removes any FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape: subscriber is TEXT, not null and primary key position 1; messages is
        // INTEGER and not null; badgeMessageString is nullable TEXT; there are no foreign keys or
        // indices.
        final HashMap<String, TableInfo.Column> _columnsBadgeCounter = new HashMap<String, TableInfo.Column>(3);
        _columnsBadgeCounter.put("subscriber", new TableInfo.Column("subscriber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadgeCounter.put("messages", new TableInfo.Column("messages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadgeCounter.put("badgeMessageString", new TableInfo.Column("badgeMessageString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBadgeCounter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBadgeCounter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBadgeCounter = new TableInfo("badge_counter", _columnsBadgeCounter, _foreignKeysBadgeCounter, _indicesBadgeCounter);
        // The live table is read from the file and compared whole; any difference, such as a
        // nullable messages column, gives a failed result whose message shows both shapes.
        final TableInfo _existingBadgeCounter = TableInfo.read(_db, "badge_counter");
        if (! _infoBadgeCounter.equals(_existingBadgeCounter)) {
          return new RoomOpenHelper.ValidationResult(false, "badge_counter(com.evtetec.wdpro.support.badging.BadgeCounterEntity).\n"
                  + " Expected:\n" + _infoBadgeCounter + "\n"
                  + " Found:\n" + _existingBadgeCounter);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ba223566121929d9cde927583c0a8d8b", "37e4907c14cbceddee2e226e0ef464ee");
    // The configured name selects the database file, and the factory from the configuration
    // decides which open helper implementation is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so only
    // badge_counter itself is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "badge_counter");
  }

  @Override
  public void clearAllTables() {
    // Must not run on the main thread. The delete runs in a transaction, and the finally block
    // ends that transaction even if the delete throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `badge_counter`");
      } else {
        _db.execSQL("DELETE FROM `badge_counter`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is forced. When no outer transaction is
      // still open, VACUUM then reclaims the freed space, since VACUUM cannot run inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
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
  public BadgeCounterDao badgeCounterDao() {
    // The fast path skips the lock once the DAO exists; the second null check inside the lock
    // stops two racing threads from each building a DAO.
    if (_badgeCounterDao != null) {
      return _badgeCounterDao;
    } else {
      synchronized(this) {
        if(_badgeCounterDao == null) {
          _badgeCounterDao = new BadgeCounterDao_Impl(this);
        }
        return _badgeCounterDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so the spec map is ignored.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Ties the DAO to its converter list, which is empty.
    _typeConvertersMap.put(BadgeCounterDao.class, BadgeCounterDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
