/*
 * Binds the edit product options layout, exposing its RecyclerView, a LinearLayoutCompat container
 * and an update button under a ConstraintLayout root. bind resolves the three views in order and
 * builds the binding only if all exist. inflate inflates the layout resource and then calls bind
 * on the result.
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

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code edit_product_options_view.xml} layout resource.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class EditProductOptionsBinding2 implements ViewBinding {
    // No public field aliases the root in this binding, so getRoot is the only way to reach it.
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView editProductOptionsRecyclerView;

    @NonNull
    public final LinearLayoutCompat removeProductViewContainer;

    @NonNull
    public final Button updateProductButton;

    private EditProductOptionsBinding2(@NonNull ConstraintLayout root,
                                       @NonNull RecyclerView editProductOptionsRecyclerView,
                                       @NonNull LinearLayoutCompat removeProductViewContainer,
                                       @NonNull Button updateProductButton) {
        this.root = root;
        this.editProductOptionsRecyclerView = editProductOptionsRecyclerView;
        this.removeProductViewContainer = removeProductViewContainer;
        this.updateProductButton = updateProductButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditProductOptionsBinding2 bind(@NonNull View rootView) {
        // Reassigned before each lookup, so a break leaves the failing view's ID behind for the
        // error message.
        int id;
        missingId: {
            id = ViewIds.edit_product_options_recycler_view;
            // Searches the views below rootView. A null result sends control past the return to
            // the throw at the end of the method.
            RecyclerView editProductOptionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (editProductOptionsRecyclerView == null) {
                break missingId;
            }

            id = ViewIds.remove_product_view_container;
            LinearLayoutCompat removeProductViewContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (removeProductViewContainer == null) {
                break missingId;
            }

            id = ViewIds.update_product_button;
            Button updateProductButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (updateProductButton == null) {
                break missingId;
            }

            // The root cast happens last, after all three children are found, so a root of the
            // wrong type surfaces as ClassCastException only once the children exist.
            return new EditProductOptionsBinding2((ConstraintLayout) rootView,
                    editProductOptionsRecyclerView, removeProductViewContainer, updateProductButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. The message is the fixed prefix joined to the missing
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EditProductOptionsBinding2 inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that attaching stays under the caller's control through the flag
        // below.
        View root = inflater.inflate(LayoutResources.edit_product_options_view, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
