/*
 * Binds an add-to-bag row rooted at a ConstraintLayout that holds an included animated-button
 * layout and a wish-list checkbox. Only bind is offered, so the caller must already hold the
 * inflated view tree. bind checks the two ids in order and throws, naming the first one that is
 * absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class AddToBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddToBagAnimatedButtonBinding addToBagAnimatedView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CheckBox wishListIcon;

  private AddToBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddToBagAnimatedButtonBinding addToBagAnimatedView, @NonNull ConstraintLayout container,
      @NonNull CheckBox wishListIcon) {
    this.rootView = rootView;
    this.addToBagAnimatedView = addToBagAnimatedView;
    this.container = container;
    this.wishListIcon = wishListIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToBagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.addToBagAnimatedView;
      View addToBagAnimatedView = ViewBindings.findChildViewById(rootView, id);
      if (addToBagAnimatedView == null) {
        break missingId;
      }
      AddToBagAnimatedButtonBinding binding_addToBagAnimatedView = AddToBagAnimatedButtonBinding.bind(addToBagAnimatedView);

      // container is the root itself, cast rather than looked up. It is the same object getRoot()
      // returns and can never be the missing view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.wish_list_icon;
      CheckBox wishListIcon = ViewBindings.findChildViewById(rootView, id);
      if (wishListIcon == null) {
        break missingId;
      }

      return new AddToBagBinding((ConstraintLayout) rootView, binding_addToBagAnimatedView,
          container, wishListIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
