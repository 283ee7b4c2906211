// Stand-in for androidx.appcompat:appcompat (AppCompatDelegate): the process-wide night-mode setting and the
// per-activity delegate (here only the members the app uses). As in appcompat, AppCompatActivity
// hands its content views to its delegate.
package androidx.appcompat.app;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_AUTO_TIME = 0;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_UNSPECIFIED = -100;
    public static final int MODE_NIGHT_AUTO_BATTERY = 3;
    public static final int FEATURE_SUPPORT_ACTION_BAR = 108;
    public static final int FEATURE_SUPPORT_ACTION_BAR_OVERLAY = 109;

    private static int sDefaultNightMode = MODE_NIGHT_UNSPECIFIED;
    private static boolean sCompatVectorFromResourcesEnabled;

    public static void setDefaultNightMode(int mode) {
        sDefaultNightMode = mode;
    }

    public static int getDefaultNightMode() {
        return sDefaultNightMode;
    }

    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
        sCompatVectorFromResourcesEnabled = enabled;
    }

    public static boolean isCompatVectorFromResourcesEnabled() {
        return sCompatVectorFromResourcesEnabled;
    }

    /** Applies a night mode to a configuration (used by AppCompatActivity). */
    static void applyNightMode(Context context, int mode) {
        if (mode == MODE_NIGHT_YES || mode == MODE_NIGHT_NO) {
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            if (uiModeManager != null) {
                uiModeManager.setNightMode(mode == MODE_NIGHT_YES ? UiModeManager.MODE_NIGHT_YES
                        : UiModeManager.MODE_NIGHT_NO);
            }
        }
    }

    static boolean isNight(Configuration configuration) {
        return (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public abstract ActionBar getSupportActionBar();

    public abstract void setLocalNightMode(int mode);

    public abstract int getLocalNightMode();

    public abstract boolean applyDayNight();

    public abstract <T extends android.view.View> T findViewById(int id);

    /** The activity's setContentView and addContentView land here; the default delegate sets them on the window. */
    public abstract void setContentView(int resId);

    public abstract void setContentView(View view);

    public abstract void setContentView(View view, ViewGroup.LayoutParams params);

    public abstract void addContentView(View view, ViewGroup.LayoutParams params);
}
