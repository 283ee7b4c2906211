/*
 * Binds the checkout navigation shell: a LinearLayout root holding a toolbar and its title, an
 * accessibility close button, a divider, a fragment container for the checkout nav host, a guest
 * entry frame, a global error view and a loader. Only bind is offered, and it takes an already
 * inflated tree. It resolves eight required ids in a fixed order and throws on the first one
 * missing. The close-flow image is looked up without a check and may stay null, so it is the one
 * field callers must null-check.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.GlobalErrorLayout;
import com.evtetec.tdstoo.ui.wedgits.ShopDisneyLoader;

import app.resources.ViewIds;

public final class CheckoutNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FragmentContainerView checkoutNavHostFragment;

  @NonNull
  public final ImageButton closeAccessibilityButton;

  @Nullable
  public final ImageView closeFlowImage;

  @NonNull
  public final View divider;

  @NonNull
  public final GlobalErrorLayout globalErrorView;

  @NonNull
  public final FrameLayout guestEntryView;

  @NonNull
  public final ShopDisneyLoader loaderProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private CheckoutNavBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull FragmentContainerView checkoutNavHostFragment,
      @NonNull ImageButton closeAccessibilityButton, @Nullable ImageView closeFlowImage,
      @NonNull View divider, @NonNull GlobalErrorLayout globalErrorView,
      @NonNull FrameLayout guestEntryView, @NonNull ShopDisneyLoader loaderProgress,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.checkoutNavHostFragment = checkoutNavHostFragment;
    this.closeAccessibilityButton = closeAccessibilityButton;
    this.closeFlowImage = closeFlowImage;
    this.divider = divider;
    this.globalErrorView = globalErrorView;
    this.guestEntryView = guestEntryView;
    this.loaderProgress = loaderProgress;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root cast to LinearLayout, so it is the same object getRoot() returns. A
      // root of another type throws ClassCastException before any lookup.
      LinearLayout container = (LinearLayout) rootView;
      id = ViewIds.checkout_nav_host_fragment;
      FragmentContainerView checkoutNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (checkoutNavHostFragment == null) {
        break missingId;
      }

      id = ViewIds.close_accessibility;
      ImageButton closeAccessibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAccessibilityButton == null) {
        break missingId;
      }

      // Optional view, may be absent from the layout
      ImageView closeFlowImage = ViewBindings.findChildViewById(rootView, ViewIds.close_flow);

      // The optional close_flow lookup above never assigns id, so close_flow can never appear in
      // the missing-view message.
      id = ViewIds.divider1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.global_error_view;
      GlobalErrorLayout globalErrorView = ViewBindings.findChildViewById(rootView, id);
      if (globalErrorView == null) {
        break missingId;
      }

      id = ViewIds.guest_entry_view;
      FrameLayout guestEntryView = ViewBindings.findChildViewById(rootView, id);
      if (guestEntryView == null) {
        break missingId;
      }

      id = ViewIds.loader_progress_checkout;
      // The assignment casts to the custom loader type, so a different view class under this id
      // throws ClassCastException.
      ShopDisneyLoader loaderProgress = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgress == null) {
        break missingId;
      }

      id = ViewIds.toolbar_home;
      // The toolbar is found under toolbar_home and the title under toolbar_title. Both lookups
      // start at rootView, so the title only has to be somewhere under the root, not inside this
      // toolbar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new CheckoutNavBinding((LinearLayout) rootView, container, checkoutNavHostFragment,
          closeAccessibilityButton, closeFlowImage, divider, globalErrorView, guestEntryView,
          loaderProgress, toolbar, toolbarTitle);
    }
    // This is reached only through a break, so id holds the first required id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
