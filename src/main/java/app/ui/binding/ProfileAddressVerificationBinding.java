/*
 * Binds the address verification screen: three text views, a recycler view, a loader include and a
 * toolbar include under a FrameLayout root. bind looks them up in a fixed order and wraps the two
 * includes in their own bindings, so callers reach both direct and nested views through one
 * object. inflate creates the layout and ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for [fragment_profile_address_verification] layout.
 */
public final class ProfileAddressVerificationBinding implements ViewBinding {

    @NonNull private final FrameLayout rootView;
    @NonNull public final TextView addressView;
    @NonNull public final TextView continueToDelivery;
    @NonNull public final TextView errorMsg;
    /**
     * Nested binding over the child with id progress; the product list page binding uses the same
     * id.
     */
    @NonNull public final ShopLoaderBinding progressLayout;
    @NonNull public final RecyclerView recyclerView;
    /**
     * Nested binding over the child with id toolbarLayout, exposing the toolbar's own views.
     */
    @NonNull public final ToolbarBagBinding toolbarLayout;

    /**
     * Three TextView parameters sit next to each other, so keep the argument order in bind matched
     * to this list; a swap would still compile.
     */
    private ProfileAddressVerificationBinding(@NonNull FrameLayout rootView, @NonNull TextView addressView,
            @NonNull TextView continueToDelivery, @NonNull TextView errorMsg,
            @NonNull ShopLoaderBinding progressLayout, @NonNull RecyclerView recyclerView,
            @NonNull ToolbarBagBinding toolbarLayout) {
        this.rootView = rootView;
        this.addressView = addressView;
        this.continueToDelivery = continueToDelivery;
        this.errorMsg = errorMsg;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileAddressVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater only reads layout parameters from parent; the explicit
        // addView below follows when attachToParent is true.
        View root = inflater.inflate(LayoutResources.fragment_profile_address_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileAddressVerificationBinding bind(@NonNull View rootView) {
        int id;
        missingId:{
            id = ViewIds.addressView;
            TextView addressView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) {
                break missingId;
            }

            // Some lookup ids use underscores (continue_to_delivery, error_msg) while the fields
            // use camel case. The id, not the field name, is what must exist in the layout.
            id = ViewIds.continue_to_delivery;
            TextView continueToDelivery = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (continueToDelivery == null) {
                break missingId;
            }

            id = ViewIds.error_msg;
            TextView errorMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorMsg == null) {
                break missingId;
            }

            id = ViewIds.progress;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // Runs only after the null check, so an absent progress view is reported with this
            // screen's message before any nested binding is attempted.
            ShopLoaderBinding progressLayout_ = ShopLoaderBinding.bind(progressLayout);

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBagBinding toolbarLayout_ = ToolbarBagBinding.bind(toolbarLayout);

            // A root that is not a FrameLayout throws ClassCastException here, after all six
            // lookups have succeeded.
            return new ProfileAddressVerificationBinding((FrameLayout) rootView, addressView,
                    continueToDelivery, errorMsg, progressLayout_, recyclerView, toolbarLayout_);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
