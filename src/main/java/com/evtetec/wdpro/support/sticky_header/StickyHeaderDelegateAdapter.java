/*
 * Adds to a delegate adapter a second binding, used when its item is drawn as the sticky header
 * instead of in the list.
 */
package com.evtetec.wdpro.support.sticky_header;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public interface StickyHeaderDelegateAdapter<H extends RecyclerView.ViewHolder, T extends RecyclerViewType> extends DelegateAdapter<H, T> {

    void onBindStickyHeaderViewHolder(H holder, T item);
}
