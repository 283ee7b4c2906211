/*
 * Reads and writes badge_counter rows through Room, keyed by subscriber. Inserts go through an
 * insertion adapter built once in the constructor, which binds the three columns and replaces any
 * existing row with the same key. Lookups by subscriber come in two forms: a one-shot query that
 * returns the entity or null, and a LiveData whose Callable reruns the same query each time the
 * invalidation tracker reports a change to badge_counter. Both turn the cursor's first row into a
 * BadgeCounterEntity and ignore any later rows.
 */
package com.evtetec.wdpro.support.badging;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BadgeCounterDao_Impl implements BadgeCounterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBadgeCounterEntity;

  public BadgeCounterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused for every insert; its statement uses OR REPLACE, so inserting a
    // subscriber that already exists overwrites that row's messages and badgeMessageString.
    this.__insertionAdapterOfBadgeCounterEntity = new EntityInsertionAdapter<BadgeCounterEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `badge_counter` (`subscriber`,`messages`,`badgeMessageString`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BadgeCounterEntity value) {
        // Null strings are bound as SQL NULL instead of going through bindString; the slot numbers
        // 1 to 3 follow the column order in the INSERT text.
        if (value.getSubscriber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubscriber());
        }
        // messages is a primitive int, so it is always bound and needs no null branch.
        stmt.bindLong(2, value.getMessages());
        if (value.getBadgeMessageString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBadgeMessageString());
        }
      }
    };
  }

  @Override
  public void insertBadgeCounter(BadgeCounterEntity badgeCounterEntity) {
    // The insert runs in its own transaction, and setTransactionSuccessful is reached only if
    // insert returns without throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBadgeCounterEntity.insert(badgeCounterEntity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits when marked successful and rolls the insert back
      // otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public BadgeCounterEntity getBadgeCounter(String Subscriber) {
    final String _sql = "SELECT * FROM badge_counter WHERE subscriber = ?";
    // Takes a pooled statement with one argument slot; the finally block releases it after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (Subscriber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Subscriber);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs on the caller's thread and returns an open cursor, so this method blocks
    // until the row is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a missing column throws instead of silently reading the
      // wrong index.
      final int _cursorIndexOfSubscriber = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
      final int _cursorIndexOfBadgeMessageString = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeMessageString");
      final BadgeCounterEntity _result;
      // Only the first row is read, and no match gives null; for example, an unknown subscriber
      // returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpSubscriber;
        if (_cursor.isNull(_cursorIndexOfSubscriber)) {
          _tmpSubscriber = null;
        } else {
          _tmpSubscriber = _cursor.getString(_cursorIndexOfSubscriber);
        }
        final int _tmpMessages;
        _tmpMessages = _cursor.getInt(_cursorIndexOfMessages);
        final String _tmpBadgeMessageString;
        if (_cursor.isNull(_cursorIndexOfBadgeMessageString)) {
          _tmpBadgeMessageString = null;
        } else {
          _tmpBadgeMessageString = _cursor.getString(_cursorIndexOfBadgeMessageString);
        }
        _result = new BadgeCounterEntity(_tmpSubscriber,_tmpMessages,_tmpBadgeMessageString);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<BadgeCounterEntity> getBadgeCounterById(String Subscriber) {
    final String _sql = "SELECT * FROM badge_counter WHERE subscriber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (Subscriber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Subscriber);
    }
    // The Callable runs when the LiveData is observed and again after each change to
    // badge_counter; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"badge_counter"}, false, new Callable<BadgeCounterEntity>() {
      @Override
      public BadgeCounterEntity call() throws Exception {
        // Unlike getBadgeCounter, only the cursor is closed here, because every rerun of this
        // Callable reuses the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSubscriber = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
          final int _cursorIndexOfBadgeMessageString = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeMessageString");
          final BadgeCounterEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpSubscriber;
            if (_cursor.isNull(_cursorIndexOfSubscriber)) {
              _tmpSubscriber = null;
            } else {
              _tmpSubscriber = _cursor.getString(_cursorIndexOfSubscriber);
            }
            final int _tmpMessages;
            _tmpMessages = _cursor.getInt(_cursorIndexOfMessages);
            final String _tmpBadgeMessageString;
            if (_cursor.isNull(_cursorIndexOfBadgeMessageString)) {
              _tmpBadgeMessageString = null;
            } else {
              _tmpBadgeMessageString = _cursor.getString(_cursorIndexOfBadgeMessageString);
            }
            _result = new BadgeCounterEntity(_tmpSubscriber,_tmpMessages,_tmpBadgeMessageString);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is finalized, since any later
      // invalidation may run the query again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Every column maps straight to String or int, so the converter list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
