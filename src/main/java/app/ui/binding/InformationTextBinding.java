/*
 * Binds the information message text view inside a layout whose root must be a ConstraintLayout.
 * inflate() builds the layout detached from any parent, adds it only when asked, and passes the
 * new root to bind(). bind() checks the single required view and then casts the root.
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

public final class InformationTextBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView message;

  private InformationTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;

    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationTextBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent without adding it; adding happens only in the next step.
    View root = inflater.inflate(LayoutResources.layout_information_product_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationTextBinding bind(@NonNull View rootView) {
    int viewId = ViewIds.tv_information_message;
    TextView message = ViewBindings.findChildViewById(rootView, viewId);
    if (message == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if rootView is not a ConstraintLayout, after the message
    // lookup has already passed.
    return new InformationTextBinding((ConstraintLayout) rootView, message);
  }
}
