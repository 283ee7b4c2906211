/*
 * Draws line dividers over a RecyclerView's children after the items are drawn, either as
 * horizontal lines under items or as vertical lines between neighbouring items. One drawable,
 * loaded at construction, supplies every line. The chosen constructor fixes the orientation, the
 * extra inset and whether the last item gets a line. On each frame onDrawOver picks one draw
 * method, which recomputes positions from the children attached at that moment, so the lines
 * follow scrolling and translation animations.
 */
package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;

public class LineDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Added before the int cast in dpToPx so that truncation rounds to the nearest pixel; for
     * example 5 dp at density 1.5 gives 7.5 + 0.5 = 8.0, so 8 px rather than 7.
     */
    private static final float ROUND_UP_VALUE = 0.5f;

    public enum LineDividerOrientation {
        VERTICAL, HORIZONTAL;
    }

    /**
     * Number of trailing children that get no horizontal line; drawHorizontalDivider subtracts it
     * from the child count.
     */
    protected static final int AVOID_LAST_DIVIDER_ITEM = 1;

    private final Drawable mDivider;

    /**
     * Extra inset in pixels, at left and right for horizontal lines or at top and bottom for
     * vertical ones; only the padding constructors set it, converting from dp.
     */
    private int mExtraPaddingLeftOrTop = 0;
    private int mExtraPaddingRightOrBottom = 0;

    private LineDividerOrientation lineDividerOrientation = LineDividerOrientation.HORIZONTAL;

    /**
     * 1 leaves the last attached child without a line and 0 draws one under every child; only the
     * horizontal path reads it.
     */
    public int avoidLastDividerItem = AVOID_LAST_DIVIDER_ITEM;

    public LineDividerItemDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
    }

    public LineDividerItemDecoration(Context context, LineDividerOrientation lineDividerOrientation) {
        this(context);
        this.lineDividerOrientation = lineDividerOrientation;
    }

    /**
     * Inset arguments arrive in dp and are converted here; orientation stays horizontal.
     */
    public LineDividerItemDecoration(Context context, int extraPaddingLeftOrTop, int extraPaddingRightOrBottom) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        mExtraPaddingLeftOrTop = dpToPx(extraPaddingLeftOrTop);
        mExtraPaddingRightOrBottom = dpToPx(extraPaddingRightOrBottom);
    }

    public LineDividerItemDecoration(Context context, int extraPaddingLeftOrTop, int extraPaddingRightOrBottom,
                                     boolean showLastDivider) {
        this(context, extraPaddingLeftOrTop, extraPaddingRightOrBottom);
        this.avoidLastDividerItem = showLastDivider ? 0 : AVOID_LAST_DIVIDER_ITEM;
    }

    public LineDividerItemDecoration(Context context, int extraPaddingLeftOrTop, int extraPaddingRightOrBottom,
                                     LineDividerOrientation lineDividerOrientation) {
        this(context, extraPaddingLeftOrTop, extraPaddingRightOrBottom);
        this.lineDividerOrientation = lineDividerOrientation;
    }

    /**
     * Reads the display density from Resources.getSystem(), not from the context passed to the
     * constructor.
     */
    private int dpToPx(int dp) {
        return (int) ((dp * Resources.getSystem().getDisplayMetrics().density) + ROUND_UP_VALUE);
    }

    public void drawHorizontalDivider(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft() + mExtraPaddingLeftOrTop;
        int right = parent.getWidth() - parent.getPaddingRight() - mExtraPaddingRightOrBottom;

        // With one child or none the count is zero or negative, so the loop draws nothing.
        final int childCount = parent.getChildCount() - avoidLastDividerItem;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the rounded translationY keeps the line attached to items that are moving
            // vertically during an animation.
            final int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    protected void drawVerticalDivider(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop() + mExtraPaddingLeftOrTop;
        int bottom = parent.getHeight() - parent.getPaddingBottom() - mExtraPaddingRightOrBottom;

        final int childCount = parent.getChildCount();
        // Stops before the last child because each line needs a following child, so the last child
        // never gets one, whatever avoidLastDividerItem holds.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final View nextChild = parent.getChildAt(i+1);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Midpoint of the gap between the two children, then shifted by the child's right
            // margin; for example right 100 and next left 120 give 110. The drawable's intrinsic
            // height is used as the line's thickness.
            final int startLeft = (child.getRight() + nextChild.getLeft())/2;
            final int left = startLeft + params.rightMargin;
            final int right = left + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    public Drawable getDivider() {
        return mDivider;
    }

    public int getExtraPaddingLeftOrTop() {
        return mExtraPaddingLeftOrTop;
    }

    public int getExtraPaddingRightOrBottom() {
        return mExtraPaddingRightOrBottom;
    }

    /**
     * Drawing in onDrawOver rather than onDraw puts the lines on top of the item views.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (lineDividerOrientation == LineDividerOrientation.HORIZONTAL) {
            drawHorizontalDivider(c, parent);
        } else if (lineDividerOrientation == LineDividerOrientation.VERTICAL) {
            drawVerticalDivider(c, parent);
        }
    }
}
