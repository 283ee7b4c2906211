/*
 * Binds the purchase-with-purchase item view, whose layout is inflated directly into a required
 * parent that then acts as the binding's root. bind finds the add-to-bag button, item container,
 * product image, information text and name text in that order. It throws a NullPointerException
 * that names the first missing ID. The root is held only as a plain View, since it is whatever
 * container the caller supplied.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class PurchaseWithPurchaseItemBinding implements ViewBinding {
    public final ImageButton addToBagButton;

    public final ConstraintLayout itemContainer;

    public final ImageView productImage;

    public final TextView productInformation;

    public final TextView productName;

    /**
     * Typed as View rather than a layout class because the root comes from the caller's parent,
     * not from the layout file.
     */
    private final View rootView;

    private PurchaseWithPurchaseItemBinding(View rootView,
            ImageButton addToBagButton, ConstraintLayout itemContainer,
            ImageView productImage, TextView productInformation,
            TextView productName) {
        this.rootView = rootView;
        this.addToBagButton = addToBagButton;
        this.itemContainer = itemContainer;
        this.productImage = productImage;
        this.productInformation = productInformation;
        this.productName = productName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings here, this inflate has no attachToParent flag: the layout is
     * always attached to parent.
     */
    public static PurchaseWithPurchaseItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // Checked up front because the two-argument inflate below attaches into this parent, and
        // bind then searches it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflated straight into the parent, which then serves as the root
        inflater.inflate(LayoutResources.purchase_with_purchase_item_view, parent);
        // bind searches every child of parent, not only the newly inflated views. If the parent
        // already holds a child with one of these IDs, the earliest such child is the one bound.
        return bind(parent);
    }

    public static PurchaseWithPurchaseItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.img_add_to_bag;
            ImageButton addToBagButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (addToBagButton != null) {
                id = ViewIds.item_container;
                ConstraintLayout itemContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (itemContainer != null) {
                    id = ViewIds.product_image;
                    ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (productImage != null) {
                        id = ViewIds.product_information;
                        TextView productInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (productInformation != null) {
                            id = ViewIds.product_name;
                            TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (productName != null) {
                                // rootView is stored without a cast, so any View type is accepted
                                // as the root.
                                return new PurchaseWithPurchaseItemBinding(rootView, addToBagButton, itemContainer, productImage, productInformation, productName);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
