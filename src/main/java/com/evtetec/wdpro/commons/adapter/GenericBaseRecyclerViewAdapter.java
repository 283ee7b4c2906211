/*
 * Binds a list of typed items to RecyclerView rows. Each item's getViewType picks the
 * DelegateAdapter that creates and binds its row, from a sparse array that the map constructor
 * fills.
 */
package com.evtetec.wdpro.commons.adapter;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter over a list of items, each drawn by the DelegateAdapter registered for
 * its view type.
 */
public class GenericBaseRecyclerViewAdapter<T extends RecyclerViewType> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> items = new ArrayList<>();
    /**
     * Keyed by view type; with the no-argument constructor it stays empty until a subclass fills
     * it.
     */
    protected SparseArrayCompat<DelegateAdapter> delegateAdapters = new SparseArrayCompat<>();

    public GenericBaseRecyclerViewAdapter() {
    }

    /** Registers each delegate adapter of the map under its view type. */
    public GenericBaseRecyclerViewAdapter(Map<Integer, DelegateAdapter> delegateAdapterMap) {
        for (Map.Entry<Integer, DelegateAdapter> entry : delegateAdapterMap.entrySet()) {
            delegateAdapters.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type with no registered delegate fails here with IllegalStateException.
        DelegateAdapter delegateAdapter = delegateAdapters.get(viewType);
        if (delegateAdapter == null) {
            throw new IllegalStateException("No delegate adapter for view type " + viewType);
        }
        return delegateAdapter.onCreateViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The delegate is found again from the item's current view type with no null check, so the
        // item bound here must map to a registered type.
        delegateAdapters.get(getItemViewType(position)).onBindViewHolder(holder, items.get(position));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Passes the payloads through, so a delegate can apply a partial update instead of a full
        // rebind.
        delegateAdapters.get(getItemViewType(position)).onBindViewHolder(holder, items.get(position), payloads);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
