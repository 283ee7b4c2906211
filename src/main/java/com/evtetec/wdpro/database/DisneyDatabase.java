/*
 * Defines a database abstraction covering compiled statements, raw queries with arguments, plain
 * SQL, row deletion and explicit transaction control.
 */
package com.evtetec.wdpro.database;

public interface DisneyDatabase {

   DisneySqlStatement compileStatement(final String sql);

   DisneyCursor rawQuery(final String sql, final String... selectionArgs);

   void execSQL(final String sql);

   int delete(final String table, final String whereClause, final String... whereArgs);

   void beginTransaction();

   void setTransactionSuccessful();

   void endTransaction();

   boolean inTransaction();
}
