/*
 * Binds a checkout progress layout: a Lottie loader, an overlay view and a frame container under a
 * ConstraintLayout root. inflate builds the view tree, optionally attaches it and hands it to
 * bind. bind fetches the three children by id and wraps them, and a missing child raises a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class CheckoutProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView checkoutProgressLoader;

  @NonNull
  public final View loaderProgressOverlay;

  @NonNull
  public final FrameLayout progressContainer;

  private CheckoutProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView checkoutProgressLoader,
      @NonNull View loaderProgressOverlay, @NonNull FrameLayout progressContainer) {
    this.rootView = rootView;
    this.checkoutProgressLoader = checkoutProgressLoader;
    this.loaderProgressOverlay = loaderProgressOverlay;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.checkout_progress_loader;
      // The cast throws ClassCastException if the view under this id isn't a LottieAnimationView;
      // the missing-id path reports only absence.
      LottieAnimationView checkoutProgressLoader = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (checkoutProgressLoader == null) {
        break missingId;
      }

      id = ViewIds.loader_progress_overlay;
      // Kept as a plain View, so any view type is accepted under this id.
      View loaderProgressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgressOverlay == null) {
        break missingId;
      }

      id = ViewIds.progress_container;
      FrameLayout progressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // The root is cast only here, so a root that isn't a ConstraintLayout fails with
      // ClassCastException after all the children were found.
      return new CheckoutProgressBinding((ConstraintLayout) rootView, checkoutProgressLoader,
          loaderProgressOverlay, progressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent supplies layout params for the new root without adding it.
    // Attaching is left to the addView below, so the root that is bound is the inflated view
    // whether or not it is attached.
    View root = inflater.inflate(LayoutResources.layout_checkout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
