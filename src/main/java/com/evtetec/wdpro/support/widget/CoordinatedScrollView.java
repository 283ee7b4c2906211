package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The dashboard body's scroll view: a NestedScrollView, so its scrolling is passed on to the
 * coordinating parent (the sliding header above it).
 */
public class CoordinatedScrollView extends NestedScrollView {

    public CoordinatedScrollView(Context context) {
        super(context);
    }

    public CoordinatedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
