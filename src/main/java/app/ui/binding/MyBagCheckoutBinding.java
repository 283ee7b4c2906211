/*
 * Binds a ConstraintLayout tree holding a CheckoutButton and two TextViews, and exposes the root
 * again as container. bind is the only way to create an instance, working from a tree the caller
 * has already inflated; it looks up the three children in order and throws on the first one
 * absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ViewIds;
import com.evtetec.tdstoo.ui.compound_views.mybag.CheckoutButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyBagCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckoutButton startCheckout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final TextView total;

  private MyBagCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckoutButton startCheckout, @NonNull ConstraintLayout container,
      @NonNull TextView termsAndConditions, @NonNull TextView total) {
    this.rootView = rootView;
    this.startCheckout = startCheckout;
    this.container = container;
    this.termsAndConditions = termsAndConditions;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBagCheckoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.my_bag_start_checkout;
      CheckoutButton startCheckout = (CheckoutButton) ViewBindings.findChildViewById(rootView, id);
      if (startCheckout == null) {
        break missingId;
      }

      // The root is the container itself; because this cast sits between lookups, a root of the
      // wrong type fails with ClassCastException only after the checkout button has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The field is termsAndConditions, but the id is terms_and_condition, without the final s.
      id = ViewIds.terms_and_condition;
      TextView termsAndConditions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = ViewIds.total;
      TextView total = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new MyBagCheckoutBinding((ConstraintLayout) rootView, startCheckout, container,
          termsAndConditions, total);
    }
    // The labeled block lets every failed lookup share this one throw; id holds whichever of the
    // three ids was being searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
