/*
 * Wraps an already inflated layout whose root is a FrameLayout and exposes its Lottie animation
 * view and material button as typed fields. Callers pass the root to bind, which looks up each
 * required child by id in a fixed order. It either builds the immutable holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddToBagAnimatedButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView addToBagLottieView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialButton fabAddToBag;

  /**
   * Private, so instances come only from bind, after both looked-up children have been found.
   */
  private AddToBagAnimatedButtonBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView addToBagLottieView, @NonNull FrameLayout container,
      @NonNull MaterialButton fabAddToBag) {
    this.rootView = rootView;
    this.addToBagLottieView = addToBagLottieView;
    this.container = container;
    this.fabAddToBag = fabAddToBag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToBagAnimatedButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.addToBagLottieView;
      LottieAnimationView addToBagLottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (addToBagLottieView == null) {
        break missingId;
      }

      // The root itself serves as the container, so container and getRoot return the same object;
      // the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = ViewIds.fab_add_to_bag;
      MaterialButton fabAddToBag = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fabAddToBag == null) {
        break missingId;
      }

      return new AddToBagAnimatedButtonBinding((FrameLayout) rootView, addToBagLottieView, container,
          fabAddToBag);
    }
    // Reached only through a break, so id still holds the lookup that failed; for example, if the
    // animation view is found but the button is not, the message carries the resource name of
    // fab_add_to_bag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
