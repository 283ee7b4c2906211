/*
 * Binds a layout made of a ConstraintLayout root with two buttons, cancel and remove, and a
 * LinearLayoutCompat container. inflate creates the view detached, adds it to parent when
 * attachToParent is true, and binds it. bind fails if any of the three children is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class RemoveProductViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelProductButton;

  @NonNull
  public final Button removeProductButton;

  /**
   * The container is a separate child found by id, unlike the bindings here that reuse the root as
   * their container.
   */
  @NonNull
  public final LinearLayoutCompat removeProductContainer;

  private RemoveProductViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelProductButton, @NonNull Button removeProductButton,
      @NonNull LinearLayoutCompat removeProductContainer) {
    this.rootView = rootView;
    this.cancelProductButton = cancelProductButton;
    this.removeProductButton = removeProductButton;
    this.removeProductContainer = removeProductContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three-argument inflate with false returns the new root rather than parent, which is why
    // bind receives root and not parent.
    View root = inflater.inflate(LayoutResources.remove_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveProductViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Cancel is looked up before remove and the container, so it is the id reported when all
      // three are absent.
      id = ViewIds.cancel_product_button;
      Button cancelProductButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelProductButton == null) {
        break missingId;
      }

      id = ViewIds.remove_product_button;
      Button removeProductButton = ViewBindings.findChildViewById(rootView, id);
      if (removeProductButton == null) {
        break missingId;
      }

      id = ViewIds.remove_product_container;
      LinearLayoutCompat removeProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (removeProductContainer == null) {
        break missingId;
      }

      // All three children are confirmed before the root is cast, so a missing button is reported
      // ahead of a wrong root type when both occur.
      return new RemoveProductViewBinding((ConstraintLayout) rootView, cancelProductButton,
          removeProductButton, removeProductContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
