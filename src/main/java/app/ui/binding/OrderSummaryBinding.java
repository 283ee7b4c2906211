/*
 * Binds a ConstraintLayout root to twelve required children of an order summary: label and value
 * texts for shipping, tax, subtotal, savings and total, plus a title and a guideline. bind looks
 * up the twelve IDs one after another. It returns a holder only if all are present; otherwise it
 * throws a NullPointerException naming the first absent ID. inflate creates the tree from the
 * layout resource, optionally attaches it to parent, and delegates to bind. Every field is final
 * and non-null once construction succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * A {@link ViewBinding} for {@code view_order_summary.xml}.
 */
public final class OrderSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView estimatedShipping;

    @NonNull
    public final TextView estimatedShippingValue;

    @NonNull
    public final TextView estimatedTax;

    @NonNull
    public final TextView estimatedTaxValue;

    /**
     * The guideline only positions the other children and draws nothing. It is still required, so
     * deleting it from the layout makes bind throw before the later text views are checked.
     */
    @NonNull
    public final Guideline guidelineOrderSummary;

    @NonNull
    public final TextView orderSummaryTitle;

    @NonNull
    public final TextView subtotal;

    @NonNull
    public final TextView subtotalValue;

    @NonNull
    public final TextView summaryTotal;

    @NonNull
    public final TextView taxEstimatedCheckoutLabel;

    @NonNull
    public final TextView totalSavingsValue;

    @NonNull
    public final TextView totalValue;

    /**
     * The parameter order must match the call in bind exactly. Eleven of these are TextView, so
     * swapping two of them still compiles and silently wires the wrong text to a field.
     */
    private OrderSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView estimatedShipping, @NonNull TextView estimatedShippingValue,
            @NonNull TextView estimatedTax, @NonNull TextView estimatedTaxValue,
            @NonNull Guideline guidelineOrderSummary, @NonNull TextView orderSummaryTitle,
            @NonNull TextView subtotal, @NonNull TextView subtotalValue,
            @NonNull TextView summaryTotal, @NonNull TextView taxEstimatedCheckoutLabel,
            @NonNull TextView totalSavingsValue, @NonNull TextView totalValue) {
        this.rootView = rootView;
        this.estimatedShipping = estimatedShipping;
        this.estimatedShippingValue = estimatedShippingValue;
        this.estimatedTax = estimatedTax;
        this.estimatedTaxValue = estimatedTaxValue;
        this.guidelineOrderSummary = guidelineOrderSummary;
        this.orderSummaryTitle = orderSummaryTitle;
        this.subtotal = subtotal;
        this.subtotalValue = subtotalValue;
        this.summaryTotal = summaryTotal;
        this.taxEstimatedCheckoutLabel = taxEstimatedCheckoutLabel;
        this.totalSavingsValue = totalSavingsValue;
        this.totalValue = totalValue;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderSummaryBinding bind(@NonNull View rootView) {
        int id;
        // id lives outside the labeled block so that after any break it still holds the ID whose
        // lookup returned null.
        missingId: {
            // The checks run in this order. If estimatedTax and totalValue are both missing, for
            // example, the loop stops at estimatedTax, the third lookup, and totalValue is never
            // checked.
            id = ViewIds.estimatedShipping;
            TextView estimatedShipping = ViewBindings.findChildViewById(rootView, id);
            if (estimatedShipping == null) {
                break missingId;
            }

            id = ViewIds.estimatedShippingValue;
            TextView estimatedShippingValue = ViewBindings.findChildViewById(rootView, id);
            if (estimatedShippingValue == null) {
                break missingId;
            }

            id = ViewIds.estimatedTax;
            TextView estimatedTax = ViewBindings.findChildViewById(rootView, id);
            if (estimatedTax == null) {
                break missingId;
            }

            id = ViewIds.estimatedTaxValue;
            TextView estimatedTaxValue = ViewBindings.findChildViewById(rootView, id);
            if (estimatedTaxValue == null) {
                break missingId;
            }

            id = ViewIds.guidelineOrderSummary;
            // The guideline is checked fifth. A missing guideline ends the block before the title,
            // subtotal and total views are looked up.
            Guideline guidelineOrderSummary = ViewBindings.findChildViewById(rootView, id);
            if (guidelineOrderSummary == null) {
                break missingId;
            }

            id = ViewIds.orderSummaryTitle;
            TextView orderSummaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (orderSummaryTitle == null) {
                break missingId;
            }

            id = ViewIds.subtotal;
            TextView subtotal = ViewBindings.findChildViewById(rootView, id);
            if (subtotal == null) {
                break missingId;
            }

            id = ViewIds.subtotalValue;
            TextView subtotalValue = ViewBindings.findChildViewById(rootView, id);
            if (subtotalValue == null) {
                break missingId;
            }

            id = ViewIds.summaryTotal;
            TextView summaryTotal = ViewBindings.findChildViewById(rootView, id);
            if (summaryTotal == null) {
                break missingId;
            }

            id = ViewIds.taxEstimatedCheckoutLabel;
            TextView taxEstimatedCheckoutLabel = ViewBindings.findChildViewById(rootView, id);
            if (taxEstimatedCheckoutLabel == null) {
                break missingId;
            }

            // totalSavingsValue has no matching label field here. Only its value text is required
            // by bind.
            id = ViewIds.totalSavingsValue;
            TextView totalSavingsValue = ViewBindings.findChildViewById(rootView, id);
            if (totalSavingsValue == null) {
                break missingId;
            }

            id = ViewIds.totalValue;
            TextView totalValue = ViewBindings.findChildViewById(rootView, id);
            if (totalValue == null) {
                break missingId;
            }

            // This is reached only after all twelve lookups returned non-null. The root cast
            // throws ClassCastException if the root is not a ConstraintLayout.
            return new OrderSummaryBinding((ConstraintLayout) rootView, estimatedShipping,
                    estimatedShippingValue, estimatedTax, estimatedTaxValue, guidelineOrderSummary,
                    orderSummaryTitle, subtotal, subtotalValue, summaryTotal,
                    taxEstimatedCheckoutLabel, totalSavingsValue, totalValue);
        }
        // The failing ID is turned into its resource name, so the exception identifies which of
        // the twelve children the inflated layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, with parent used only for layout params. Attachment below
        // follows the attachToParent flag.
        View root = inflater.inflate(LayoutResources.view_order_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return OrderSummaryBinding.bind(root);
    }
}
