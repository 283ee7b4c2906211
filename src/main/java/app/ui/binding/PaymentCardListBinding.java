/*
 * Attaches the payment card list layout directly into a given parent and then binds against that
 * parent. The parent itself becomes the root, and the recycler view is searched for among all of
 * its children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for [layout_payment_card_list_view].
 */
public final class PaymentCardListBinding implements ViewBinding {

    @NonNull private final View rootView;
    @NonNull public final RecyclerView paymentCardRecyclerView;

    private PaymentCardListBinding(@NonNull View rootView,
            @NonNull RecyclerView paymentCardRecyclerView) {
        this.rootView = rootView;
        this.paymentCardRecyclerView = paymentCardRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentCardListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected with a NullPointerException whose message is "parent", before
        // any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent adds the inflated content to parent, so
        // no separate addView step exists.
        inflater.inflate(LayoutResources.layout_payment_card_list_view, parent);
        // Binding the parent rather than the inflated view means getRoot returns parent.
        return bind(parent);
    }

    @NonNull
    public static PaymentCardListBinding bind(@NonNull View rootView) {
        int id;
        missingId:{
            id = ViewIds.paymentCardRecyclerView;
            RecyclerView paymentCardRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (paymentCardRecyclerView == null) {
                break missingId;
            }

            // No cast is applied to rootView here, so a root of any View type is accepted.
            return new PaymentCardListBinding(rootView, paymentCardRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
