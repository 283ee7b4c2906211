/*
 * Binds the order history fragment layout, which mixes optional and required children under a
 * ConstraintLayout root. bind first looks up the navigation frame, the navigation view and the
 * detail drawer without checking them, so those fields stay null when the inflated layout lacks
 * them. It then requires the error view, the orders list and the toolbar header, and throws a
 * NullPointerException naming the first missing id. The header view found there is passed to
 * LayoutToolbarNoLogoNoSearchBinding.bind, and the resulting nested binding becomes the
 * toolbarHeader field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.compound_views.ordererror.OrderErrorOrEmptyView;
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerWidget;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * Binds {@code layout/fragment_order_history}.
 *
 * <p>The navigation frame, navigation view and detail drawer are optional and may be
 * {@code null}; the {@code toolbarHeader} include is bound through
 * {@link LayoutToolbarNoLogoNoSearchBinding}.
 */
public final class FragmentOrderHistoryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * This is null when the inflated layout has no view with this id, so callers must check it
     * before use.
     */
    @Nullable
    public final FrameLayout dummyNavigationFrame;

    @Nullable
    public final BottomNavigationView dummyNavigationView;

    /**
     * Like the two navigation fields, this is nullable and is filled only when the drawer id is
     * found.
     */
    @Nullable
    public final BottomDrawerWidget orderDetailDrawer;

    @NonNull
    public final OrderErrorOrEmptyView orderErrorView;

    @NonNull
    public final RecyclerView ordersRecyclerView;

    /**
     * This field holds a nested binding rather than a view, and the header's children are reached
     * through that binding's own fields.
     */
    @NonNull
    public final LayoutToolbarNoLogoNoSearchBinding toolbarHeader;

    private FragmentOrderHistoryBinding(@NonNull ConstraintLayout root,
                                        @Nullable FrameLayout dummyNavigationFrame,
                                        @Nullable BottomNavigationView dummyNavigationView,
                                        @Nullable BottomDrawerWidget orderDetailDrawer,
                                        @NonNull OrderErrorOrEmptyView orderErrorView,
                                        @NonNull RecyclerView ordersRecyclerView,
                                        @NonNull LayoutToolbarNoLogoNoSearchBinding toolbarHeader) {
        this.root = root;
        this.dummyNavigationFrame = dummyNavigationFrame;
        this.dummyNavigationView = dummyNavigationView;
        this.orderDetailDrawer = orderDetailDrawer;
        this.orderErrorView = orderErrorView;
        this.ordersRecyclerView = ordersRecyclerView;
        this.toolbarHeader = toolbarHeader;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
        int id;

        // The optional lookups skip both the id variable and the null check, because a missing
        // view is allowed and simply yields null.
        FrameLayout dummyNavigationFrame =
                ViewBindings.findChildViewById(rootView, ViewIds.dummyNavigationFrameLayout);

        BottomNavigationView dummyNavigationView =
                ViewBindings.findChildViewById(rootView, ViewIds.dummyNavigationView);

        BottomDrawerWidget orderDetailDrawer =
                ViewBindings.findChildViewById(rootView, ViewIds.orderDetailDrawer);

        // From here on, the id variable holds the id just looked up, so the exception message can
        // name it.
        id = ViewIds.orderErrorView;
        OrderErrorOrEmptyView orderErrorView = ViewBindings.findChildViewById(rootView, id);
        if (orderErrorView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.ordersRecyclerView;
        RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (ordersRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.toolbarHeader;
        // The header is fetched as a plain View because only its presence is checked here. Its
        // children are typed and resolved by the nested binding.
        View toolbarHeaderView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarHeaderView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // The nested binding is built from the header view found above, not from rootView.
        LayoutToolbarNoLogoNoSearchBinding toolbarHeader =
                LayoutToolbarNoLogoNoSearchBinding.bind(toolbarHeaderView);

        // The root is cast after every lookup and after the nested bind, so a root that is not a
        // ConstraintLayout throws ClassCastException only at this point.
        return new FragmentOrderHistoryBinding((ConstraintLayout) rootView,
                dummyNavigationFrame, dummyNavigationView, orderDetailDrawer, orderErrorView,
                ordersRecyclerView, toolbarHeader);
    }

    @NonNull
    public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is false so that inflate returns the fragment root itself. If
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutResources.fragment_order_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
