/*
 * Gives typed access to the two text views of an inflated address verification error row. inflate
 * loads the row layout and hands its root to bind. bind finds the error message first and the
 * recommendation second, and builds the binding only when both exist. Otherwise it throws naming
 * the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds one address verification error row: the error message and its recommendation.
 */
public final class AddressVerificationErrorMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressErrorMessage;

  @NonNull
  public final TextView addressRecommendationMessage;

  private AddressVerificationErrorMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressErrorMessage, @NonNull TextView addressRecommendationMessage) {
    this.rootView = rootView;
    this.addressErrorMessage = addressErrorMessage;
    this.addressRecommendationMessage = addressRecommendationMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressVerificationErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The row is added to it by addView just when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutResources.address_verification_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressVerificationErrorMessageBinding bind(@NonNull View rootView) {
    int id;
    // If both text views are missing, id still holds addressErrorMessage when the break happens,
    // so that is the name reported.
    missingId: {
      id = ViewIds.addressErrorMessage;
      TextView addressErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (addressErrorMessage == null) {
        break missingId;
      }

      id = ViewIds.addressRecommendationMessage;
      TextView addressRecommendationMessage = ViewBindings.findChildViewById(rootView, id);
      if (addressRecommendationMessage == null) {
        break missingId;
      }

      // Cast to LinearLayout, so any other root type throws ClassCastException.
      return new AddressVerificationErrorMessageBinding((LinearLayout) rootView, addressErrorMessage,
          addressRecommendationMessage);
    }
    // Reached only through a break, with id set to the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
