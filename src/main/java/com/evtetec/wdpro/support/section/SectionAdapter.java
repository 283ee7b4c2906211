/*
 * Binds Section headers into a title and an optional bottom line, with one bind path for both
 * regular and sticky header rows. The title comes from a string resource when the section has one,
 * otherwise from its literal text, and the section's fade flag drives the holder overlay.
 */
package com.evtetec.wdpro.support.section;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.sticky_header.StickyHeaderDelegateAdapter;

public class SectionAdapter<T extends Section> implements StickyHeaderDelegateAdapter<SectionAdapter.SectionViewHolder, T> {

    private final int layout;

    public SectionAdapter() {
        this(R.layout.item_section);
    }

    public SectionAdapter(int layout) {
        this.layout = layout;
    }

    @Override
    public void onBindStickyHeaderViewHolder(SectionViewHolder holder, T type) {
        // Sticky headers render the same way as regular header rows.
        onBindViewHolder(holder, type);
    }


    @Override
    public void onBindViewHolder(SectionViewHolder holder, T type) {
        Resources res = holder.headerTitle.getContext().getResources();
        // NO_ID (-1) means no resource was set, so the text given to the builder is used instead.
        String getText = type.getTextResId() != Section.NO_ID
                ? getText(type, res)
                : type.getText();

        holder.headerTitle.setText(getText);
        holder.bottomLine.setVisibility(type.shouldShowBottomLine() ? View.VISIBLE : View.GONE);
        holder.changeFade(type.shouldFade());
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SectionViewHolder(parent, layout);
    }

    protected String getText(T header, Resources res) {
        int size = header.size();
        // With the count shown, the section size is both the plural quantity and the format
        // argument; a section of 3 items selects the quantity-3 form and formats it with 3.
        return header.isCountVisible()
                ? res.getQuantityString(header.getTextResId(), size, size)
                : res.getString(header.getTextResId());
    }

    public static class SectionViewHolder extends FadeViewHolder {

        protected final TextView headerTitle;
        protected final View bottomLine;

        public SectionViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            headerTitle = (TextView) itemView.findViewById(R.id.header_title);
            bottomLine = itemView.findViewById(R.id.header_bottom_line);
        }
    }

}
