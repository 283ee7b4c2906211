/*
 * Gives typed access to the edit options list, the remove container and the update button of the
 * inflated edit product options layout. inflate loads the layout and calls bind. bind checks the
 * three children through nested ifs rather than a labeled block. The binding is returned from the
 * innermost branch, and any miss falls through to a single throw.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * Binds {@code layout/edit_product_options_view}: the edit options list of a bag item, the remove
 * message container and the update button (EditProductOptionsView).
 */
public final class EditProductOptionsViewBinding implements ViewBinding {

    /**
     * Named root here rather than rootView; it is the ConstraintLayout passed to bind.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView editProductOptionsRecyclerView;

    @NonNull
    public final LinearLayoutCompat removeProductViewContainer;

    @NonNull
    public final Button updateProductButton;

    private EditProductOptionsViewBinding(@NonNull ConstraintLayout root,
                                          @NonNull RecyclerView editProductOptionsRecyclerView,
                                          @NonNull LinearLayoutCompat removeProductViewContainer,
                                          @NonNull Button updateProductButton) {
        this.root = root;
        this.editProductOptionsRecyclerView = editProductOptionsRecyclerView;
        this.removeProductViewContainer = removeProductViewContainer;
        this.updateProductButton = updateProductButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditProductOptionsViewBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup and never after a failure, so at the throw it
        // holds the id that was not found.
        int id = ViewIds.edit_product_options_recycler_view;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = ViewIds.remove_product_view_container;
            // Searched only once the list exists. For example, if the list is found but the
            // container is missing, id stays at remove_product_view_container and the update
            // button is never looked up.
            LinearLayoutCompat removeContainer = ViewBindings.findChildViewById(rootView, id);
            if (removeContainer != null) {
                id = ViewIds.update_product_button;
                Button updateButton = ViewBindings.findChildViewById(rootView, id);
                if (updateButton != null) {
                    // The root is cast only after all three children are found, so a root that is
                    // not a ConstraintLayout throws ClassCastException here.
                    return new EditProductOptionsViewBinding((ConstraintLayout) rootView, list, removeContainer, updateButton);
                }
            }
        }
        // Every path that does not return ends here, with the message built from the resource name
        // of the last id tried.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }

    /** parent must be non-null when attachToParent is true. */
    @NonNull
    public static EditProductOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach argument is false, so the root is returned rather than parent, while parent
        // still supplies layout params.
        View root = inflater.inflate(LayoutResources.edit_product_options_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
