package logging

import android.util.Log

/**
 * Writes the library's diagnostic messages to the platform log.
 */
object LogSource {
    private const val TAG = "LogSource"

    @JvmStatic
    fun log(message: String) {
        Log.w(TAG, message)
    }
}
