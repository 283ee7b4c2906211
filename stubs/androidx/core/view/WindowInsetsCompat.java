// Stand-in for androidx.core:core (WindowInsetsCompat): wraps android.view.WindowInsets.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class WindowInsetsCompat {
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(WindowInsets.CONSUMED);

    private final WindowInsets mInsets;

    private WindowInsetsCompat(WindowInsets insets) {
        mInsets = insets;
    }

    public WindowInsetsCompat(WindowInsetsCompat other) {
        mInsets = other == null ? null : other.mInsets == null ? null : new WindowInsets(other.mInsets);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
        // In this stub a null insets argument is wrapped, leaving a compat object whose getters
        // give Insets.NONE; androidx rejects null with a NullPointerException.
        return new WindowInsetsCompat(insets);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        return new WindowInsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return mInsets;
    }

    public Insets getInsets(int typeMask) {
        if (mInsets == null) {
            return Insets.NONE;
        }
        return Insets.toCompatInsets(mInsets.getInsets(typeMask));
    }

    public Insets getInsetsIgnoringVisibility(int typeMask) {
        if (mInsets == null) {
            return Insets.NONE;
        }
        return Insets.toCompatInsets(mInsets.getInsetsIgnoringVisibility(typeMask));
    }

    public boolean isVisible(int typeMask) {
        return mInsets != null && mInsets.isVisible(typeMask);
    }

    public int getSystemWindowInsetLeft() {
        return getInsets(Type.systemBars()).left;
    }

    public int getSystemWindowInsetTop() {
        return getInsets(Type.systemBars()).top;
    }

    public int getSystemWindowInsetRight() {
        return getInsets(Type.systemBars()).right;
    }

    public int getSystemWindowInsetBottom() {
        return getInsets(Type.systemBars()).bottom;
    }

    public boolean isConsumed() {
        return mInsets == null || mInsets.isConsumed();
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        // This stub returns the shared fully consumed instance, unlike androidx, which returns a
        // copy with only the system window insets consumed and the other insets kept.
        return CONSUMED;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsCompat && java.util.Objects.equals(mInsets, ((WindowInsetsCompat) o).mInsets);
    }

    @Override
    public int hashCode() {
        return mInsets == null ? 0 : mInsets.hashCode();
    }

    public static final class Type {
        private Type() {
        }

        public static int statusBars() {
            return WindowInsets.Type.statusBars();
        }

        public static int navigationBars() {
            return WindowInsets.Type.navigationBars();
        }

        public static int captionBar() {
            return WindowInsets.Type.captionBar();
        }

        public static int ime() {
            return WindowInsets.Type.ime();
        }

        public static int systemGestures() {
            return WindowInsets.Type.systemGestures();
        }

        public static int tappableElement() {
            return WindowInsets.Type.tappableElement();
        }

        public static int displayCutout() {
            return WindowInsets.Type.displayCutout();
        }

        public static int systemBars() {
            return WindowInsets.Type.systemBars();
        }
    }
}
