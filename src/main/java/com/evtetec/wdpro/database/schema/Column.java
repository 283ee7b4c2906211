/*
 * Describes one column of a table, holding its table name, name, SQL type and 1-based binding
 * position. It reads that column's value from a Cursor by looking the column up by name.
 */
package com.evtetec.wdpro.database.schema;

import android.database.Cursor;

import java.util.Locale;

public class Column {
	private String tableName;
	private String columnName;
	private int index;
	private String type;
	
	Column(String tableName, String columnName, String type, int index) {
		this.tableName = tableName;
		this.columnName = columnName;
		this.index = index;
		this.type = type;
	}
	
	/**
	 * Table.addColumn sets this to the list size plus one, so the first column is 1, which matches
	 * its placeholder position in the insert statement.
	 */
	public int getColumnIndexForBinding() {
		return index;
	}
	
	public String getColumnName() {
		return columnName;
	}
	
	public String getColumnType() {
		return type;
	}
	
	public Double getDouble(Cursor cursor){
		return cursor.getDouble(cursor.getColumnIndex(getColumnName()));		
	}
	
	
	public Long getLong(Cursor cursor){
		return cursor.getLong(cursor.getColumnIndex(getColumnName()));		
	}
	
	/**
	 * For table card and column number this gives card_number, while getQualifiedColumnName gives
	 * card.number.
	 */
	public String getQualifiedAltColumnName() {
		return String.format(Locale.US, "%s_%s", tableName, columnName);
	}
	
	public String getQualifiedColumnName() {
		return String.format(Locale.US, "%s.%s", tableName, columnName);
	}
	
	public String getString(Cursor cursor){
		return cursor.getString(cursor.getColumnIndex(getColumnName()));		
	}

}
