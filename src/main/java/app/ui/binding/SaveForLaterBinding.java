/*
 * Wraps the saved-for-later layout with typed references to its item count text and its
 * RecyclerView. inflate loads the layout detached and passes it to bind, the one place the
 * children are checked, and bind builds the binding only when both are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * Binds {@code layout/saved_for_later_list_view}: the bag's saved-for-later section (its item count
 * and its list), which SaveForLaterListView shows.
 */
public final class SaveForLaterBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView sflItemsCount;

    @NonNull
    public final RecyclerView sflRecyclerView;

    private SaveForLaterBinding(@NonNull ConstraintLayout root, @NonNull TextView sflItemsCount,
                           @NonNull RecyclerView sflRecyclerView) {
        this.root = root;
        this.sflItemsCount = sflItemsCount;
        this.sflRecyclerView = sflRecyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SaveForLaterBinding bind(@NonNull View rootView) {
        // Nested ifs take the place of a labelled block: id is set before each lookup, so the
        // throw below names the first absent child, for example sfl_recycler_view when only the
        // count text exists.
        int id = ViewIds.sfl_items_count;
        TextView sflItemsCount = ViewBindings.findChildViewById(rootView, id);
        if (sflItemsCount != null) {
            id = ViewIds.sfl_recycler_view;
            RecyclerView sflRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (sflRecyclerView != null) {
                // The root is cast, not searched, so a root that is not a ConstraintLayout throws
                // ClassCastException instead of the missing-ID error.
                return new SaveForLaterBinding((ConstraintLayout) rootView, sflItemsCount, sflRecyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static SaveForLaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Inflated detached so that parent only lends layout params; addView then attaches it on
        // request, which throws NullPointerException when parent is null.
        View root = inflater.inflate(LayoutResources.saved_for_later_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
