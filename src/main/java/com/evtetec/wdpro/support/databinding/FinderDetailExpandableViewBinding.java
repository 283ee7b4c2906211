/*
 * Binds an expandable section whose LinearLayout root is exposed twice, as rootView and as
 * expandableView, with the arrow, icon, title, header and expanded-content views found beneath it.
 * bind casts the root first and then looks up five children by id, throwing on the first absent
 * one. inflate creates the tree from its layout and routes it through bind. The class only stores
 * view references; it has no methods that change any view.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class FinderDetailExpandableViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout expandableView;

    public final ImageView expandableViewArrow;

    public final LinearLayout expandableViewExpandedView;

    public final RelativeLayout expandableViewHeader;

    public final ImageView expandableViewIcon;

    public final TextView expandableViewTitle;

    /**
     * Passing no parent returns a detached root without layout params; the caller must supply them
     * when adding it to a container.
     */
    public static FinderDetailExpandableViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only informs the root's layout params; attaching is the explicit addView call, so
     * attachToParent true needs a non-null parent.
     */
    public static FinderDetailExpandableViewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.finder_detail_expandable_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private FinderDetailExpandableViewBinding(LinearLayout rootView, LinearLayout expandableView,
            ImageView expandableViewArrow, LinearLayout expandableViewExpandedView, RelativeLayout expandableViewHeader,
            ImageView expandableViewIcon, TextView expandableViewTitle) {
        this.rootView = rootView;
        this.expandableView = expandableView;
        this.expandableViewArrow = expandableViewArrow;
        this.expandableViewExpandedView = expandableViewExpandedView;
        this.expandableViewHeader = expandableViewHeader;
        this.expandableViewIcon = expandableViewIcon;
        this.expandableViewTitle = expandableViewTitle;
    }

    public static FinderDetailExpandableViewBinding bind(View rootView) {
        // On the first missing view, breaks out with its id still in "id".
        int id;
        missingId: {
            // This cast runs before any id is assigned. A root that is not a LinearLayout
            // therefore fails with a ClassCastException ahead of every missing-view check, and the
            // root itself is never searched by id.
            LinearLayout expandableView = (LinearLayout) rootView;

            // The arrow is the first id checked, so any tree missing it reports
            // R.id.expandable_view_arrow, whatever else is absent.
            id = R.id.expandable_view_arrow;
            ImageView expandableViewArrow = ViewBindings.findChildViewById(rootView, id);
            if (expandableViewArrow == null) {
                break missingId;
            }

            id = R.id.expandable_view_expanded_view;
            LinearLayout expandableViewExpandedView = ViewBindings.findChildViewById(rootView, id);
            if (expandableViewExpandedView == null) {
                break missingId;
            }

            // The header is expected as a RelativeLayout while the expanded part is a
            // LinearLayout; each lookup only tests for null, so the type of the found view is
            // taken on trust from this variable's type.
            id = R.id.expandable_view_header;
            RelativeLayout expandableViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (expandableViewHeader == null) {
                break missingId;
            }

            id = R.id.expandable_view_icon;
            ImageView expandableViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandableViewIcon == null) {
                break missingId;
            }

            id = R.id.expandable_view_title;
            TextView expandableViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (expandableViewTitle == null) {
                break missingId;
            }

            // The second cast cannot fail, because the same view already passed the cast into
            // expandableView. Both fields end up holding one object.
            return new FinderDetailExpandableViewBinding((LinearLayout) rootView, expandableView, expandableViewArrow,
                    expandableViewExpandedView, expandableViewHeader, expandableViewIcon, expandableViewTitle);
        }
        // The lookup that failed last set id, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
