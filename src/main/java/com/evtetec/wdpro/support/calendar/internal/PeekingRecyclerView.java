/*
 * Provides a horizontal RecyclerView base in which each item is narrower than the view, so
 * neighbouring items show at the edges. The constructor reads the peek width, then installs a
 * horizontal layout manager and a snap helper. Sizing, margins, snapping and scroll offsets all
 * derive from that one peek value. Items at either end reserve half a peek, inner items a full
 * peek. Focus handling is overridden so that a focused child never makes the list scroll on its
 * own.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Common functionality for peeking RecycleViews.
 */
abstract class PeekingRecyclerView extends RecyclerView implements PeekingLayoutParamsBuilder {

    /**
     * Peek width in pixels; the constructor sets it before anything that reads it is attached.
     */
    private final int peek;

    public PeekingRecyclerView(Context context) {
        this(context, null);
    }

    public PeekingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * getPeekDimension runs inside this constructor, before any subclass field initialisers, so
     * its result must not depend on subclass fields.
     */
    public PeekingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        peek = getResources().getDimensionPixelSize(getPeekDimension());
        peekIntoOtherMonths();
        fixSnapHelper();
    }

    /**
     * Skips snapping when the horizontal snap distance is within a third of the peek.
     */
    private void fixSnapHelper() {
        new LinearSnapHelper() {
            @Nullable
            @Override
            public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
                int[] out = super.calculateDistanceToFinalSnap(layoutManager, targetView);
                // With a peek of 100 px the threshold is 33 (integer division), so a remaining
                // horizontal distance of 30 or -30 becomes 0 and no snap happens, while 40 still
                // snaps.
                if (out != null && Math.abs(out[0]) <= peek / 3) {
                    out[0] = 0;
                }
                return out;
            }
        }.attachToRecyclerView(this);
    }

    private void peekIntoOtherMonths() {
        setLayoutManager(new PeekingLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public View findFocus() {
        // Reports the list itself as the focused view, so callers never get a child from here.
        return this;
    }

    @Override
    public MarginLayoutParams getMarginLayoutParams(int itemSize, int itemHeight) {
        // Example: itemSize 1000 and peek 100 give a width of 900 and a right margin of 50.
        MarginLayoutParams marginLayoutParams = new MarginLayoutParams(itemSize - peek, itemHeight);
        marginLayoutParams.setMargins(0, 0, peek / 2, 0);
        return marginLayoutParams;
    }

    /**
     * @return dimension id for a single peek
     */
    public abstract int getPeekDimension();

    protected boolean isLastChild(final View child) {
        // Needs an adapter to be set, because getAdapter() is dereferenced here.
        return getChildAdapterPosition(child) == getAdapter().getItemCount() - 1;
    }

    private class PeekingLayoutManager extends LinearLayoutManager {

        PeekingLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void measureChildWithMargins(final View child, final int widthUsed, final int heightUsed) {
            // With a peek of 100, the first and last items are measured as if 50 px more were used
            // and inner items as if 100 px more were used, which leaves room for the neighbours to
            // show.
            boolean isFirstOrLastChild = getChildAdapterPosition(child) == 0 || isLastChild(child);
            int tmpWidthUsed = widthUsed
                    + (isFirstOrLastChild ? peek / 2 : peek);
            super.measureChildWithMargins(child, tmpWidthUsed, heightUsed);
        }

        @Override
        public boolean onRequestChildFocus(final RecyclerView parent, final State state, final View child, final View focused) {
            // Returning true tells RecyclerView the focus request is handled, which stops the
            // default scroll that would bring the focused child into view.
            return true;
        }

        @Override
        public void scrollToPosition(int position) {
            // Places the target item half a peek from the start edge, so part of the previous item
            // stays visible.
            scrollToPositionWithOffset(position, peek / 2);
        }
    }
}
