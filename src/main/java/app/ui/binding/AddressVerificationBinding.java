/*
 * Binds an item layout whose LinearLayout root also serves as the container field and holds one
 * RadioButton. inflate creates the layout and hands it to bind, which checks the single required
 * child and throws if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddressVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioButton radioButton;

  private AddressVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.container = container;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container, so container and getRoot() return the same object; the
      // cast throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;
      id = ViewIds.radio_button;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new AddressVerificationBinding((LinearLayout) rootView, container, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddressVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root without
    // attaching it, and attaching happens below only when asked; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(LayoutResources.item_address_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AddressVerificationBinding.bind(root);
  }
}
