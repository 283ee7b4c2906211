/*
 * Wraps a layout with a ConstraintLayout root and gives typed fields for its close button and its
 * RecyclerView. inflate creates the view and delegates to bind. bind resolves the close button
 * first and then the list, so when both are missing the error names the close button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class FragmentMoreDetailsBinding implements ViewBinding {
    public final ImageButton closeButton;

    public final RecyclerView moreDetailsRecyclerView;

    private FragmentMoreDetailsBinding(ConstraintLayout root, ImageButton closeButton,
            RecyclerView moreDetailsRecyclerView) {
        this.root = root;
        this.closeButton = closeButton;
        this.moreDetailsRecyclerView = moreDetailsRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    private final ConstraintLayout root;

    public static FragmentMoreDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the view the parent's layout parameters
        // without adding it. addView below attaches it only when asked.
        View root = inflater.inflate(LayoutResources.fragment_more_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMoreDetailsBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.accessibility_close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = ViewIds.more_details_recycler_view;
            RecyclerView moreDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (moreDetailsRecyclerView == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs after both lookups, so a missing child is reported
            // before a mismatched root type surfaces as a ClassCastException.
            return new FragmentMoreDetailsBinding((ConstraintLayout) rootView, closeButton, moreDetailsRecyclerView);
        }
        // getResourceName turns the int ID into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
