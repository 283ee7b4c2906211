/*
 * Delegate that inflates one fixed layout for its rows and binds no item data, so each row shows
 * the layout as inflated. An optional click listener, given at construction, is shared by every
 * row's view.
 */
package com.evtetec.wdpro.commons.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class GenericDelegateAdapter<T extends RecyclerViewType>
        implements DelegateAdapter<GenericDelegateAdapter.GenericViewHolder, T> {

    private int layoutId;
    private View.OnClickListener onClickListener;

    public GenericDelegateAdapter(int layoutRes) {
        this(layoutRes, null);
    }

    public GenericDelegateAdapter(int layoutRes, View.OnClickListener onClickListener) {
        layoutId = layoutRes;
        this.onClickListener = onClickListener;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent) {
        // Each call inflates a new view from the stored layout and attaches the same listener.
        return new GenericViewHolder(parent, layoutId, onClickListener);
    }

    /**
     * Binding does nothing, so item data never reaches the view.
     */
    @Override
    public void onBindViewHolder(GenericViewHolder holder, T object) {}

    public static class GenericViewHolder extends RecyclerView.ViewHolder {
        public GenericViewHolder(ViewGroup parent, int layoutId, View.OnClickListener onClickListener) {
            // Inflating with attachToRoot set to false applies the parent's layout params but
            // leaves attaching the view to the RecyclerView.
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));

            if (onClickListener != null) {
                itemView.setOnClickListener(onClickListener);
            }
        }
    }
}
