package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Tells whether the app was built debuggable, which is what turns DebugLog on.
 */
public final class DebuggableCheck {

    private DebuggableCheck() {
    }

    public static boolean isDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
