/*
 * Holds typed references to the bag screen's views: a CoordinatorLayout root, three nested
 * sub-layout bindings and one plain view. The inflate overloads build the view tree from the bag
 * activity layout and hand it to bind, which is the only caller of the private constructor. bind
 * looks up each child by id in a fixed order and wraps the three included layouts in their own
 * binding types. It throws as soon as one id is absent, so every public field is set once it
 * returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class ActivityBagBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BagBinding bagContent;

  /**
   * Kept as a bare View, not a nested binding, so nothing inside it is typed here.
   */
  @NonNull
  public final View checkoutFlowWidget;

  @NonNull
  public final ErrorMessageBinding errorMessageLayout;

  @NonNull
  public final ShopLoaderBinding progress;

  private ActivityBagBinding(@NonNull CoordinatorLayout rootView, @NonNull BagBinding bagContent,
      @NonNull View checkoutFlowWidget, @NonNull ErrorMessageBinding errorMessageLayout,
      @NonNull ShopLoaderBinding progress) {
    this.rootView = rootView;
    this.bagContent = bagContent;
    this.checkoutFlowWidget = checkoutFlowWidget;
    this.errorMessageLayout = errorMessageLayout;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: the parent only supplies layout params, and
    // addView below does the attaching. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutResources.activity_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBagBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves id naming the first view not found,
    // which the message below reports.
    missingId: {
      id = ViewIds.bagContent;
      View bagContent = ViewBindings.findChildViewById(rootView, id);
      if (bagContent == null) {
        break missingId;
      }
      // A view missing inside the bag sub-layout throws from BagBinding.bind before the later ids
      // here are checked.
      BagBinding binding_bagContent = BagBinding.bind(bagContent);

      id = ViewIds.checkout_flow_widget;
      View checkoutFlowWidget = ViewBindings.findChildViewById(rootView, id);
      if (checkoutFlowWidget == null) {
        break missingId;
      }

      id = ViewIds.error_message_layout;
      View errorMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLayout == null) {
        break missingId;
      }
      ErrorMessageBinding binding_errorMessageLayout = ErrorMessageBinding.bind(errorMessageLayout);

      id = ViewIds.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ShopLoaderBinding binding_progress = ShopLoaderBinding.bind(progress);

      return new ActivityBagBinding((CoordinatorLayout) rootView, binding_bagContent,
          checkoutFlowWidget, binding_errorMessageLayout, binding_progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
