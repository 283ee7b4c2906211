package com.evtetec.wdpro.database;

/**
 * A compiled SQL statement of a DisneyDatabase (DisneyDatabase.compileStatement). No caller uses
 * more than the type.
 */
public interface DisneySqlStatement {
}
