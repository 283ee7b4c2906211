package com.evtetec.wdpro.support.sticky_header;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeadersAdapter<H extends RecyclerView.ViewHolder> {

    /**
     * Value returned by {@link #getHeaderType(int)} when an item is not to have a header view.
     */
    int NO_STICKY_HEADER = -1;

    /**
     * Returns the header type for the item, or NO_STICKY_HEADER. HeaderProvider caches one header
     * view per type.
     */
    int getHeaderType(int itemPosition);

    H onCreateViewHolder(ViewGroup parent, int headerType);

    void onBindHeaderViewHolder(H holder, int headerType);

    /**
     * Binds the floating header copy; onBindHeaderViewHolder above is the regular bind.
     */
    void onBindStickyHeaderViewHolder(H holder, int headerType);

    int getItemCount();

    boolean isHeader(int itemPosition);

    int getNextHeaderOffset();
}
