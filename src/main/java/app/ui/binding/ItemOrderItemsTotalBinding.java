/*
 * Binds an order-items layout under a ConstraintLayout root, holding a RecyclerView of items, a
 * totals widget and a divider. The divider is treated differently from the rest: bind fetches it
 * without a missing-id check, so the binding may carry null in divider1. The list and the totals
 * are required, and a missing one raises a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.checkoutitem.CheckoutItemTotals;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class ItemOrderItemsTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Has no NonNull annotation because it is null when the layout has no divider1 view, so callers
   * must null-check it before use.
   */
  public final View divider1;

  @NonNull
  public final RecyclerView orderItems;

  @NonNull
  public final CheckoutItemTotals orderTotal;

  private ItemOrderItemsTotalBinding(@NonNull ConstraintLayout rootView,
      View divider1, @NonNull RecyclerView orderItems,
      @NonNull CheckoutItemTotals orderTotal) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.orderItems = orderItems;
    this.orderTotal = orderTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderItemsTotalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is optional and may be absent from the layout
      View divider1 = ViewBindings.findChildViewById(rootView, ViewIds.divider1);

      // id is first assigned here, after the divider lookup, so the error path can only ever name
      // one of the two required ids.
      id = ViewIds.order_confirmation_items;
      // The orderItems field comes from the order_confirmation_items id, so the field name and the
      // id differ.
      RecyclerView orderItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (orderItems == null) {
        break missingId;
      }

      id = ViewIds.order_confirmation_total;
      // CheckoutItemTotals is a custom widget, and another type under this id fails the cast with
      // ClassCastException.
      CheckoutItemTotals orderTotal = (CheckoutItemTotals) ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      return new ItemOrderItemsTotalBinding((ConstraintLayout) rootView, divider1, orderItems,
          orderTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOrderItemsTotalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent can supply layout params, then added at most once by addView
    // below.
    View root = inflater.inflate(LayoutResources.item_order_items_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
