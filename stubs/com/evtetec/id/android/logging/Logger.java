// Stand-in for the OneID SDK's internal logger (com.evtetec.id.android.logging.Logger): writes to the
// Android log.
package com.evtetec.id.android.logging;

import android.util.Log;

public class Logger {
    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    public void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
