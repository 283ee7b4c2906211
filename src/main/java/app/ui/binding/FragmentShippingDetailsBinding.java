/*
 * Binds the shipping details layout. inflate builds the tree from
 * R.layout.fragment_shipping_details without attaching it. bind then looks up a continue Button,
 * two CheckoutItemView rows, a Barrier and a nested error-messages view, and builds the binding.
 * The root serves as both rootView and shippingDetailsContainer, and a missing child makes bind
 * throw a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.wedgits.checkoutitem.CheckoutItemView;

public final class FragmentShippingDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueCta;

  /**
   * Sub-binding over the child with id error_shipping_details, not the raw view.
   */
  @NonNull
  public final ErrorMessagesBinding errorShippingDetails;

  @NonNull
  public final CheckoutItemView itemAddress;

  @NonNull
  public final CheckoutItemView itemShippingMethod;

  /**
   * The Barrier is bound like any other child, so the layout must contain it under this id or bind
   * fails.
   */
  @NonNull
  public final Barrier limit;

  @NonNull
  public final ConstraintLayout shippingDetailsContainer;

  private FragmentShippingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueCta, @NonNull ErrorMessagesBinding errorShippingDetails,
      @NonNull CheckoutItemView itemAddress, @NonNull CheckoutItemView itemShippingMethod,
      @NonNull Barrier limit, @NonNull ConstraintLayout shippingDetailsContainer) {
    this.rootView = rootView;
    this.continueCta = continueCta;
    this.errorShippingDetails = errorShippingDetails;
    this.itemAddress = itemAddress;
    this.itemShippingMethod = itemShippingMethod;
    this.limit = limit;
    this.shippingDetailsContainer = shippingDetailsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it only when asked, and in that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_shipping_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continue_cta;
      Button continueCta = ViewBindings.findChildViewById(rootView, id);
      if (continueCta == null) {
        break missingId;
      }

      id = R.id.error_shipping_details;
      View errorShippingDetails = ViewBindings.findChildViewById(rootView, id);
      if (errorShippingDetails == null) {
        break missingId;
      }
      // Created only after the null check above, so ErrorMessagesBinding.bind always receives a
      // found view.
      ErrorMessagesBinding errorShippingDetailsBinding = ErrorMessagesBinding.bind(errorShippingDetails);

      id = R.id.item_address;
      CheckoutItemView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_shipping_method;
      CheckoutItemView itemShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (itemShippingMethod == null) {
        break missingId;
      }

      id = R.id.limit;
      Barrier limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      // The cast comes after all lookups here, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once every child has been found.
      ConstraintLayout shippingDetailsContainer = (ConstraintLayout) rootView;

      return new FragmentShippingDetailsBinding((ConstraintLayout) rootView, continueCta,
          errorShippingDetailsBinding, itemAddress, itemShippingMethod, limit,
          shippingDetailsContainer);
    }
    // id holds the last id tried, which is the one not found; for a missing Barrier it is
    // R.id.limit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
