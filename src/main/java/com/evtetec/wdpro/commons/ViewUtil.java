/*
 * Walks a view tree depth-first and sets the enabled state only on descendants whose class is, or
 * extends, one of the given classes. The root itself is left unchanged, and nested groups are
 * searched whether or not they match.
 */
package com.evtetec.wdpro.commons;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtil {
    private ViewUtil() {
    }

    public static void enableUI(ViewGroup layout, boolean status, Class<?>... exceptions) {
        if (layout != null) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                for (Class<?> exc : exceptions) {
                    if (exc.isAssignableFrom(child.getClass())) {
                        child.setEnabled(status);
                        break;
                    }
                }
                if (child instanceof ViewGroup) {
                    enableUI((ViewGroup) child, status, exceptions);
                }
            }
        }
    }
}
