// Stand-in for the New Relic Android agent (com.newrelic.agent:android-agent), which Maven Central here does
// not serve: monitoring is off, each call does the plain work the agent would have wrapped.
package com.newrelic.agent.android.instrumentation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * Each method runs the matching call on the given SQLiteDatabase and returns its result unchanged,
 * so insert and replace still give -1 on failure and errors still throw.
 */
public final class SQLiteInstrumentation {
    private SQLiteInstrumentation() {
    }

    public static void execSQL(SQLiteDatabase database, String sql) throws SQLException { database.execSQL(sql); }
    public static void execSQL(SQLiteDatabase database, String sql, Object[] bindArgs) throws SQLException { database.execSQL(sql, bindArgs); }
    public static Cursor rawQuery(SQLiteDatabase database, String sql, String[] selectionArgs) { return database.rawQuery(sql, selectionArgs); }
    public static Cursor query(SQLiteDatabase database, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    public static long insert(SQLiteDatabase database, String table, String nullColumnHack, ContentValues values) { return database.insert(table, nullColumnHack, values); }
    public static long replace(SQLiteDatabase database, String table, String nullColumnHack, ContentValues initialValues) { return database.replace(table, nullColumnHack, initialValues); }
    public static int update(SQLiteDatabase database, String table, ContentValues values, String whereClause, String[] whereArgs) { return database.update(table, values, whereClause, whereArgs); }
    public static int delete(SQLiteDatabase database, String table, String whereClause, String[] whereArgs) { return database.delete(table, whereClause, whereArgs); }
}
