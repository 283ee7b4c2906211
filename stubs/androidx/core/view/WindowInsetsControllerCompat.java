// Stand-in for androidx.core:core (WindowInsetsControllerCompat): over the window's WindowInsetsController.
package androidx.core.view;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
    public static final int BEHAVIOR_DEFAULT = WindowInsetsController.BEHAVIOR_DEFAULT;
    public static final int BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE =
            WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE;

    private final Window mWindow;
    private final View mView;

    public WindowInsetsControllerCompat(Window window, View view) {
        mWindow = window;
        mView = view;
    }

    private WindowInsetsController controller() {
        return mWindow.getInsetsController();
    }

    public void show(int types) {
        WindowInsetsController c = controller();
        if (c != null) {
            c.show(types);
        }
    }

    public void hide(int types) {
        WindowInsetsController c = controller();
        if (c != null) {
            c.hide(types);
        }
        if ((types & WindowInsetsCompatTypes.IME) != 0 && mView != null) {
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                    mView.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
            }
        }
    }

    private static final class WindowInsetsCompatTypes {
        static final int IME = android.view.WindowInsets.Type.ime();
    }

    public boolean isAppearanceLightStatusBars() {
        WindowInsetsController c = controller();
        return c != null && (c.getSystemBarsAppearance()
                & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
    }

    public void setAppearanceLightStatusBars(boolean isLight) {
        WindowInsetsController c = controller();
        if (c != null) {
            c.setSystemBarsAppearance(isLight ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
    }

    public boolean isAppearanceLightNavigationBars() {
        WindowInsetsController c = controller();
        return c != null && (c.getSystemBarsAppearance()
                & WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS) != 0;
    }

    public void setAppearanceLightNavigationBars(boolean isLight) {
        WindowInsetsController c = controller();
        if (c != null) {
            c.setSystemBarsAppearance(isLight ? WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS : 0,
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
        }
    }

    public int getSystemBarsBehavior() {
        WindowInsetsController c = controller();
        return c == null ? BEHAVIOR_DEFAULT : c.getSystemBarsBehavior();
    }

    public void setSystemBarsBehavior(int behavior) {
        WindowInsetsController c = controller();
        if (c != null) {
            c.setSystemBarsBehavior(behavior);
        }
    }
}
