// Stand-in for androidx.appcompat:appcompat (androidx.appcompat.view.ContextThemeWrapper).
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

/**
 * Extends the framework ContextThemeWrapper, unlike appcompat's class, which extends
 * ContextWrapper directly.
 */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public ContextThemeWrapper() {
        super();
    }

    public ContextThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
