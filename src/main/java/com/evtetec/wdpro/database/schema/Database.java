/*
 * Holds a schema version with the tables and index statements registered on it, in the order they
 * were added. The getters hand out immutable copies, so later additions never change a list that
 * was already returned.
 */
package com.evtetec.wdpro.database.schema;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

public class Database {

	public final int version;
	private final List<Table> tables = Lists.newArrayList();
	private final List<String> indexes = Lists.newArrayList();
	
	public Database(int version) {
		this.version = version;
	}

	protected void addIndex(String statement) {
		indexes.add(statement);
	}
	
	protected void addIndexes(List<String> statements) {
		indexes.addAll(statements);
	}
	
	/**
	 * Returning the argument lets the caller keep the table's own subclass type.
	 */
	protected <T extends Table> T addTable(T table) {
		tables.add(table);
		return table;
	}

	public List<String> getIndexes() {
		return ImmutableList.copyOf(indexes);
	}

	public List<Table> getTables() {
		return ImmutableList.copyOf(tables);
	}
}
