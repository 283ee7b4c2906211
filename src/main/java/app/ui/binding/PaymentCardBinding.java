/*
 * Binds a payment card layout: one image and two text views under a ConstraintLayout root. inflate
 * creates the tree and hands it to bind. bind fetches the three views by id, throws
 * NullPointerException naming the first one that is absent, and only then casts the root.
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

public final class PaymentCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView paymentCardImage;

    @NonNull
    public final TextView paymentCardName;

    @NonNull
    public final TextView paymentCardNumber;

    private PaymentCardBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView paymentCardImage,
                               @NonNull TextView paymentCardName,
                               @NonNull TextView paymentCardNumber) {
        this.rootView = rootView;
        this.paymentCardImage = paymentCardImage;
        this.paymentCardName = paymentCardName;
        this.paymentCardNumber = paymentCardNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentCardBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants and returns the first match. The
        // result is cast to the declared type with no check here, so a mismatched widget fails
        // with ClassCastException.
        ImageView paymentCardImage = ViewBindings.findChildViewById(rootView, ViewIds.paymentCardImage);
        if (paymentCardImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.paymentCardImage)));
        }

        // paymentCardName and paymentCardNumber are both TextViews and are told apart only by
        // their ids.
        TextView paymentCardName = ViewBindings.findChildViewById(rootView, ViewIds.paymentCardName);
        if (paymentCardName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.paymentCardName)));
        }

        TextView paymentCardNumber = ViewBindings.findChildViewById(rootView, ViewIds.paymentCardNumber);
        if (paymentCardNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.paymentCardNumber)));
        }

        // The root cast comes last, so a root that is not a ConstraintLayout fails only after all
        // lookups pass.
        return new PaymentCardBinding((ConstraintLayout) rootView, paymentCardImage,
                paymentCardName, paymentCardNumber);
    }

    @NonNull
    public static PaymentCardBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root and not
        // parent, and bind needs that root.
        View root = inflater.inflate(LayoutResources.payment_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
