/*
 * View holder that can cover its item with an optional fade view, the child with id fade_view,
 * which changeFade shows or hides.
 */
package com.evtetec.wdpro.support.section;

import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.adapter.GenericDelegateAdapter;
import com.evtetec.wdpro.support.R;

public class FadeViewHolder extends GenericDelegateAdapter.GenericViewHolder {

    private final View fadeView;

    public FadeViewHolder(ViewGroup parent, int layoutId) {
        this(parent, layoutId, null);
    }

    public FadeViewHolder(ViewGroup parent, int layoutId, View.OnClickListener onClickListener) {
        super(parent, layoutId, onClickListener);
        fadeView = itemView.findViewById(R.id.fade_view);

        // The overlay gets the same click listener, so taps on a faded item still reach it.
        if(fadeView != null) {
            fadeView.setOnClickListener(onClickListener);
        }
    }

    public void changeFade(boolean shouldFade) {
        // For layouts without fade_view, this does nothing.
        if(fadeView != null) {
            fadeView.setVisibility(shouldFade ? View.VISIBLE : View.GONE);
        }
    }

}
