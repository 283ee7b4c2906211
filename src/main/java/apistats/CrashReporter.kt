package apistats

import android.util.Log

/**
 * Reports failures the SDK cannot recover from in place (e.g. while cancelling its init job).
 */
object CrashReporter {
    @JvmStatic
    fun report(e: Throwable) {
        Log.e("apistats", "SDK failure", e)
    }
}
