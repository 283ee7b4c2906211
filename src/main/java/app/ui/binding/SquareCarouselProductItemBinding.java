/*
 * Binds a layout whose root is itself the product item view, so bind does no child lookups. It
 * only null-checks and casts the given view, then stores it as both the private root and the
 * public productItemView field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.tdstoo.ui.wedgits.modules.ProductItemView;

import androidx.viewbinding.ViewBinding;
import app.resources.LayoutResources;

public final class SquareCarouselProductItemBinding implements ViewBinding {
    private final ProductItemView rootView;

    public final ProductItemView productItemView;

    private SquareCarouselProductItemBinding(ProductItemView rootView,
            ProductItemView productItemView) {
        this.rootView = rootView;
        this.productItemView = productItemView;
    }

    @Override
    public ProductItemView getRoot() {
        return rootView;
    }

    public static SquareCarouselProductItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.item_square_carousel_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SquareCarouselProductItemBinding bind(View rootView) {
        // Casting null succeeds in Java, so without this check bind would return a binding whose
        // fields hold null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a ProductItemView.
        ProductItemView productItemView = (ProductItemView) rootView;

        return new SquareCarouselProductItemBinding(productItemView, productItemView);
    }
}
