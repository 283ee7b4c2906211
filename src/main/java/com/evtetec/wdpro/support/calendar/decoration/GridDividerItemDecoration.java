/*
 * Draws a seven-column grid of divider lines over a RecyclerView's children and reserves the gaps
 * those lines sit in. getItemOffsets leaves a cellSpan gap to the right of each cell except the
 * seventh column, and below every cell. onDraw then paints into those gaps with one shared
 * drawable: first the full-width row lines, then the column lines. Row and column are taken from
 * each view's index among the currently attached children, not from its adapter position, and the
 * first row of seven gets no per-cell column lines.
 */
package com.evtetec.wdpro.support.calendar.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Cells per row; child index i sits in row i / 7 and column i % 7.
     */
    private static final int COLUMN_COUNT = 7;
    /**
     * Row index of the first row after the header; its last cell gets an extra full-height line on
     * its right.
     */
    private static final int SECOND_ROW = 1;

    private final Drawable dividerDrawable;
    /**
     * Gap thickness in pixels between cells, used both for the offsets and as the width of the
     * column lines.
     */
    private final int cellSpan;

    public GridDividerItemDecoration(Context context) {
        this(context, R.drawable.line_divider, R.dimen.calendar_month_cell_internal_span);
    }

    public GridDividerItemDecoration(Context context, int divider, int cellSpanId) {
        // mutate() gives this decoration its own drawable state, so changes made to it here do not
        // reach other drawables loaded from the same resource.
        this.dividerDrawable = ContextCompat.getDrawable(context, divider).mutate();
        cellSpan = context.getResources().getDimensionPixelOffset(cellSpanId);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Row lines are drawn first, then column lines; both reuse the one drawable by resetting
        // its bounds before each draw.
        drawHorizontalDivider(canvas, parent);
        drawVerticalDivider(canvas, parent);
    }

    private void drawHorizontalDivider(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Visits children 0, 7, 14 and so on, one per row, and draws a line across the padded
        // width just under that child, as tall as the drawable's intrinsic height.
        for (int i = 0; i < childCount; i += COLUMN_COUNT) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            int bottom = top + dividerDrawable.getIntrinsicHeight();
            dividerDrawable.setBounds(left, top, right, bottom);
            dividerDrawable.draw(canvas);
        }
    }

    private void drawVerticalDivider(Canvas canvas, RecyclerView parent) {
        // With seven or fewer children only the header row is attached, and child 7, read just
        // below, would not exist.
        if (parent.getChildCount() <= COLUMN_COUNT) {
            return;
        }

        // Column dividers start above the first row of days (the row after the header row)
        int top = parent.getChildAt(COLUMN_COUNT).getTop() - cellSpan;
        // Full-height lines run to the bottom of the padded area, not just to the last child.
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        int row;
        int column;

        for (int i = 0; i < parent.getChildCount(); ++i) {
            View child = parent.getChildAt(i);

            column = i % COLUMN_COUNT;
            row = i / COLUMN_COUNT;

            // && binds tighter than ||, so a full-height line is drawn left of every column-0
            // child, and right of a column-6 child only for child 13 (row 1, column 6).
            if (column == 0 || column == COLUMN_COUNT - 1 && row == SECOND_ROW) {
                int leftOrRight = 0;
                if (column == 0) {
                    leftOrRight = child.getLeft() - cellSpan;
                } else if (column == COLUMN_COUNT - 1) {
                    leftOrRight = child.getRight();
                }
                dividerDrawable.setBounds(leftOrRight, top, leftOrRight + cellSpan, bottom);
                dividerDrawable.draw(canvas);
            }

            // The header row and hidden cells get no per-cell borders. For example, child 9 is row
            // 1, column 2, so it gets both a left and a right border, each stretched by the
            // drawable's height above and below the cell.
            if (row > 0 && child.getVisibility() == View.VISIBLE) {
                int cellTop = child.getTop() - dividerDrawable.getIntrinsicHeight();
                int cellBottom = child.getBottom() + dividerDrawable.getIntrinsicHeight();
                setLeftBorder(column, child, cellTop, cellBottom, canvas);
                setRightBorder(column, cellTop, cellBottom, canvas, dividerDrawable, child);
            }
        }
    }

    /**
     * Columns 1 to 6 get a line in the gap to their left; column 0 is covered by the full-height
     * line instead.
     */
    private void setLeftBorder(int column, View child, int top, int bottom, Canvas canvas) {
        if (column > 0) {
            int left = child.getLeft() - cellSpan;
            dividerDrawable.setBounds(left, top, left + cellSpan, bottom);
            dividerDrawable.draw(canvas);
        }
    }

    /**
     * Columns 0 to 5 get a line in the right-hand gap that getItemOffsets reserves; column 6 gets
     * none.
     */
    private void setRightBorder(int column, int top, int bottom, Canvas canvas, Drawable d, View child) {
        if (column < COLUMN_COUNT - 1) {
            int right = child.getRight();
            d.setBounds(right, top, right + cellSpan, bottom);
            d.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int right;
        // Only the column from the adapter position matters: position 8 is column 1 and gets
        // cellSpan on the right, while position 13 is column 6 and gets 0.
        boolean neitherFirstNorLast = parent.getChildAdapterPosition(view) % COLUMN_COUNT < COLUMN_COUNT - 1;
        if (neitherFirstNorLast) {
            right = cellSpan;
        } else {
            right = 0;
        }

        outRect.left = 0;
        outRect.top = 0;
        outRect.right = right;
        // Every cell, header included, reserves cellSpan below it, which is where the row lines
        // are drawn.
        outRect.bottom = cellSpan;
    }
}
