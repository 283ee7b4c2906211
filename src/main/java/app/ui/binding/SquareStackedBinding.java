/*
 * Binds a LinearLayout root that holds a single SquareStackedModuleView, found by ID. bind throws
 * if that view is absent. inflate inflates the resource and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.tdstoo.ui.wedgits.modules.SquareStackedModuleView;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code item_feature_stacked_carousel_view.xml} layout resource.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class SquareStackedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    // The cast in bind requires the view under squareStackedView to be a SquareStackedModuleView
    // or a subclass of it.
    @NonNull
    public final SquareStackedModuleView squareStackedView;

    private SquareStackedBinding(@NonNull LinearLayout root,
                                 @NonNull SquareStackedModuleView squareStackedView) {
        this.root = root;
        this.squareStackedView = squareStackedView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SquareStackedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This single lookup is the only check, so the labelled block has one break path.
            id = ViewIds.squareStackedView;
            SquareStackedModuleView squareStackedView = (SquareStackedModuleView) ViewBindings.findChildViewById(rootView, id);
            if (squareStackedView == null) {
                break missingId;
            }

            // The root is cast only after the child is found. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new SquareStackedBinding((LinearLayout) rootView, squareStackedView);
        }
        // Reached only when the squareStackedView lookup returns null, so the message always names
        // that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SquareStackedBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true, parent must be non-null for the
        // addView below.
        View root = inflater.inflate(LayoutResources.item_feature_stacked_carousel_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
