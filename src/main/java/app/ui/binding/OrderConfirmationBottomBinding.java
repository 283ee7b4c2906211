/*
 * Binds the bottom section of an order confirmation item: a ConstraintLayout root with a continue
 * button and a divider view. inflate builds the layout without attaching it, optionally adds it to
 * parent, and then calls bind. bind resolves both children by id or throws naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderConfirmationBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueCta;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View divider;

  private OrderConfirmationBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueCta, @NonNull View divider) {
    this.rootView = rootView;
    this.continueCta = continueCta;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false here even when attachToParent is true, because the addView
    // below does the attaching; the root is therefore added to parent at most once.
    View root = inflater.inflate(LayoutResources.item_order_confirmation_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmationBottomBinding bind(@NonNull View rootView) {
    int id;
    // The continue button is checked before the divider, so the reported id is the first one
    // absent in that order.
    missingId: {
      id = ViewIds.continue_cta;
      Button continueCta = ViewBindings.findChildViewById(rootView, id);
      if (continueCta == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after both lookups succeed, so a root of another type
      // fails with ClassCastException instead of the missing-id exception.
      return new OrderConfirmationBottomBinding((ConstraintLayout) rootView, continueCta, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
