/*
 * Binds a quantity row layout with a ConstraintLayout root: a product image and name, increase and
 * decrease buttons, a count, a label, a limit text and a divider. inflate builds the tree from its
 * layout resource and hands it to bind. bind resolves all eight children by id in one fixed
 * sequence and throws at the first miss. The binding only stores references; updating counts or
 * text is left to its callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class ProductQuantityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView decreaseQuantityButton;

    /**
     * Typed as plain View, so a view of any class under this id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView increaseQuantityButton;

    @NonNull
    public final TextView limitText;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView quantityCount;

    @NonNull
    public final TextView quantityLabel;

    private ProductQuantityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView decreaseQuantityButton, @NonNull View divider,
            @NonNull ImageView increaseQuantityButton, @NonNull TextView limitText,
            @NonNull ImageView productImage, @NonNull TextView productName,
            @NonNull TextView quantityCount, @NonNull TextView quantityLabel) {
        this.rootView = rootView;
        this.decreaseQuantityButton = decreaseQuantityButton;
        this.divider = divider;
        this.increaseQuantityButton = increaseQuantityButton;
        this.limitText = limitText;
        this.productImage = productImage;
        this.productName = productName;
        this.quantityCount = quantityCount;
        this.quantityLabel = quantityLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductQuantityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated without attaching, so parent only shapes its layout params. With
        // attachToParent true the root is then added, which needs a non-null parent.
        View root = inflater.inflate(LayoutResources.product_quantity_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductQuantityBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the field order, and each break keeps the id of the lookup that failed,
        // so only the earliest missing child is reported.
        missingId: {
            id = ViewIds.decrease_quantity_button;
            ImageView decreaseQuantityButton = ViewBindings.findChildViewById(rootView, id);
            if (decreaseQuantityButton == null) {
                break missingId;
            }

            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.increase_quantity_button;
            ImageView increaseQuantityButton = ViewBindings.findChildViewById(rootView, id);
            if (increaseQuantityButton == null) {
                break missingId;
            }

            id = ViewIds.limitText;
            TextView limitText = ViewBindings.findChildViewById(rootView, id);
            if (limitText == null) {
                break missingId;
            }

            id = ViewIds.product_image;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = ViewIds.product_name;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = ViewIds.quantity_count;
            TextView quantityCount = ViewBindings.findChildViewById(rootView, id);
            if (quantityCount == null) {
                break missingId;
            }

            // Example: with the first seven children present and the quantity label absent, the
            // block is left here with id set to the label's id, and the message names it.
            id = ViewIds.quantity_label;
            TextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
            if (quantityLabel == null) {
                break missingId;
            }

            // The root cast comes after all eight lookups, so a wrong root type throws
            // ClassCastException only when every child is present.
            return new ProductQuantityBinding((ConstraintLayout) rootView, decreaseQuantityButton,
                    divider, increaseQuantityButton, limitText, productImage, productName,
                    quantityCount, quantityLabel);
        }
        // Resolves the stored id to its resource name. An id unknown to the resources would throw
        // Resources.NotFoundException instead of this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
