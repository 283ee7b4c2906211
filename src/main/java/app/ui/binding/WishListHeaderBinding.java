/*
 * Binds a wish list header. A top margin view and a top barrier may be absent and are then stored
 * as null; the other five views it looks up are required. bind looks up each id in field order,
 * skips the null check for the two optional views, and reuses the ConstraintLayout root as the
 * wishListRoot field. inflate builds the header detached, attaches it when asked, and then binds
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class WishListHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @Nullable
    public final View topMarginView;

    @NonNull
    public final TextView userNumberOfProducts;

    @NonNull
    public final Barrier wishListBarrier;

    /**
     * Null when the inflated layout has no top barrier; code that relies on barrier positions must
     * handle both cases.
     */
    @Nullable
    public final Barrier wishListBarrierTop;

    @NonNull
    public final View wishListHeaderDivider;

    @NonNull
    public final ImageView wishListHeaderImage;

    /**
     * The same object as rootView, taken from the root rather than found by id.
     */
    @NonNull
    public final ConstraintLayout wishListRoot;

    @NonNull
    public final TextView wishListUserName;

    private WishListHeaderBinding(@NonNull ConstraintLayout rootView,
                                  @Nullable View topMarginView,
                                  @NonNull TextView userNumberOfProducts,
                                  @NonNull Barrier wishListBarrier,
                                  @Nullable Barrier wishListBarrierTop,
                                  @NonNull View wishListHeaderDivider,
                                  @NonNull ImageView wishListHeaderImage,
                                  @NonNull ConstraintLayout wishListRoot,
                                  @NonNull TextView wishListUserName) {
        this.rootView = rootView;
        this.topMarginView = topMarginView;
        this.userNumberOfProducts = userNumberOfProducts;
        this.wishListBarrier = wishListBarrier;
        this.wishListBarrierTop = wishListBarrierTop;
        this.wishListHeaderDivider = wishListHeaderDivider;
        this.wishListHeaderImage = wishListHeaderImage;
        this.wishListRoot = wishListRoot;
        this.wishListUserName = wishListUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WishListHeaderBinding bind(@NonNull View rootView) {
        // Optional view: not present in every layout variant
        View topMarginView = ViewBindings.findChildViewById(rootView, ViewIds.top_margin_view);

        // Required lookups throw as soon as one is missing, while the optional lookup above never
        // throws, whatever it finds.
        TextView userNumberOfProducts = ViewBindings.findChildViewById(rootView, ViewIds.user_number_of_products);
        if (userNumberOfProducts == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources()
                                            .getResourceName(ViewIds.user_number_of_products)));
        }

        Barrier wishListBarrier = ViewBindings.findChildViewById(rootView, ViewIds.wish_list_barrier);
        if (wishListBarrier == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources()
                                            .getResourceName(ViewIds.wish_list_barrier)));
        }

        // Optional view: not present in every layout variant
        Barrier wishListBarrierTop = ViewBindings.findChildViewById(rootView, ViewIds.wish_list_barrier_top);

        // The divider is kept as a plain View, so a widget of any type with this id passes.
        View wishListHeaderDivider = ViewBindings.findChildViewById(rootView, ViewIds.wish_list_header_divider);
        if (wishListHeaderDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources()
                                            .getResourceName(ViewIds.wish_list_header_divider)));
        }

        ImageView wishListHeaderImage = ViewBindings.findChildViewById(rootView, ViewIds.wish_list_header_image);
        if (wishListHeaderImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources()
                                            .getResourceName(ViewIds.wish_list_header_image)));
        }

        // This cast comes after four required lookups. A root that is not a ConstraintLayout fails
        // here with ClassCastException, before the user name lookup runs.
        ConstraintLayout wishListRoot = (ConstraintLayout) rootView;

        TextView wishListUserName = ViewBindings.findChildViewById(rootView, ViewIds.wish_list_user_name);
        if (wishListUserName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources()
                                            .getResourceName(ViewIds.wish_list_user_name)));
        }

        // The optional fields are passed in as found, null included. The root is passed twice, as
        // rootView and as wishListRoot.
        return new WishListHeaderBinding((ConstraintLayout) rootView, topMarginView,
                userNumberOfProducts, wishListBarrier, wishListBarrierTop, wishListHeaderDivider,
                wishListHeaderImage, wishListRoot, wishListUserName);
    }

    @NonNull
    public static WishListHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Here parent only supplies layout params; attaching is done through addView, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutResources.wish_list_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
