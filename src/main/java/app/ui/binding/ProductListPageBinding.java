/*
 * Binds the product list page, a CoordinatorLayout holding an app bar with a collapsing toolbar,
 * header views, a refinement bar, the product list and three included sub-layouts. inflate builds
 * the tree, and bind then finds each of twelve children by id in a fixed order, wrapping the three
 * included layouts in their own binding objects. The first absent id stops the search and is
 * reported in a NullPointerException; otherwise every field is set once and never changes. Callers
 * reach nested views through errorLayout, progressLayout and searchAnimationLayout rather than
 * through the page root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

import com.evtetec.tdstoo.ui.compound_views.ProductListHeaderImage;
import com.evtetec.tdstoo.ui.compound_views.ProductListHeaderView;
import com.evtetec.tdstoo.ui.compound_views.QuickRefinementView;
import com.evtetec.tdstoo.ui.wedgits.BagIconView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for [fragment_product_list_page] layout.
 */
public final class ProductListPageBinding implements ViewBinding {

    @NonNull private final CoordinatorLayout rootView;
    @NonNull public final ImageButton backArrow;
    /**
     * A nested binding over the view found with id errorLayout, not that view itself.
     */
    @NonNull public final ErrorMessageBinding errorLayout;
    @NonNull public final AppBarLayout plpAppBar;
    @NonNull public final BagIconView plpBagIcon;
    @NonNull public final ProductListHeaderImage productListHeaderImage;
    @NonNull public final ProductListHeaderView productListHeaderView;
    @NonNull public final RecyclerView productList;
    /**
     * Wraps the view with id progress; its own binding exposes that view's children.
     */
    @NonNull public final ShopLoaderBinding progressLayout;
    @NonNull public final QuickRefinementView quickRefinementView;
    @NonNull public final SearchAnimationBinding searchAnimationLayout;
    @NonNull public final Toolbar toolbar;
    @NonNull public final CollapsingToolbarLayout toolbarLayout;

    /**
     * Parameter order differs from field order: progressLayout and quickRefinementView come before
     * productList. The call at the end of bind must follow this list, not the field list.
     */
    private ProductListPageBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageButton backArrow, @NonNull ErrorMessageBinding errorLayout,
            @NonNull AppBarLayout plpAppBar, @NonNull BagIconView plpBagIcon,
            @NonNull ProductListHeaderImage productListHeaderImage,
            @NonNull ProductListHeaderView productListHeaderView,
            @NonNull ShopLoaderBinding progressLayout,
            @NonNull QuickRefinementView quickRefinementView,
            @NonNull RecyclerView productList,
            @NonNull SearchAnimationBinding searchAnimationLayout,
            @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout toolbarLayout) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.errorLayout = errorLayout;
        this.plpAppBar = plpAppBar;
        this.plpBagIcon = plpBagIcon;
        this.productListHeaderImage = productListHeaderImage;
        this.productListHeaderView = productListHeaderView;
        this.progressLayout = progressLayout;
        this.quickRefinementView = quickRefinementView;
        this.productList = productList;
        this.searchAnimationLayout = searchAnimationLayout;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductListPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated layout root must be a CoordinatorLayout for the final cast in bind to
        // succeed.
        View root = inflater.inflate(LayoutResources.fragment_product_list_page, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductListPageBinding bind(@NonNull View rootView) {
        int id;
        missingId:{
            id = ViewIds.back_arrow;
            ImageButton backArrow = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = ViewIds.errorLayout;
            // Found as a plain View and checked for null before its own bind runs, so a missing
            // include is reported in this page's message.
            View errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }
            // Hands the included layout's children to ErrorMessageBinding; the trailing underscore
            // keeps the binding distinct from the raw view found above.
            ErrorMessageBinding errorLayout_ = ErrorMessageBinding.bind(errorLayout);

            id = ViewIds.plp_app_bar;
            AppBarLayout plpAppBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (plpAppBar == null) {
                break missingId;
            }

            id = ViewIds.plp_bag_icon;
            BagIconView plpBagIcon = (BagIconView) ViewBindings.findChildViewById(rootView, id);
            if (plpBagIcon == null) {
                break missingId;
            }

            id = ViewIds.productListHeaderImage;
            ProductListHeaderImage productListHeaderImage = (ProductListHeaderImage) ViewBindings.findChildViewById(rootView, id);
            if (productListHeaderImage == null) {
                break missingId;
            }

            id = ViewIds.productListHeaderView;
            ProductListHeaderView productListHeaderView = (ProductListHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (productListHeaderView == null) {
                break missingId;
            }

            // The id is progress while the field is progressLayout, so the layout must contain
            // this id, whatever the field is called.
            id = ViewIds.progress;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            ShopLoaderBinding progressLayout_ = ShopLoaderBinding.bind(progressLayout);

            id = ViewIds.quickRefinementView;
            QuickRefinementView quickRefinementView = (QuickRefinementView) ViewBindings.findChildViewById(rootView, id);
            if (quickRefinementView == null) {
                break missingId;
            }

            // The list is looked up by rv_product_list and stored as productList.
            id = ViewIds.rv_product_list;
            RecyclerView productList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (productList == null) {
                break missingId;
            }

            id = ViewIds.search_animation_layout;
            View searchAnimationLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchAnimationLayout == null) {
                break missingId;
            }
            // Same pattern as the other includes: the null check comes first, then the nested bind
            // runs on the found view.
            SearchAnimationBinding searchAnimationLayout_ = SearchAnimationBinding.bind(
                    searchAnimationLayout);

            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            // The root is cast here, so a root that is not a CoordinatorLayout throws
            // ClassCastException only after all twelve lookups succeed.
            return new ProductListPageBinding((CoordinatorLayout) rootView, backArrow, errorLayout_,
                    plpAppBar, plpBagIcon, productListHeaderImage, productListHeaderView,
                    progressLayout_, quickRefinementView, productList, searchAnimationLayout_,
                    toolbar, toolbarLayout);
        }
        // For example, if every view up to toolbar exists but toolbar_layout does not, id still
        // holds toolbar_layout and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
