/*
 * Wraps an error-message layout whose root is a ConstraintLayout, exposing its close button and
 * message text once bind has found both. There is no inflate here, so callers bind a view tree
 * they already hold.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class ErrorMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView messageText;

  private ErrorMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull ConstraintLayout container, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.error_msg_button_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The container field is the root itself cast to ConstraintLayout, not a looked-up child, so
      // it needs no null check; a root of another type fails here with a ClassCastException before
      // the message text is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.error_msg_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as container, so getRoot and
      // container refer to one view.
      return new ErrorMessageBinding((ConstraintLayout) rootView, closeButton, container,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
