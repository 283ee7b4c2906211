/*
 * Gives typed access to a ConstraintLayout-rooted layout holding a ChipGroup, two TextViews and a
 * nested ConstraintLayout. inflate creates the view and passes it to bind, which resolves the four
 * children in a fixed order. The first one not found stops the search and is named in a
 * NullPointerException, so later children are not checked at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class LayoutSingleVariantViewBinding implements ViewBinding {
    public final ChipGroup singleVariantContainer;

    public final TextView selectedText;

    public final TextView title;

    public final ConstraintLayout titleGroup;

    private LayoutSingleVariantViewBinding(ConstraintLayout root,
            ChipGroup singleVariantContainer, TextView selectedText, TextView title,
            ConstraintLayout titleGroup) {
        this.root = root;
        this.singleVariantContainer = singleVariantContainer;
        this.selectedText = selectedText;
        this.title = title;
        this.titleGroup = titleGroup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    private final ConstraintLayout root;

    public static LayoutSingleVariantViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent provides layout parameters while attachToRoot stays false. The view is
        // attached below only when attachToParent is true.
        View root = inflater.inflate(LayoutResources.layout_single_variant_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSingleVariantViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.container_single_variant;
            ChipGroup singleVariantContainer = ViewBindings.findChildViewById(rootView, id);
            if (singleVariantContainer == null) {
                break missingId;
            }

            id = ViewIds.selected_text;
            TextView selectedText = ViewBindings.findChildViewById(rootView, id);
            if (selectedText == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.title_group;
            // titleGroup is a ConstraintLayout found by ID beneath the root. It is distinct from
            // the root itself, which is cast separately below.
            ConstraintLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
            if (titleGroup == null) {
                break missingId;
            }

            // The root cast runs after all four lookups, so a root of the wrong type raises
            // ClassCastException only once every child has been found.
            return new LayoutSingleVariantViewBinding((ConstraintLayout) rootView, singleVariantContainer, selectedText, title, titleGroup);
        }
        // getResourceName maps the failing int ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
