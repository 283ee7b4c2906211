/*
 * Wraps the inflated empty-bag layout and holds typed references to its five required child views,
 * so callers reach them as fields instead of repeated lookups. inflate builds the view tree from
 * the layout resource and hands it to bind. bind resolves every child by ID and only then builds
 * the binding through the private constructor. A binding therefore exists only when all children
 * were found; otherwise bind throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class EmptyBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueShoppingButton;

  @NonNull
  public final TextView signInButton;

  @NonNull
  public final TextView emptyBagTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView noLoggedUserText;

  private EmptyBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueShoppingButton, @NonNull TextView signInButton,
      @NonNull TextView emptyBagTitle, @NonNull ImageView image,
      @NonNull TextView noLoggedUserText) {
    this.rootView = rootView;
    this.continueShoppingButton = continueShoppingButton;
    this.signInButton = signInButton;
    this.emptyBagTitle = emptyBagTitle;
    this.image = image;
    this.noLoggedUserText = noLoggedUserText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Adding is done below only when asked, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutResources.empty_bag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBagBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the return and falls to the throw, with id still set
    // to the lookup that failed. For example, if the sign-in view is absent, the continue-shopping
    // view was already found and the message names btn_empty_bag_sign_in's resource.
    missingId: {
      id = ViewIds.btn_continue_shopping;
      Button continueShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingButton == null) {
        break missingId;
      }

      id = ViewIds.btn_empty_bag_sign_in;
      TextView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = ViewIds.empty_bag_title;
      TextView emptyBagTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyBagTitle == null) {
        break missingId;
      }

      id = ViewIds.img_empty_bag;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.txt_no_logged_user;
      TextView noLoggedUserText = ViewBindings.findChildViewById(rootView, id);
      if (noLoggedUserText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new EmptyBagBinding((ConstraintLayout) rootView, continueShoppingButton, signInButton,
          emptyBagTitle, image, noLoggedUserText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
