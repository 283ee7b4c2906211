package com.evtetec.wdpro.support.sticky_header;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Static helpers for reading view dimensions; the private constructor prevents instances.
 */
public class DimensionCalculator {

    private DimensionCalculator() {
        // hidden
    }

    private static Rect getMarginRect(ViewGroup.MarginLayoutParams layoutParams) {
        // The Rect holds four margin widths, not coordinates; left 8 and right 8 give Rect(8, 0,
        // 8, 0).
        return new Rect(layoutParams.leftMargin,
                        layoutParams.topMargin,
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin);
    }

    /**
     * Get the margins of a view. Views without margin layout params get an empty rect.
     *
     * @param view the view to read the margins from
     * @return the margins of the view
     */
    public static Rect getMargins(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Layout params without margin support yield all-zero margins.
        Rect margins;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            margins = getMarginRect((ViewGroup.MarginLayoutParams) params);
        } else {
            margins = new Rect();
        }
        return margins;
    }
}
