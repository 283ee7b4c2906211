/*
 * Binds the header of an order detail item: a divider and three text views inside a
 * ConstraintLayout root. inflate builds the row detached from parent, attaches it only when
 * attachToParent is true, and hands the new root to bind. bind checks the four children in turn
 * and stores them once all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class OrderTitleDetailBinding implements ViewBinding {
  /**
   * Unlike the exposed child fields, the root is private and read only through getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so callers get only the base View methods on it without a cast.
   */
  public final View divider1;

  public final TextView messageOrder;

  public final TextView orderConfirmation;

  public final TextView orderConfirmationTime;

  private OrderTitleDetailBinding(ConstraintLayout rootView, View divider1, TextView messageOrder,
      TextView orderConfirmation, TextView orderConfirmationTime) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.messageOrder = messageOrder;
    this.orderConfirmation = orderConfirmation;
    this.orderConfirmationTime = orderConfirmationTime;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTitleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.item_order_title_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTitleDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Four lookups run in the order divider, message, confirmation, confirmation time; the first
      // one that misses decides which id the exception names.
      id = ViewIds.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.message_order;
      TextView messageOrder = ViewBindings.findChildViewById(rootView, id);
      if (messageOrder == null) {
        break missingId;
      }

      id = ViewIds.order_confirmation;
      TextView orderConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmation == null) {
        break missingId;
      }

      id = ViewIds.order_confirmation_time;
      TextView orderConfirmationTime = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationTime == null) {
        break missingId;
      }

      // The root is cast last, after every child is confirmed; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new OrderTitleDetailBinding((ConstraintLayout) rootView, divider1, messageOrder,
          orderConfirmation, orderConfirmationTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
