/*
 * Binds a list item layout whose ConstraintLayout root wraps a single custom product view. inflate
 * builds the item from its layout resource, and bind resolves that one child by id or throws with
 * its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import com.evtetec.tdstoo.ui.compound_views.SquareProductListItemView;

public final class ItemProductListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SquareProductListItemView productItem;

    private ItemProductListBinding(@NonNull ConstraintLayout rootView,
            @NonNull SquareProductListItemView productItem) {
        this.rootView = rootView;
        this.productItem = productItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout params. With a null parent,
        // attachToParent must be false, since true calls addView on parent.
        View root = inflater.inflate(LayoutResources.item_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.product_item;
            // The generic lookup casts to the custom view type. An id matching a view of another
            // class throws ClassCastException here.
            SquareProductListItemView productItem = ViewBindings.findChildViewById(rootView, id);
            if (productItem == null) {
                break missingId;
            }

            return new ItemProductListBinding((ConstraintLayout) rootView, productItem);
        }
        // Only the product item id can be reported, as it is the sole lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
