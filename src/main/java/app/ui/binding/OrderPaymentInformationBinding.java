/*
 * Binds a ConstraintLayout root to five required children: billing text, billing title, a divider,
 * a payment card list view and a payment title. bind resolves them by ID in that order. It stops
 * at the first child that is missing and throws a NullPointerException naming it. inflate creates
 * the tree from the layout resource, optionally attaches it to parent, and then runs the same bind
 * checks. The result is immutable and keeps no state beyond these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.compound_views.orderdetails.payment.PaymentCardListView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * A {@link ViewBinding} for {@code order_details_payment_information.xml}.
 */
public final class OrderPaymentInformationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView billingInformation;

    @NonNull
    public final TextView billingInformationTitle;

    /**
     * The divider is typed only as View, so any view class with this ID satisfies bind. Callers
     * can use only View methods on it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final PaymentCardListView paymentCardListView;

    @NonNull
    public final TextView paymentInformationTitle;

    private OrderPaymentInformationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView billingInformation, @NonNull TextView billingInformationTitle,
            @NonNull View divider, @NonNull PaymentCardListView paymentCardListView,
            @NonNull TextView paymentInformationTitle) {
        this.rootView = rootView;
        this.billingInformation = billingInformation;
        this.billingInformationTitle = billingInformationTitle;
        this.divider = divider;
        this.paymentCardListView = paymentCardListView;
        this.paymentInformationTitle = paymentInformationTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderPaymentInformationBinding bind(@NonNull View rootView) {
        int id;
        // The lookups are ordered billing text, billing title, divider, card list, payment title.
        // The first null ends the block, and later lookups are skipped.
        missingId: {
            id = ViewIds.billingInformation;
            TextView billingInformation = ViewBindings.findChildViewById(rootView, id);
            if (billingInformation == null) {
                break missingId;
            }

            id = ViewIds.billingInformationTitle;
            TextView billingInformationTitle = ViewBindings.findChildViewById(rootView, id);
            if (billingInformationTitle == null) {
                break missingId;
            }

            id = ViewIds.divider;
            // Typed as plain View, this lookup succeeds for any view with the divider ID. It fails
            // only when no view with that ID exists beneath the root.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.paymentCardListView;
            PaymentCardListView paymentCardListView = ViewBindings.findChildViewById(rootView, id);
            if (paymentCardListView == null) {
                break missingId;
            }

            id = ViewIds.paymentInformationTitle;
            TextView paymentInformationTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentInformationTitle == null) {
                break missingId;
            }

            // This is reached only if every lookup found its view. The root cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new OrderPaymentInformationBinding((ConstraintLayout) rootView,
                    billingInformation, billingInformationTitle, divider, paymentCardListView,
                    paymentInformationTitle);
        }
        // getResourceName resolves the failing numeric ID to its full resource name, so the
        // message points at the missing child rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OrderPaymentInformationBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching. addView below decides attachment, and bind
        // always runs on the new root whichever way the flag goes.
        View root = inflater.inflate(LayoutResources.order_details_payment_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return OrderPaymentInformationBinding.bind(root);
    }
}
