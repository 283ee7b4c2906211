/*
 * Collects the divider and the five text views of the order shipping section behind one object.
 * inflate creates the layout with a ConstraintLayout root, and bind locates each child by id in
 * declaration order, so the first absent view decides the error message. Callers set text on the
 * public fields, and none of the lookups run again after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutResources;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for [order_detail_shipping_information] layout.
 */
public final class OrderDetailShippingBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;
    /**
     * Held as a plain View, so no cast is applied and a view of any type with this id is accepted.
     */
    @NonNull public final View divider;
    @NonNull public final TextView shippingDeliveryAddress;
    @NonNull public final TextView shippingDeliveryDate;
    @NonNull public final TextView shippingMethodName;
    @NonNull public final TextView shippingSubtitle;
    @NonNull public final TextView shippingTitle;

    /**
     * Five parameters share the TextView type, so swapping two arguments still compiles and
     * silently attaches text to the wrong view. Keep the order in the call at the end of bind
     * matched to this list.
     */
    private OrderDetailShippingBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider, @NonNull TextView shippingDeliveryAddress,
            @NonNull TextView shippingDeliveryDate,
            @NonNull TextView shippingMethodName, @NonNull TextView shippingSubtitle,
            @NonNull TextView shippingTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.shippingDeliveryAddress = shippingDeliveryAddress;
        this.shippingDeliveryDate = shippingDeliveryDate;
        this.shippingMethodName = shippingMethodName;
        this.shippingSubtitle = shippingSubtitle;
        this.shippingTitle = shippingTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderDetailShippingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; attachment happens below when requested.
        View root = inflater.inflate(LayoutResources.order_detail_shipping_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDetailShippingBinding bind(@NonNull View rootView) {
        int id;
        missingId:{
            id = ViewIds.divider;
            // No cast is applied to this result, unlike the text views below.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.shippingDeliveryAddress;
            // Each text view cast throws ClassCastException if the view with that id is not a
            // TextView.
            TextView shippingDeliveryAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shippingDeliveryAddress == null) {
                break missingId;
            }

            id = ViewIds.shippingDeliveryDate;
            TextView shippingDeliveryDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shippingDeliveryDate == null) {
                break missingId;
            }

            id = ViewIds.shippingMethodName;
            TextView shippingMethodName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shippingMethodName == null) {
                break missingId;
            }

            id = ViewIds.shippingSubtitle;
            TextView shippingSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shippingSubtitle == null) {
                break missingId;
            }

            // Lookups continue only while every earlier one succeeded. For example, with
            // shippingSubtitle absent this line never runs and the message names shippingSubtitle.
            id = ViewIds.shippingTitle;
            TextView shippingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shippingTitle == null) {
                break missingId;
            }

            return new OrderDetailShippingBinding((ConstraintLayout) rootView, divider,
                    shippingDeliveryAddress, shippingDeliveryDate, shippingMethodName,
                    shippingSubtitle, shippingTitle);
        }
        // getResourceName throws Resources.NotFoundException instead if id is not a known
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
