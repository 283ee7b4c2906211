package com.evtetec.tdstoo.ui.wedgits.picker.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetec.tdstoo.R;

public class SliderItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_item)
    protected TextView titleView;

    public SliderItemViewHolder(View itemView) {
        super(itemView);

        // bind butter knife views to the view holder
        ButterKnife.bind(this, itemView);
    }

    /**
     * Sets the title of the picker item
     *
     * @param title
     */
    public void setTitle(final String title) {
        // The text is always set; focus and the description are enabled for non-empty titles.
        // An empty title clears focus and the description, so a recycled holder keeps no earlier state.
        titleView.setText(title);
        if (!TextUtils.isEmpty(title)) {
            itemView.setFocusable(true);
            titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            // The description reads as the title followed by " Selected", e.g. "Red Selected".
            titleView.setContentDescription(title.concat(" ").concat("Selected"));
        } else {
            itemView.setFocusable(false);
            titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            titleView.setContentDescription(null);
        }
    }
}
