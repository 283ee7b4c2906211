/*
 * Static pass-throughs to android.util.Log that forward tag, message and throwable unchanged,
 * except for null messages.
 */
package logging;

import android.util.Log;

/** Debug and info logging with an optional throwable, to logcat. */
public final class AppLog {
    private AppLog() {
    }

    public static void d(String tag, String message) {
        // String.valueOf writes a null message as the text "null", so Log always gets a non-null
        // message.
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String message, Throwable error) {
        Log.d(tag, String.valueOf(message), error);
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void i(String tag, String message, Throwable error) {
        Log.i(tag, String.valueOf(message), error);
    }
}
