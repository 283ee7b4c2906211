package apistats

import android.util.Log

/**
 * Logs exceptions the SDK catches and goes on from; nothing is rethrown.
 */
object ExceptionLogger {
    private const val TAG = "apistats"

    @JvmStatic
    fun log(e: Throwable) {
        Log.w(TAG, e.toString())
    }

    @JvmStatic
    fun logException(e: Throwable) {
        Log.e(TAG, "Exception caught by the SDK", e)
    }
}
