/*
 * Builds or wraps a LinearLayout item whose only required child is a square carousel view. inflate
 * creates the tree from the item layout resource and hands its root to bind. bind looks up the
 * carousel by ID and throws a NullPointerException naming the ID if it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.modules.SquareCarouselModuleView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * A {@link ViewBinding} for {@code item_feature_square_carousel_view.xml}.
 */
public final class FeatureSquareCarouselItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SquareCarouselModuleView squareCarouselView;

    private FeatureSquareCarouselItemBinding(@NonNull LinearLayout rootView,
            @NonNull SquareCarouselModuleView squareCarouselView) {
        this.rootView = rootView;
        this.squareCarouselView = squareCarouselView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureSquareCarouselItemBinding bind(@NonNull View rootView) {
        int id;
        // The single lookup still uses the labeled block, so a missing carousel leaves id set for
        // the error message below.
        missingId: {
            id = ViewIds.squareCarouselView;
            SquareCarouselModuleView squareCarouselView = ViewBindings.findChildViewById(rootView, id);
            if (squareCarouselView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException here.
            return new FeatureSquareCarouselItemBinding((LinearLayout) rootView, squareCarouselView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FeatureSquareCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but attachToRoot false lets the inflater derive layout params
        // from parent without attaching the view yet.
        View root = inflater.inflate(LayoutResources.item_feature_square_carousel_view, parent, false);
        if (attachToParent) {
            // The view is attached only here. With attachToParent true, the returned binding's
            // root is already a child of parent.
            parent.addView(root);
        }
        return FeatureSquareCarouselItemBinding.bind(root);
    }
}
