/*
 * Binds the text product module layout: a LinearLayout root with a product name TextView and a
 * product price TextView. inflate builds the tree, and bind resolves the name first, then the
 * price. It returns a binding only when both exist and otherwise throws a NullPointerException
 * naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class TextModuleProductBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView productNameTextView;

    public final TextView productPriceTextView;

    private TextModuleProductBinding(LinearLayout rootView,
            TextView productNameTextView, TextView productPriceTextView) {
        this.rootLayout = rootView;
        this.productNameTextView = productNameTextView;
        this.productPriceTextView = productPriceTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static TextModuleProductBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout parameters; attaching happens through addView so bind
        // receives the inflated root.
        View root = inflater.inflate(LayoutResources.layout_text_module_product_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If both views are missing, the message names productNameTextView because the chain stops at
     * the first failed lookup. The root is cast only after both lookups succeed.
     */
    public static TextModuleProductBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.productNameTextView;
            TextView productNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productNameTextView != null) {
                id = ViewIds.productPriceTextView;
                TextView productPriceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (productPriceTextView != null) {
                    return new TextModuleProductBinding((LinearLayout) rootView, productNameTextView, productPriceTextView);
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds the ID used by that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
