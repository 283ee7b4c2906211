/*
 * Carries out HomePageDao on a RoomDatabase. One insertion adapter and one shared delete statement
 * are built in the constructor and reused on every call. A single Gson instance converts the
 * Homepage column in both directions. Each write runs in its own transaction, and getAll hands
 * Room's invalidation tracker a query callable.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtetec.tdstoo.network.models.ocapimodels.Homepage;
import com.google.gson.Gson;

import homepage2.HomePageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to home_page_table (home_page_id INTEGER primary key, home_page TEXT). The stored
 * home page is kept as its JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomePageDao_Impl implements HomePageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomePageEntity> __insertionAdapterOfHomePageEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // The same Gson is used by bind and by the read in getAll, so both directions use one mapping.
  private final Gson __gson = new Gson();

  public HomePageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomePageEntity = new EntityInsertionAdapter<HomePageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `home_page_table` (`home_page_id`,`home_page`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomePageEntity value) {
        // The binds follow the INSERT's placeholders: 1 is home_page_id, and 2 is the home page's
        // JSON, or NULL when there is no home page.
        stmt.bindLong(1, value.getHomePageId());
        if (value.getHomePage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __gson.toJson(value.getHomePage()));
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM home_page_table";
      }
    };
  }

  @Override
  public void insertAll(List<HomePageEntity> homePageEntities) {
    // Throws if called inside one of Room's coroutine-based transactions, where this blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomePageEntity.insert(homePageEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally, so it goes back for reuse even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  // Re-runs the query whenever home_page_table is invalidated.
  @Override
  public LiveData<List<HomePageEntity>> getAll() {
    final String _sql = "SELECT * FROM home_page_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs the query without a wrapping transaction. The callable below is what
    // runs again on each invalidation.
    return __db.getInvalidationTracker().createLiveData(new String[]{"home_page_table"}, false, new Callable<List<HomePageEntity>>() {
      @Override
      public List<HomePageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name on each run, and a missing column throws instead
          // of reading a wrong index.
          final int _cursorIndexOfHomePageId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_page_id");
          final int _cursorIndexOfHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "home_page");
          final List<HomePageEntity> _result = new ArrayList<HomePageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpHomePageId = _cursor.getInt(_cursorIndexOfHomePageId);
            final Homepage _tmpHomePage;
            // A NULL home_page column gives an entity with a null home page instead of being
            // passed to Gson.
            if (_cursor.isNull(_cursorIndexOfHomePage)) {
              _tmpHomePage = null;
            } else {
              _tmpHomePage = __gson.fromJson(_cursor.getString(_cursorIndexOfHomePage), Homepage.class);
            }
            _result.add(new HomePageEntity(_tmpHomePageId, _tmpHomePage));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The acquired query is shared by every run of the callable, so it is released only when
        // the callable is finalized.
        _statement.release();
      }
    });
  }

  // No type converters are listed, since the Gson calls above handle the Homepage column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
