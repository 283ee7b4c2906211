/*
 * Builds SQL text for one table from the columns and index field lists added to it. It produces a
 * create statement with an implicit autoincrement _id, an insert-or-replace statement with one
 * placeholder per column, and one create-index statement per addIndex call. Columns are numbered
 * in the order they are added, and that order fixes both the column name list and the placeholder
 * positions used for binding.
 */
package com.evtetec.wdpro.database.schema;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Predicates;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class Table {
	public final String name;
	private String constraints;
	private final List<Column> columns = Lists.newArrayList();
	private final List<String> indexFields = Lists.newArrayList();
	/**
	 * This is only the builder's starting capacity, and StringBuilder grows past it as needed.
	 */
	private static final int BUILDER_SIZE = 50;

	Table(String name, String constraints) {
		this.name = name;
		this.constraints = constraints;
	}

	Table(String name) {
		this.name = name;
	}

	/**
	 * Gives name-type pairs such as number TEXT,exp TEXT and skips null entries; a null or empty
	 * list gives null.
	 */
	public static String getColumnInsertionQuery(List<Column> columns) {
		if (columns == null || columns.isEmpty()) {
			return null;
		}

		return Joiner.on(",").join(
				FluentIterable.from(columns).filter(Predicates.notNull())
						.transform(new Function<Column, String>() {
							@Override
							public String apply(Column column) {
								return column.getColumnName() + " "
										+ column.getColumnType();
							}
						}));

	}

	public static String getCommaSeparatedColumnNames(List<Column> columns) {
		if (columns == null || columns.isEmpty()) {
			return null;
		}
		return Joiner
				.on(",")
				.join(FluentIterable.from(columns).filter(Predicates.notNull())
						.transform(new Function<Column, String>() {
							@Override
							public String apply(Column column) {
								return column.getColumnName();
							}
						}));
	}

	/**
	 * Three elements give ?,?,? with no comma after the last one; only the count matters, not the
	 * contents.
	 */
	public static String getCommaSeparatedQuestionMarks(List<?> list) {
		if (list == null || list.isEmpty()) {
			return null;
		}
		int size = list.size();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < size; i++) {
			sb.append('?');
			if (i < size - 1) {
				sb.append(',');
			}
		}
		return sb.toString();
	}

	protected Column addColumn(String name, String type) {
		// Adding one to the size makes positions 1-based, so the first column added gets 1.
		Column column = new Column(this.name, name, type, columns.size() + 1);
		columns.add(column);
		return column;
	}

	protected void addIndex(Column... columns) {
		// At least one column is required, because columns[0] is read without a check; the field
		// names are stored joined by commas.
		StringBuilder sb = new StringBuilder(columns[0].getColumnName());
		for (int i = 1; i < columns.length; i++) {
			sb.append(',');
			sb.append(columns[i].getColumnName());
		}
		indexFields.add(sb.toString());
	}

	public List<Column> getColumns() {
		return ImmutableList.copyOf(columns);
	}

	public List<String> getCreateIndexesStatement() {
		List<String> list = new ArrayList<String>();
		for (String fields : indexFields) {
			// Fields a,b on table t give CREATE INDEX index_t_on_a_b ON t(a,b);
			list.add(String.format("CREATE INDEX %s ON %s(%s);", "index_"
					+ name + "_on_" + fields.replace(",", "_"), name, fields));
		}
		return list;
	}

	public String getCreateStatement() {
		StringBuilder sb = new StringBuilder(BUILDER_SIZE);
		sb.append("CREATE TABLE IF NOT EXISTS ");
		sb.append(name);
		sb.append("(_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		sb.append(getColumnInsertionQuery(columns));
		if (!Strings.isNullOrEmpty(constraints)) {
			sb.append(',');
			sb.append(constraints);
		}
		sb.append(')');
		return sb.toString();
	}

	public String getInsertStatement() {
		StringBuilder sb = new StringBuilder(BUILDER_SIZE);
		sb.append("INSERT OR REPLACE INTO ");
		sb.append(name);
		sb.append('(');
		sb.append(getCommaSeparatedColumnNames(columns));
		sb.append(") VALUES (");
		// The placeholder count equals the column count, so column k binds at position k.
		sb.append(getCommaSeparatedQuestionMarks(columns));
		sb.append(')');
		return sb.toString();
	}
}
