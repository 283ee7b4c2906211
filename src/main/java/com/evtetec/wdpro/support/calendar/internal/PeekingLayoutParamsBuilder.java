package com.evtetec.wdpro.support.calendar.internal;

import android.view.ViewGroup;

/**
 * Builds the layout params of an item of a peeking list, so its neighbours peek in at the edges.
 */
interface PeekingLayoutParamsBuilder {

    ViewGroup.MarginLayoutParams getMarginLayoutParams(int itemSize, int itemHeight);
}
