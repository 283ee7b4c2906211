package app.util;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

/**
 * Thin logging façade. All output is gated by a flag that is set by
 * {@link #init(Context)}; logging stays disabled until then.
 */
public abstract class DebugLog {

    /**
     * Stays false until init runs, so messages logged earlier are dropped, not buffered.
     */
    private static boolean enabled = false;

    public static void init(Context context) {
        // Calling init again recomputes the flag; the last call wins.
        enabled = DebuggableCheck.isDebuggable(context);
    }

    public static void verbose(String tag, String msg) {
        if (enabled) {
            LogInstrumentation.v(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            LogInstrumentation.d(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            LogInstrumentation.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            LogInstrumentation.e(tag, msg);
        }
    }

    public static void errorWithCause(String tag, String msg, Throwable ex) {
        if (enabled) {
            LogInstrumentation.e(tag, msg, ex);
        }
    }

    /**
     * Unlike the other methods, this logs at info level and splits long text.
     */
    public static void debugLong(String tag, String str) {
        if (enabled) {
            logChunked(tag, str);
        }
    }

    /**
     * Logs {@code msg} at info level in pieces of at most 4000 characters.
     *
     * @param tag the log tag
     * @param msg the message to log
     */
    private static void logChunked(String tag, String msg) {
        // Recurses once per 4000-character piece: a 9000-character message logs 4000, then 4000,
        // then 1000 characters.
        if (msg.length() > 4000) {
            LogInstrumentation.i(tag, msg.substring(0, 4000));
            logChunked(tag, msg.substring(4000));
        } else {
            LogInstrumentation.i(tag, msg);
        }
    }
}
