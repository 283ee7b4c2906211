/*
 * Binds the two text views of a two-message error layout to typed fields; bind takes an existing
 * view tree under a ConstraintLayout root and fails if either text view is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class ErrorMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstMessage;

  @NonNull
  public final TextView secondMessage;

  private ErrorMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstMessage, @NonNull TextView secondMessage) {
    this.rootView = rootView;
    this.firstMessage = firstMessage;
    this.secondMessage = secondMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorMessagesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.tv_error_first_message;
      // The first message is checked before the second, so when both are missing the error names
      // tv_error_first_message.
      TextView firstMessage = ViewBindings.findChildViewById(rootView, id);
      if (firstMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_error_second_message;
      TextView secondMessage = ViewBindings.findChildViewById(rootView, id);
      if (secondMessage == null) {
        break missingId;
      }

      // The root is cast only after both children were found, so a missing child is reported
      // before a wrong root type would surface as a ClassCastException.
      return new ErrorMessagesBinding((ConstraintLayout) rootView, firstMessage, secondMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
