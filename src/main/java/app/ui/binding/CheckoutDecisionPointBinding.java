/*
 * Binds a layout that has no required children: the ConstraintLayout root is the only view,
 * exposed both through getRoot and as container. inflate creates the layout, and bind wraps it
 * without any id lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutResources;
import androidx.viewbinding.ViewBinding;

public final class CheckoutDecisionPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  private CheckoutDecisionPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutDecisionPointBinding bind(@NonNull View rootView) {
        // This explicit check is needed because nothing below dereferences rootView; a cast of
        // null succeeds, so a null root would otherwise yield a binding holding nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
    // Same object as the root; the cast throws ClassCastException for any other root type.
    ConstraintLayout container = (ConstraintLayout) rootView;
    return new CheckoutDecisionPointBinding((ConstraintLayout) rootView, container);
  }

  @NonNull
  public static CheckoutDecisionPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.checkout_decision_point_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CheckoutDecisionPointBinding.bind(root);
  }
}
