package com.evtetec.wdpro.support.recyclerview.fade;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Element in charge to fade in / out the RecyclerView items and enable/disable
 * the actions on those items when needed.
 */
public class FadeRecyclerViewItems {

    private final RecyclerView.Adapter adapter;
    protected final RecyclerView recyclerView;

    protected FadeItemDecoration fadeItemDecoration;
    private ActionsItemTouchListener recyclerItemTouchListener;

    /**
     * Creates the instance saving the references for the RecyclerView and its Adapter.
     * @param recyclerView recycleview containing the items.
     * @param adapter recyclerView adapter.
     */
    public FadeRecyclerViewItems(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    /**
     * Disable RecyclerView items except the ones defined in the positionsFadeOffList indicating clicks and scroll actions.
     *
     * @param positionsFadeOffList positions to keep without the fade effect.
     * @param disableClicks indicate if we should or not disable the action clicks on the indicate items.
     * @param disableScroll true if we should disable the scroll action on the provided items.
     */
    public void disableItemsExcept(List<Integer> positionsFadeOffList, boolean disableClicks, boolean disableScroll) {
        // clear previous decorations according to current recyclerView state.
        enableItems();

        // A new decoration and listener are built on every call. The positions list is not copied.
        fadeItemDecoration = new FadeItemDecoration(recyclerView.getContext(), adapter, positionsFadeOffList);
        recyclerItemTouchListener = new ActionsItemTouchListener(disableClicks, disableScroll);

        recyclerView.addItemDecoration(fadeItemDecoration);
        recyclerView.addOnItemTouchListener(recyclerItemTouchListener);
    }

    /**
     * Enable the RecyclerView items according to the current adapter/recyclerview state.
     */
    public void enableItems() {
        // clear previous decorations according to current recyclerView state.
        if (fadeItemDecoration != null) {
            // Removing the previous pair first keeps at most one fade and one listener attached.
            // Stacked decorations would draw the fade twice and darken items.
            recyclerView.removeItemDecoration(fadeItemDecoration);
        }

        // References are not cleared, so a later call tries the removal again.
        if (recyclerItemTouchListener != null) {
            recyclerView.removeOnItemTouchListener(recyclerItemTouchListener);
        }
    }

}
