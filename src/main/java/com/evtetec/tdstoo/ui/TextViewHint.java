/*
 * TextView that hides itself on attachment, grows vertically from zero when shown, and copies each
 * visibility change onto an optional linked view.
 */
package com.evtetec.tdstoo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class TextViewHint extends TextView {
    View linkedView;


    public TextViewHint(Context context) {
        super(context);
    }

    public TextViewHint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewHint(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Overrides any visibility set in the layout, so the hint stays hidden until code shows
        // it.
        setVisibility(GONE);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView,visibility);

        // The visibility value may belong to an ancestor, since Android also calls this when a
        // parent's visibility changes.
        if (visibility == VISIBLE){
            setScaleY(0);
            animate().scaleY(1);
        }
        if (linkedView != null)
            linkedView.setVisibility(visibility);
    }
}
