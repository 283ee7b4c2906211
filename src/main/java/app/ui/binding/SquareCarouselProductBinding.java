/*
 * Binds the square carousel product view: a LinearLayout root holding a product image and a text
 * product module. bind takes the root itself as productLayout, then resolves the two children. It
 * throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evtetec.tdstoo.ui.wedgits.modules.TextProductModuleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class SquareCarouselProductBinding implements ViewBinding {
    /**
     * Same object as the private root; bind passes the one cast root for both constructor
     * arguments.
     */
    public final LinearLayout productLayout;

    public final ImageView productImageView;

    private final LinearLayout rootLayout;

    public final TextProductModuleView textProductModuleView;

    private SquareCarouselProductBinding(LinearLayout rootView,
            LinearLayout productLayout, ImageView productImageView,
            TextProductModuleView textProductModuleView) {
        this.rootLayout = rootView;
        this.productLayout = productLayout;
        this.productImageView = productImageView;
        this.textProductModuleView = textProductModuleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static SquareCarouselProductBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout parameters; attaching goes through addView so bind
        // always receives the inflated root.
        View root = inflater.inflate(LayoutResources.square_carousel_product_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SquareCarouselProductBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup and before id is assigned. A root that is not a
            // LinearLayout therefore throws ClassCastException immediately and never reaches the
            // missing-ID message.
            LinearLayout productLayout = (LinearLayout) rootView;
            id = ViewIds.productImageView;
            ImageView productImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (productImageView != null) {
                // If the image is found but this view is not, id holds textModuleProductView when
                // the block ends, and the message names it.
                id = ViewIds.textModuleProductView;
                TextProductModuleView textProductModuleView = (TextProductModuleView) ViewBindings.findChildViewById(rootView, id);
                if (textProductModuleView != null) {
                    return new SquareCarouselProductBinding(productLayout, productLayout, productImageView, textProductModuleView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
