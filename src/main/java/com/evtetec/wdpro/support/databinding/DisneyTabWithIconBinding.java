/*
 * Holds the views of one tab item whose root is a ConstraintLayout: a LinearLayout wrapper, an
 * icon, a label and a bottom line view. inflate builds the tree from its layout and passes it to
 * bind. bind resolves each child by id in field order and throws on the first one absent. The
 * private constructor only stores what bind found, so the instance keeps no other state.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class DisneyTabWithIconBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout customTab;

    public final ImageView tabIcon;

    public final TextView tabText;

    public final View tablayoutBottomLine;

    public static DisneyTabWithIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; with a null parent the addView call
     * throws.
     */
    public static DisneyTabWithIconBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.disney_tab_with_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DisneyTabWithIconBinding(ConstraintLayout rootView, LinearLayout customTab, ImageView tabIcon,
            TextView tabText, View tablayoutBottomLine) {
        this.rootView = rootView;
        this.customTab = customTab;
        this.tabIcon = tabIcon;
        this.tabText = tabText;
        this.tablayoutBottomLine = tablayoutBottomLine;
    }

    public static DisneyTabWithIconBinding bind(View rootView) {
        // On the first missing view, breaks out with its id still in "id".
        int id;
        missingId: {
            // customTab is a separate view found by id, not the ConstraintLayout returned by
            // getRoot.
            id = R.id.custom_tab;
            LinearLayout customTab = ViewBindings.findChildViewById(rootView, id);
            if (customTab == null) {
                break missingId;
            }

            id = R.id.tab_icon;
            ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
            if (tabIcon == null) {
                break missingId;
            }

            id = R.id.tab_text;
            TextView tabText = ViewBindings.findChildViewById(rootView, id);
            if (tabText == null) {
                break missingId;
            }

            // The bottom line is typed only as View, so this check demands its presence and not
            // any particular widget class.
            id = R.id.tablayout_bottom_line;
            View tablayoutBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (tablayoutBottomLine == null) {
                break missingId;
            }

            // If rootView holds all four ids but is not a ConstraintLayout, every lookup passes
            // and this cast throws a ClassCastException instead of the NullPointerException below.
            return new DisneyTabWithIconBinding((ConstraintLayout) rootView, customTab, tabIcon, tabText,
                    tablayoutBottomLine);
        }
        // For example, a tree that has custom_tab and tab_icon but lacks tab_text leaves id at
        // R.id.tab_text, and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
