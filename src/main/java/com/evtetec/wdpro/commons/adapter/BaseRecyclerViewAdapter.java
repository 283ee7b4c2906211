/*
 * Extends the generic adapter so that, after each row's normal bind, an optional accessibility
 * delegate registered for that row's view type can add extra accessibility data to the row's view.
 */
package com.evtetec.wdpro.commons.adapter;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @deprecated use {@link GenericBaseRecyclerViewAdapter} instead.
 */
@Deprecated
public class BaseRecyclerViewAdapter extends GenericBaseRecyclerViewAdapter<RecyclerViewType> {

    /**
     * Keyed by item view type. When null, the accessibility step is skipped for every row.
     */
    protected SparseArrayCompat accessibilityDelegateAdapters;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        // The regular bind runs first, so the delegate always sees a fully bound holder.
        super.onBindViewHolder(holder, pos);

        if (accessibilityDelegateAdapters != null) {
            AccessibilityDelegateAdapter delegateAdapter = (AccessibilityDelegateAdapter<RecyclerView.ViewHolder, RecyclerViewType>)
                    accessibilityDelegateAdapters.get(getItemViewType(pos));
            // A view type with no registered delegate gets null here, and its row is left as
            // bound.
            if (delegateAdapter != null) {
                delegateAdapter.onBindViewHolderAccessibility(holder, items.get(pos));
            }
        }
    }
}
