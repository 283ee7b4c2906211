/*
 * Wraps a layout rooted in a ConstraintLayout that holds a single message text view. inflate
 * builds the layout, and bind checks for that one child. The exception message can therefore only
 * name remove_product_message.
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

public final class RemoveProductMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView removeProductMessage;

  /**
   * Private, so instances exist only after bind has found the message view.
   */
  private RemoveProductMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView removeProductMessage) {
    this.rootView = rootView;
    this.removeProductMessage = removeProductMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveProductMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the message layout itself, then adds it
    // to the parent if requested.
    View root = inflater.inflate(LayoutResources.remove_product_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveProductMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The only required lookup; if it is missing, control leaves the block and the resource name
      // is resolved below.
      id = ViewIds.remove_product_message;
      TextView removeProductMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (removeProductMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RemoveProductMessageBinding((ConstraintLayout) rootView, removeProductMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
