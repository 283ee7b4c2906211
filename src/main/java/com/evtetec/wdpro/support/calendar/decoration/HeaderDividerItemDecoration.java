/*
 * Spaces out a seven-column calendar grid and draws one full-width line beneath the header row.
 * getItemOffsets gives a right gap to every cell except those in the seventh column, and a taller
 * bottom gap to the first seven adapter positions. onDraw paints the divider under whichever child
 * is attached first.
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

public class HeaderDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int HEADER_POSITION = 0;
    /**
     * Cells per row; adapter positions below 7 make up the header row.
     */
    private static final int GRID_SIZE = 7;
    private final Drawable divider;
    /**
     * Bottom gap in pixels under header cells; the one-argument constructor uses margin_normal.
     */
    private final int spanHeader;
    private final int span;

    public HeaderDividerItemDecoration(Context context) {
        this(context, R.dimen.margin_normal);
    }

    public HeaderDividerItemDecoration(Context context, int spanHeaderId) {
        this.spanHeader = context.getResources().getDimensionPixelOffset(spanHeaderId);
        this.span = context.getResources().getDimensionPixelOffset(R.dimen.calendar_month_cell_internal_span);
        this.divider = ContextCompat.getDrawable(context, R.drawable.calendar_divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int right;
        // Column 6 (positions 6, 13 and so on) gets no right gap.
        boolean neitherFirstNorLast = parent.getChildAdapterPosition(view) % GRID_SIZE < GRID_SIZE - 1;
        if (neitherFirstNorLast) {
            right = span;
        } else {
            right = 0;
        }
        int bottom;
        // Positions 0 to 6 get spanHeader below them, and position 7 onward gets span.
        boolean headerViewPosition = parent.getChildAdapterPosition(view) < GRID_SIZE;
        if (headerViewPosition) {
            bottom = spanHeader;
        } else {
            bottom = span;
        }
        outRect.left = 0;
        outRect.top = 0;
        outRect.right = right;
        outRect.bottom = bottom;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Child index 0 is the first attached view, which is the header only while the list is at
        // its top; it is null when no children are attached.
        View child = parent.getChildAt(HEADER_POSITION);
        if (child != null) {
            int top = child.getBottom();
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }

    }
}
