/*
 * Binds the order confirmation screen: a ConstraintLayout root with an included toolbar, wrapped
 * in its own CloseToolbarBinding, and a RecyclerView. The one-argument inflate creates the tree
 * with no parent. bind resolves both children or throws a NullPointerException naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class OrderConfirmationBinding implements ViewBinding {
    /**
     * Nested binding over the view found under confirmation_bar, rather than the view itself; the
     * toolbar's own children are reached through it.
     */
    public final CloseToolbarBinding confirmationBar;

    private final ConstraintLayout rootLayout;

    public final RecyclerView orderConfirmation;

    private OrderConfirmationBinding(ConstraintLayout rootView,
            CloseToolbarBinding confirmationBar,
            RecyclerView orderConfirmation) {
        this.rootLayout = rootView;
        this.confirmationBar = confirmationBar;
        this.orderConfirmation = orderConfirmation;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * A null parent means no container supplies layout parameters and nothing is attached; the
     * caller places the returned root itself.
     */
    public static OrderConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderConfirmationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters; attaching is left to addView so
        // bind always gets the inflated root.
        View root = inflater.inflate(LayoutResources.order_confirmation_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderConfirmationBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.confirmation_bar;
            View confirmationBar = ViewBindings.findChildViewById(rootView, id);
            if (confirmationBar != null) {
                // The found view is wrapped by CloseToolbarBinding.bind before the RecyclerView
                // lookup. If that call throws, its exception propagates and the lookup below never
                // runs.
                CloseToolbarBinding bindingConfirmationBar = CloseToolbarBinding.bind(confirmationBar);
                id = ViewIds.order_confirmation;
                RecyclerView orderConfirmation = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (orderConfirmation != null) {
                    return new OrderConfirmationBinding((ConstraintLayout) rootView, bindingConfirmationBar, orderConfirmation);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
