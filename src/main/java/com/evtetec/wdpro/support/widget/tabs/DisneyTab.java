/*
 * Immutable description of one tab: an optional fragment, an icon resource id and a title resource
 * id, created through the nested Builder. build rejects a tab with neither a title nor an icon.
 * The constructor then replaces a missing title with tab_empty_title, so getTitle never returns 0
 * and DisneyTabLayout can spot icon-only tabs by that id.
 */
package com.evtetec.wdpro.support.widget.tabs;

import androidx.fragment.app.Fragment;

import com.evtetec.wdpro.support.R;
import com.google.common.base.Preconditions;

public class DisneyTab {

    private final Fragment fragment;
    private final int icon;
    private final int title;


    private DisneyTab(Builder builder) {
        this.title = builder.title != 0 ? builder.title : R.string.tab_empty_title;
        this.icon = builder.icon;
        this.fragment = builder.fragment;
    }

    @androidx.annotation.Nullable
    public Fragment getFragment() {
        return fragment;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public static class Builder {

        @androidx.annotation.Nullable
        private Fragment fragment;
        private int icon;
        private int title;

        public Builder() {}

        public Builder withFragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public Builder withIcon(int iconRes) {
            this.icon = iconRes;
            return this;
        }

        public Builder withTitle(int labelRes) {
            this.title = labelRes;
            return this;
        }

        public DisneyTab build() {
            // Throws IllegalStateException when both ids are 0, for example new
            // Builder().withFragment(f).build().
            Preconditions.checkState(title != 0 || icon != 0, "Tab must have a title, an icon or both.");
            return new DisneyTab(this);
        }

    }
}
