/*
 * Touch listener that sets a TextView's text color from one color resource on press and another on
 * release, cancel or an outside touch.
 */
package com.evtetec.wdpro.support.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Touch listener that changes the text color of a TextView while it is pressed and restores it when released.
 */
public class CtaOnTouchListener implements View.OnTouchListener {
    private final Context context;
    /**
     * touchColor and releaseColor are color resource ids, resolved through ContextCompat.getColor
     * on each event.
     */
    private final int touchColor;
    private final int releaseColor;

    public CtaOnTouchListener(Context context, int touchColor, int releaseColor) {
        this.context = context;
        this.touchColor = touchColor;
        this.releaseColor = releaseColor;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The view must be a TextView, or the casts below throw ClassCastException.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((TextView) view).setTextColor(ContextCompat.getColor(context, touchColor));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                ((TextView) view).setTextColor(ContextCompat.getColor(context, releaseColor));
                break;
            default:
                break;

        }
        // Returning false leaves the event unconsumed, so the view's own click and press handling
        // still runs.
        return false;
    }
}
