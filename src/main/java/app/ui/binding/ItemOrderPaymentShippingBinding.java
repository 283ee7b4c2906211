/*
 * Holds typed references for an order summary item that shows payment and shipping overview views
 * separated by dividers. bind resolves divider1, then payment, then shipping as required children,
 * and divider2 as an optional one. inflate only produces the view tree before delegating to bind.
 * The root is kept as a plain View, so no root type is enforced.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.tdstoo.ui.wedgits.OverviewPaymentView;
import com.evtetec.tdstoo.ui.wedgits.OverviewShippingView;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderPaymentShippingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider1;

  /**
   * Null when the inflated layout variant has no view with the divider2 id; callers must check
   * before use.
   */
  @Nullable
  public final View divider2;

  @NonNull
  public final OverviewPaymentView orderConfirmationPayment;

  @NonNull
  public final OverviewShippingView orderConfirmationShipping;

  private ItemOrderPaymentShippingBinding(@NonNull View rootView, @NonNull View divider1,
      @Nullable View divider2, @NonNull OverviewPaymentView orderConfirmationPayment,
      @NonNull OverviewShippingView orderConfirmationShipping) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.orderConfirmationPayment = orderConfirmationPayment;
    this.orderConfirmationShipping = orderConfirmationShipping;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPaymentShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is this item's view, then adds it to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(LayoutResources.item_order_payment_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPaymentShippingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Required lookups run in the order divider1, payment, shipping, and the first absent one
      // becomes the reported id.
      id = ViewIds.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      View divider2 = ViewBindings.findChildViewById(rootView, ViewIds.divider2);

      // id is reassigned only for required lookups, so a missing divider2 never reaches the
      // exception message; for example, with divider2 and shipping both absent, the message names
      // order_confirmation_shipping.
      id = ViewIds.order_confirmation_payment;
      OverviewPaymentView orderConfirmationPayment = (OverviewPaymentView) ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationPayment == null) {
        break missingId;
      }

      id = ViewIds.order_confirmation_shipping;
      OverviewShippingView orderConfirmationShipping = (OverviewShippingView) ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationShipping == null) {
        break missingId;
      }

      // rootView is passed through uncast, matching the View-typed field.
      return new ItemOrderPaymentShippingBinding(rootView, divider1, divider2,
          orderConfirmationPayment, orderConfirmationShipping);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
