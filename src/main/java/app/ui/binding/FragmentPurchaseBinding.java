/*
 * Holds typed references to the purchase screen's scrolling root and its seven required children:
 * a payment fragment container, the contact, shipping, terms, totals and no-payment widgets, and
 * the purchase button. inflate builds the view tree from the layout resource and passes it to
 * bind. bind looks up each child by ID in a fixed order and constructs the binding only when every
 * one is present. The fields are final, so a binding reflects the view tree it was made from and
 * must be created again for a new tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

import com.evtetec.tdstoo.ui.wedgits.checkoutitem.CheckoutItemTotals;
import com.evtetec.tdstoo.ui.wedgits.checkoutitem.CheckoutItemTwoCellsView;
import com.evtetec.tdstoo.ui.wedgits.purchase.PurchaseContactInfoView;
import com.evtetec.tdstoo.ui.wedgits.purchase.PurchaseShippingDetailsView;
import com.evtetec.tdstoo.ui.wedgits.purchase.PurchaseTermOfUseView;

public final class FragmentPurchaseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView paymentContainer;

  @NonNull
  public final PurchaseContactInfoView contactInfo;

  @NonNull
  public final CheckoutItemTwoCellsView noPayment;

  @NonNull
  public final Button purchaseCta;

  @NonNull
  public final CheckoutItemTotals totals;

  @NonNull
  public final PurchaseShippingDetailsView shippingDetails;

  @NonNull
  public final PurchaseTermOfUseView termsOfUse;

  private FragmentPurchaseBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView paymentContainer,
      @NonNull PurchaseContactInfoView contactInfo, @NonNull CheckoutItemTwoCellsView noPayment,
      @NonNull Button purchaseCta, @NonNull CheckoutItemTotals totals,
      @NonNull PurchaseShippingDetailsView shippingDetails,
      @NonNull PurchaseTermOfUseView termsOfUse) {
    this.rootView = rootView;
    this.paymentContainer = paymentContainer;
    this.contactInfo = contactInfo;
    this.noPayment = noPayment;
    this.purchaseCta = purchaseCta;
    this.totals = totals;
    this.shippingDetails = shippingDetails;
    this.termsOfUse = termsOfUse;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root gets layout params from parent without being added. The
    // explicit addView below does the attaching, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutResources.fragment_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this block by break goes straight to the throw, where id still holds the ID of the
    // lookup that failed; with all seven found, the block returns and the throw is never reached.
    // Example: if purchase_cta is absent, paymentContainer, contactInfo and noPayment were already
    // resolved but are discarded, and the exception message names purchase_cta's resource.
    missingId: {
      id = ViewIds.compact_payment_container;
      FragmentContainerView paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = ViewIds.contact_information;
      PurchaseContactInfoView contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = ViewIds.no_payment;
      CheckoutItemTwoCellsView noPayment = ViewBindings.findChildViewById(rootView, id);
      if (noPayment == null) {
        break missingId;
      }

      id = ViewIds.purchase_cta;
      Button purchaseCta = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCta == null) {
        break missingId;
      }

      id = ViewIds.purchase_totals;
      CheckoutItemTotals totals = ViewBindings.findChildViewById(rootView, id);
      if (totals == null) {
        break missingId;
      }

      id = ViewIds.shipping_details;
      PurchaseShippingDetailsView shippingDetails = ViewBindings.findChildViewById(rootView, id);
      if (shippingDetails == null) {
        break missingId;
      }

      id = ViewIds.terms_of_use;
      PurchaseTermOfUseView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other type makes this cast throw
      // ClassCastException.
      return new FragmentPurchaseBinding((NestedScrollView) rootView, paymentContainer,
          contactInfo, noPayment, purchaseCta, totals, shippingDetails, termsOfUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
