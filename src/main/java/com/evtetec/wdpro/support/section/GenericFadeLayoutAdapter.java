/*
 * Delegate adapter for FadeRecyclerViewType items: binding runs through the base adapter first,
 * then applies each item's fade flag to the holder.
 */
package com.evtetec.wdpro.support.section;

import android.view.View;

import com.evtetec.wdpro.commons.adapter.GenericDelegateAdapter;

public class GenericFadeLayoutAdapter extends GenericDelegateAdapter<FadeRecyclerViewType> {

    public GenericFadeLayoutAdapter(int res) {
        super(res);
    }

    public GenericFadeLayoutAdapter(int res, View.OnClickListener listener) {
        super(res, listener);
    }

    @Override
    public void onBindViewHolder(final GenericViewHolder holder, FadeRecyclerViewType item) {
        super.onBindViewHolder(holder, item);

        // Holders that are not FadeViewHolder have no overlay, so the fade step is skipped.
        if (holder instanceof FadeViewHolder) {
            FadeViewHolder viewHolder = (FadeViewHolder) holder;
            viewHolder.changeFade(item.shouldFade());
        }

    }
}
