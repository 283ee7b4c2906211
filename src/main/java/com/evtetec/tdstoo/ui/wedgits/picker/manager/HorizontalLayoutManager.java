/*
 * Reports which adapter position is nearest the horizontal middle of the list when scrolling
 * stops, by measuring each laid-out child against the list's midpoint and passing the result to
 * the listener given at construction.
 */
package com.evtetec.tdstoo.ui.wedgits.picker.manager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalLayoutManager extends PickerLayoutManager {

    private PickerLayoutManager.OnItemSelectedListener listener;

    public HorizontalLayoutManager(Context c, PickerLayoutManager.OnItemSelectedListener listener) {
        super(c);
        this.listener = listener;
        setOrientation(RecyclerView.HORIZONTAL);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Example: width 1080 gives center 540; children centered at 300 and 600 lie 240 and
            // 60 away, so the second child's position is chosen.
            Integer center = this.getCenter();
            int min = recyclerView.getWidth();
            // With no children laid out, -1 is what reaches the listener.
            int minViewPosition = -1;
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View view = recyclerView.getChildAt(i);
                int viewCenter = this.getDecoratedLeft(view) +
                        (this.getDecoratedRight(view) - this.getDecoratedLeft(view)) / 2;
                int currentMin = Math.abs(viewCenter - center);
                // Strict comparison keeps the first of two equally distant children.
                if (currentMin < min) {
                    minViewPosition = recyclerView.getChildLayoutPosition(view);
                    min = currentMin;
                }
            }
            if (listener != null) {
                listener.onItemSelected(minViewPosition);
            }
        }
    }

    /**
     * Midpoint of the view's width in its own coordinates, e.g. left 0, right 1080 gives 540.
     */
    private Integer getCenter() {
        return (recyclerView.getRight() - recyclerView.getLeft()) / 2;
    }
}
