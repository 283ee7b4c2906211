/*
 * Static helpers that apply one view operation across a varargs list: hiding views, setting their
 * visibility, removing them from a parent, or assigning a generated id.
 */
package com.evtetec.tdstoo.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static void makeViewsGone(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }


    public static void removeViews(ViewGroup from, View... views) {
        for (View view : views) {
            from.removeView(view);
        }
    }

    public static void setIdToView(final View view) {
        // generateViewId returns an id that does not clash with ids generated at build time.
        final int viewId = View.generateViewId();
        view.setId(viewId);
    }
}
