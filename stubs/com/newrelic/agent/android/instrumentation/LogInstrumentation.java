// Stand-in for New Relic's com.newrelic.agent.android.instrumentation.LogInstrumentation:
// the agent's wrappers around android.util.Log, here passing straight to Log.
package com.newrelic.agent.android.instrumentation;

import android.util.Log;

/**
 * Each call forwards to the same android.util.Log method and returns its result; String.valueOf
 * turns a null message into the text null.
 */
public final class LogInstrumentation {
    private LogInstrumentation() {}

    public static int v(String tag, String msg) { return Log.v(tag, String.valueOf(msg)); }
    public static int v(String tag, String msg, Throwable tr) { return Log.v(tag, String.valueOf(msg), tr); }
    public static int d(String tag, String msg) { return Log.d(tag, String.valueOf(msg)); }
    public static int d(String tag, String msg, Throwable tr) { return Log.d(tag, String.valueOf(msg), tr); }
    public static int i(String tag, String msg) { return Log.i(tag, String.valueOf(msg)); }
    public static int i(String tag, String msg, Throwable tr) { return Log.i(tag, String.valueOf(msg), tr); }
    public static int w(String tag, String msg) { return Log.w(tag, String.valueOf(msg)); }
    public static int w(String tag, String msg, Throwable tr) { return Log.w(tag, String.valueOf(msg), tr); }
    public static int w(String tag, Throwable tr) { return Log.w(tag, tr); }
    public static int e(String tag, String msg) { return Log.e(tag, String.valueOf(msg)); }
    public static int e(String tag, String msg, Throwable tr) { return Log.e(tag, String.valueOf(msg), tr); }
}
