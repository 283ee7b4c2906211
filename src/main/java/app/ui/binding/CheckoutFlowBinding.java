/*
 * Binds the checkout flow layout, whose CoordinatorLayout root holds a background FrameLayout and
 * an included child layout. bind finds the background, then finds the child by ID and hands it to
 * CheckoutNavBinding.bind, so the child's views are reached through the nested checkoutFlowContent
 * binding. inflate builds the layout and then runs the same bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code widget_checkout_flow.xml} layout resource.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class CheckoutFlowBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final FrameLayout checkoutFlowBackground;

    // Nested binding for the included child layout, built from the view found under the
    // layout_checkout_flow ID.
    @NonNull
    public final CheckoutNavBinding checkoutFlowContent;

    // The root itself, cast in bind. It is the same object that getRoot returns.
    @NonNull
    public final CoordinatorLayout container;

    private CheckoutFlowBinding(@NonNull CoordinatorLayout root,
                                @NonNull FrameLayout checkoutFlowBackground,
                                @NonNull CheckoutNavBinding checkoutFlowContent,
                                @NonNull CoordinatorLayout container) {
        this.root = root;
        this.checkoutFlowBackground = checkoutFlowBackground;
        this.checkoutFlowContent = checkoutFlowContent;
        this.container = container;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckoutFlowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.checkout_flow_background;
            FrameLayout checkoutFlowBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (checkoutFlowBackground == null) {
                break missingId;
            }

            id = ViewIds.layout_checkout_flow;
            // Fetched as a plain View, because its contents are checked by the nested binding, not
            // here.
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            // Nothing here catches exceptions, so any failure inside the nested bind, such as one
            // of its own missing views, propagates out of this method unchanged.
            CheckoutNavBinding checkoutFlowContent = CheckoutNavBinding.bind(contentView);

            CoordinatorLayout container = (CoordinatorLayout) rootView;

            return new CheckoutFlowBinding(container, checkoutFlowBackground,
                    checkoutFlowContent, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CheckoutFlowBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only supplies layout parameters.
        // Attaching is done separately below.
        View root = inflater.inflate(LayoutResources.widget_checkout_flow, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
