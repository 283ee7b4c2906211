package apistats

import android.util.Log

/**
 * The SDK's diagnostic log. The SDK's files reach it under several names (SdkLog, SdkLogger,
 * Logger, JournalLog and its DIAGNOSTIC_INSTANCE); all of them write to logcat under one tag.
 */
object SdkLog {
    private const val TAG = "apistats"

    @JvmField val DIAGNOSTIC_INSTANCE: SdkLog = this

    @JvmStatic fun warn(message: String) { Log.w(TAG, message) }

    @JvmStatic fun logError(error: Throwable, message: () -> String) { Log.e(TAG, message(), error) }

    @JvmStatic fun log(where: String, error: Throwable) { Log.e(TAG, where, error) }

    @JvmStatic fun error(code: String, error: Throwable) { Log.e(TAG, code, error) }

    @JvmStatic fun report(message: String) { Log.i(TAG, message) }

    @JvmStatic fun logMessage(message: String) { Log.d(TAG, message) }

    @JvmStatic fun logThrowable(error: Throwable) { Log.e(TAG, error.toString(), error) }

    @JvmStatic fun recordMessage(message: String) = logMessage(message)

    @JvmStatic fun recordException(error: Throwable) = logThrowable(error)

    fun recordDebug(message: String) = logMessage(message)

    fun recordError(error: Throwable) = logThrowable(error)

    fun message(message: String) = logMessage(message)

    fun exception(error: Throwable) = logThrowable(error)
}

/** Logs [error] with the lazily built [message] through [logger]. */
internal fun logError(logger: SdkLog, error: Throwable, message: () -> String) = logger.logError(error, message)

typealias SdkLogger = SdkLog
typealias Logger = SdkLog
typealias JournalLog = SdkLog
