package app.support

import logging.LogLevel

/**
 * Writes messages and throwables at a level; also tells whether the caller runs on the main thread.
 */
internal interface Logger {
    fun logThrowable(logLevel: LogLevel, throwable: Throwable)

    fun logMessage(logLevel: LogLevel, message: String)

    fun isMainThread(): Boolean
}
