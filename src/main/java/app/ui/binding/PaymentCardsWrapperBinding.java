/*
 * Binds a ConstraintLayout screen holding a FrameLayout and two included sub-layouts, each wrapped
 * in its own binding. bind finds the three children in order, hands the include roots to
 * ShopLoaderBinding.bind and LayoutToolbarNoLogoNoSearchBinding.bind, and throws on the first id
 * absent. inflate creates the layout and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentCardsWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout paymentCardsFragment;

  @NonNull
  public final ShopLoaderBinding progress;

  @NonNull
  public final LayoutToolbarNoLogoNoSearchBinding toolbarLayout;

  private PaymentCardsWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout paymentCardsFragment, @NonNull ShopLoaderBinding progress,
      @NonNull LayoutToolbarNoLogoNoSearchBinding toolbarLayout) {
    this.rootView = rootView;
    this.paymentCardsFragment = paymentCardsFragment;
    this.progress = progress;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardsWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first; if it is absent, neither include is searched or bound.
      id = ViewIds.payment_cards_fragment;
      FrameLayout paymentCardsFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentCardsFragment == null) {
        break missingId;
      }

      id = ViewIds.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The progress include is bound before the toolbar is looked up, so any exception from this
      // nested bind is raised before a missing toolbarLayout could be reported.
      ShopLoaderBinding binding_progress = ShopLoaderBinding.bind(progress);

      id = ViewIds.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarNoLogoNoSearchBinding binding_toolbarLayout = LayoutToolbarNoLogoNoSearchBinding.bind(toolbarLayout);

      // Nested bindings are passed in rather than raw views, so callers reach their children
      // through progress and toolbarLayout.
      return new PaymentCardsWrapperBinding((ConstraintLayout) rootView, paymentCardsFragment,
          binding_progress, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentCardsWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params; bind then casts the root to
    // ConstraintLayout, which throws ClassCastException for another root type.
    View root = inflater.inflate(LayoutResources.fragment_payment_cards_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PaymentCardsWrapperBinding.bind(root);
  }
}
