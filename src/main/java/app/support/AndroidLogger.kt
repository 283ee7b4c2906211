/*
 * Sends log messages to the Android system log under one fixed tag, turning each LogLevel into the
 * matching android.util.Log priority. A throwable is first rendered to its full stack-trace text
 * and then goes through the same message path. All instances share one LogLevelMapper held in the
 * companion object.
 */
package app.support

import android.os.Looper
import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import logging.LogLevel

/**
 * Android specific logging implementation
 */
internal class AndroidLogger(
    private val tag: String,
) : Logger {


    /**
     * Writes the trace, including its causes as printStackTrace prints them, into an in-memory
     * buffer and returns that text.
     */
    private fun stackTraceToString(throwable: Throwable) =
        StringWriter().also { writer ->
            throwable.printStackTrace(PrintWriter(writer))
        }.toString()

    private class LogLevelMapper {
        fun toAndroidPriority(logLevel: LogLevel) =
            when (logLevel) {
                LogLevel.Verbose -> Log.VERBOSE
                LogLevel.Debug -> Log.DEBUG
                LogLevel.Info -> Log.INFO
                LogLevel.Warning -> Log.WARN
                LogLevel.Error -> Log.ERROR
            }
    }

    override fun logThrowable(logLevel: LogLevel, throwable: Throwable) =
        logMessage(logLevel, stackTraceToString(throwable))

    override fun logMessage(logLevel: LogLevel, message: String) {
        Log.println(
            levelMapper.toAndroidPriority(logLevel),
            tag,
            message
        )
    }

    /**
     * True only on the thread that owns the main Looper; a thread without a Looper gets null from
     * myLooper, so it returns false.
     */
    override fun isMainThread(): Boolean = Looper.getMainLooper() == Looper.myLooper()

    companion object {
        private val levelMapper = LogLevelMapper()
    }
}
