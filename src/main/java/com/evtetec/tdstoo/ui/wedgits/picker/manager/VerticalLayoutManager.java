/*
 * Reports which adapter position is nearest the vertical middle of the list when scrolling stops,
 * comparing each laid-out child's decorated center with the list's midpoint and handing the
 * closest to the listener.
 */
package com.evtetec.tdstoo.ui.wedgits.picker.manager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalLayoutManager extends PickerLayoutManager {

    private PickerLayoutManager.OnItemSelectedListener listener;

    public VerticalLayoutManager(Context c, PickerLayoutManager.OnItemSelectedListener listener) {
        super(c);
        this.listener = listener;
        setOrientation(RecyclerView.VERTICAL);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            Integer center = this.getCenter();
            // Starting at the full height means only a child less than one height away can be
            // chosen; otherwise -1 stays and is passed on.
            int min = recyclerView.getHeight();
            int minViewPosition = -1;
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View view = recyclerView.getChildAt(i);
                // Example: tops 800 and 900 with bottoms 900 and 1000 give centers 850 and 950;
                // against center 960 the second, 10 away, wins.
                int viewCenter = this.getDecoratedTop(view) +
                        (this.getDecoratedBottom(view) - this.getDecoratedTop(view)) / 2;
                int currentMin = Math.abs(viewCenter - center);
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
     * Vertical center in the view's own coordinates, e.g. top 100, bottom 2020 gives 960.
     */
    private Integer getCenter() {
        return (recyclerView.getBottom() - recyclerView.getTop()) / 2;
    }
}
