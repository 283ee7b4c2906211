/*
 * Binds one order history entry: a constraint root with order number and status text, a shipping
 * information container and an arrow image. inflate builds the tree from the layout resource and
 * hands it to bind. bind resolves the four children by ID and returns a binding only when all
 * exist; otherwise it throws naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class OrderHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout shipInformation;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView arrow;

  private OrderHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView number,
      @NonNull LinearLayout shipInformation, @NonNull TextView status, @NonNull ImageView arrow) {
    this.rootView = rootView;
    this.layout = layout;
    this.number = number;
    this.shipInformation = shipInformation;
    this.status = status;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false gives the root layout params derived from parent without adding it.
    // addView below attaches on request and then needs a non-null parent.
    View root = inflater.inflate(LayoutResources.order_history_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // layout is the root itself, cast rather than looked up, so layout and the private rootView
      // refer to the same view. The cast runs before any ID is assigned, and a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.orderHistoryNumber;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = ViewIds.orderHistoryShipInformation;
      LinearLayout shipInformation = ViewBindings.findChildViewById(rootView, id);
      if (shipInformation == null) {
        break missingId;
      }

      id = ViewIds.orderHistoryStatus;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The arrow is checked last, so a view missing only the arrow reports right_arrow after the
      // three earlier lookups succeeded.
      id = ViewIds.right_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      return new OrderHistoryItemBinding((ConstraintLayout) rootView, layout, number,
          shipInformation, status, arrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
