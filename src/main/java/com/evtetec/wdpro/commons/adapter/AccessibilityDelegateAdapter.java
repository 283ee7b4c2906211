package com.evtetec.wdpro.commons.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Optional add-on to a delegate adapter: BaseRecyclerViewAdapter calls it after the normal bind,
 * chosen by the item's view type.
 */
public interface AccessibilityDelegateAdapter<H extends RecyclerView.ViewHolder, T extends RecyclerViewType> {

    /**
     * Used to add dynamic accessibility information to the {@code holder}'s itemView after it has been bound.
     *
     * @param holder the holder to be bound
     * @param item the item whose data will be used to set additional accessibility information
     */
    void onBindViewHolderAccessibility(H holder, T item);
}
