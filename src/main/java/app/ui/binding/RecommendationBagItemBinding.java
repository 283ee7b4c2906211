/*
 * Binds a recommendation tile in the bag: name and price text views and a product image under a
 * ConstraintLayout root. bind uses the root itself as the layout field, looks up the three
 * children by id, and throws NullPointerException on the first missing one. inflate builds the
 * tile detached and attaches it only when asked.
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

public final class RecommendationBagItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView recommendationName;

    @NonNull
    public final TextView recommendationPrice;

    @NonNull
    public final ImageView recommendationProductImage;

    private RecommendationBagItemBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout layout,
                                         @NonNull TextView recommendationName,
                                         @NonNull TextView recommendationPrice,
                                         @NonNull ImageView recommendationProductImage) {
        this.rootView = rootView;
        this.layout = layout;
        this.recommendationName = recommendationName;
        this.recommendationPrice = recommendationPrice;
        this.recommendationProductImage = recommendationProductImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RecommendationBagItemBinding bind(@NonNull View rootView) {
        // findChildViewById looks only below the root, so it cannot return the root by id, and the
        // layout field is simply the root itself. The cast comes first here, so a wrong root type
        // throws ClassCastException before any lookup.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        // Name and price are both TextViews, so only their ids keep them apart; swapping those ids
        // in the layout would not fail here.
        TextView recommendationName = ViewBindings.findChildViewById(rootView, ViewIds.recommendation_name);
        if (recommendationName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources()
                                            .getResourceName(ViewIds.recommendation_name)));
        }

        TextView recommendationPrice = ViewBindings.findChildViewById(rootView, ViewIds.recommendation_price);
        if (recommendationPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources()
                                            .getResourceName(ViewIds.recommendation_price)));
        }

        ImageView recommendationProductImage = ViewBindings.findChildViewById(rootView,
                        ViewIds.recommendation_product_image);
        if (recommendationProductImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources()
                                            .getResourceName(ViewIds.recommendation_product_image)));
        }

        // rootView and layout are the same object passed twice, so getRoot and the layout field
        // return the same view.
        return new RecommendationBagItemBinding((ConstraintLayout) rootView, layout,
                recommendationName, recommendationPrice, recommendationProductImage);
    }

    @NonNull
    public static RecommendationBagItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing parent gives the tile layout params that suit the parent, for example
        // RecyclerView params when the parent is a RecyclerView, while attachToRoot false keeps
        // the tile detached.
        View root = inflater.inflate(LayoutResources.recommendations_bag_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
