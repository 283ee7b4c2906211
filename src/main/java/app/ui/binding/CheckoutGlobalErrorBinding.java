/*
 * Binds a checkout error panel: a ConstraintLayout root with a title TextView and a message
 * TextView. inflate builds it from the checkout global error layout, optionally adds it to the
 * parent, and defers to bind, which finds both text views by id and throws if either is missing.
 * The message is checked before the title, so when both are absent the error names the message id.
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

public final class CheckoutGlobalErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView globalErrorMsg;

  @NonNull
  public final TextView globalErrorTitle;

  private CheckoutGlobalErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView globalErrorMsg, @NonNull TextView globalErrorTitle) {
    this.rootView = rootView;
    this.globalErrorMsg = globalErrorMsg;
    this.globalErrorTitle = globalErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutGlobalErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent generate layout params for the
    // root without adding it; addView below is the only attach step.
    View root = inflater.inflate(LayoutResources.layout_checkout_global_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutGlobalErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.global_error_msg;
      TextView globalErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (globalErrorMsg == null) {
        break missingId;
      }

      id = ViewIds.global_error_title;
      TextView globalErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (globalErrorTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new CheckoutGlobalErrorBinding((ConstraintLayout) rootView, globalErrorMsg,
          globalErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
