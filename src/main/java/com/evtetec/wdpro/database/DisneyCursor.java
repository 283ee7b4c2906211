package com.evtetec.wdpro.database;

/**
 * The rows a DisneyDatabase.rawQuery returns. No caller uses more than the type.
 */
public interface DisneyCursor {
}
