// Stand-in for androidx.navigation:navigation-runtime (Navigation): finds the NavController a view or
// activity belongs to (kept as a view tag by NavHostFragment).
package androidx.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

public final class Navigation {
    /** Tag key (an id outside every aapt package). */
    static final int NAV_CONTROLLER_VIEW_TAG = 0x7eff0010;

    private Navigation() {
    }

    public static NavController findNavController(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        if (view == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this Activity");
        }
        NavController navController = findViewNavController(view);
        if (navController == null) {
            throw new IllegalStateException("Activity " + activity + " does not have a NavController set on "
                    + viewId);
        }
        return navController;
    }

    public static NavController findNavController(View view) {
        NavController navController = findViewNavController(view);
        if (navController == null) {
            throw new IllegalStateException("View " + view + " does not have a NavController set");
        }
        return navController;
    }

    public static View.OnClickListener createNavigateOnClickListener(int resId) {
        return createNavigateOnClickListener(resId, null);
    }

    public static View.OnClickListener createNavigateOnClickListener(final int resId, final Bundle args) {
        return view -> findNavController(view).navigate(resId, args);
    }

    public static View.OnClickListener createNavigateOnClickListener(final NavDirections directions) {
        return view -> findNavController(view).navigate(directions);
    }

    public static void setViewNavController(View view, NavController controller) {
        view.setTag(NAV_CONTROLLER_VIEW_TAG, controller);
    }

    private static NavController findViewNavController(View view) {
        View current = view;
        while (current != null) {
            Object tag = current.getTag(NAV_CONTROLLER_VIEW_TAG);
            // Only a NavController stored directly is recognised in this stub, while the library
            // also accepts a WeakReference to a NavController in this tag.
            if (tag instanceof NavController) {
                return (NavController) tag;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
