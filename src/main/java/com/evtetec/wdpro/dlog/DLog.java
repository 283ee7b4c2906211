package com.evtetec.wdpro.dlog;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Debug log of the wdpro libraries. Messages are format strings (String.format) with their
 * arguments; an optional throwable goes first. The int form takes how many extra stack frames to
 * skip when naming the caller.
 */
public final class DLog {

    private static final String DEFAULT_TAG = "DLog";

    private DLog() {
    }

    public static void d(String message, Object... args) {
        log(Log.DEBUG, 0, null, message, args);
    }

    public static void d(Throwable t, String message, Object... args) {
        log(Log.DEBUG, 0, t, message, args);
    }

    public static void i(String message, Object... args) {
        log(Log.INFO, 0, null, message, args);
    }

    public static void i(Throwable t, String message, Object... args) {
        log(Log.INFO, 0, t, message, args);
    }

    public static void w(String message, Object... args) {
        log(Log.WARN, 0, null, message, args);
    }

    public static void w(Throwable t, String message, Object... args) {
        log(Log.WARN, 0, t, message, args);
    }

    public static void e(String message, Object... args) {
        log(Log.ERROR, 0, null, message, args);
    }

    public static void e(Throwable t, String message, Object... args) {
        log(Log.ERROR, 0, t, message, args);
    }

    public static void e(int depth, Throwable t, String message, Object... args) {
        log(Log.ERROR, depth, t, message, args);
    }

    private static void log(int priority, int depth, Throwable t, String message, Object... args) {
        String text = format(message, args);
        if (t != null) {
            text = text + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, callerTag(depth), text);
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            return String.format(Locale.US, message, args);
        } catch (IllegalFormatException e) {
            StringBuilder sb = new StringBuilder(message);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }

    /** Simple name of the class that called DLog, skipping depth more frames. */
    private static String callerTag(int depth) {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        int index = 3 + Math.max(depth, 0);
        if (index >= trace.length) {
            return DEFAULT_TAG;
        }
        String name = trace[index].getClassName();
        name = name.substring(name.lastIndexOf('.') + 1);
        int inner = name.indexOf('$');
        if (inner > 0) {
            name = name.substring(0, inner);
        }
        return name.length() > 23 ? name.substring(0, 23) : name;
    }
}
