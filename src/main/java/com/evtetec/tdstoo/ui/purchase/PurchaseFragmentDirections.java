/*
 * Navigation directions out of the purchase screen, to shipping details, contact info, the payment
 * flow and order confirmation. Each nested class pairs a ViewIds action id with a raw argument
 * map. getArguments turns that map into a Bundle, filling in defaults for booleans that were never
 * set. Optional flags are set through chaining setters. The completed order basket is required at
 * construction and is stored as a Parcelable or a Serializable, depending on what OcapiBasket
 * implements.
 */
package com.evtetec.tdstoo.ui.purchase;

import android.os.Bundle;
import android.os.Parcelable;

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket;

import app.resources.ViewIds;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public abstract class PurchaseFragmentDirections {

  /**
   * Each factory call gives a new, independent instance; only the order confirmation takes a
   * required argument.
   */
  public static ToShippingDetails actionToShippingDetails() {
    return new ToShippingDetails();
  }

  public static ToContactInfoFragment actionToContactInfoFragment() {
    return new ToContactInfoFragment();
  }

  public static ToPaymentFlow actionToPaymentFlow() {
    return new ToPaymentFlow();
  }

  public static ToOrderConfirmation actionToOrderConfirmation(OcapiBasket completedOrder) {
    return new ToOrderConfirmation(completedOrder);
  }

  public static class ToShippingDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToShippingDetails() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return ViewIds.toShippingDetails;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isPurchaseReviewFlow")) {
        boolean isPurchaseReviewFlow = (boolean) arguments.get("isPurchaseReviewFlow");
        __outBundle.putBoolean("isPurchaseReviewFlow", isPurchaseReviewFlow);
      } else {
        // When the flag was never set, it goes into the bundle as true; this matches the getter
        // below.
        __outBundle.putBoolean("isPurchaseReviewFlow", true);
      }
      return __outBundle;
    }

    public boolean isPurchaseReviewFlow() {
      // Using !Boolean.FALSE.equals makes both an absent key and a stored true read as true; only
      // an explicit false returns false.
      return !Boolean.FALSE.equals(arguments.get("isPurchaseReviewFlow"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToShippingDetails that = (ToShippingDetails) object;
      // Presence is compared as well as value, so an explicit true is not equal to an absent flag,
      // even though both read true.
      if (arguments.containsKey("isPurchaseReviewFlow") != that.arguments.containsKey("isPurchaseReviewFlow")) {
        return false;
      }
      if (isPurchaseReviewFlow() != that.isPurchaseReviewFlow()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with the flag reading true the result goes 1, then 31*1+1 = 32, then 32*31 plus
      // the action id = 992 plus the action id.
      result = 31 * result + (isPurchaseReviewFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToShippingDetails(actionId=" + getActionId() + "){"
          + "isPurchaseReviewFlow=" + isPurchaseReviewFlow()
          + "}";
    }
  }

  public static class ToContactInfoFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToContactInfoFragment() {
    }

    @SuppressWarnings("unchecked")
    public ToContactInfoFragment setOptInSelected(boolean optInSelected) {
      this.arguments.put("optInSelected", optInSelected);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return ViewIds.toContactInfoFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // optInSelected defaults to false and isPurchaseReviewFlow defaults to true when absent;
      // both getters below use the same defaults.
      if (arguments.containsKey("optInSelected")) {
        boolean optInSelected = (boolean) arguments.get("optInSelected");
        __outBundle.putBoolean("optInSelected", optInSelected);
      } else {
        __outBundle.putBoolean("optInSelected", false);
      }
      if (arguments.containsKey("isPurchaseReviewFlow")) {
        boolean isPurchaseReviewFlow = (boolean) arguments.get("isPurchaseReviewFlow");
        __outBundle.putBoolean("isPurchaseReviewFlow", isPurchaseReviewFlow);
      } else {
        __outBundle.putBoolean("isPurchaseReviewFlow", true);
      }
      return __outBundle;
    }

    public boolean isOptInSelected() {
      return Boolean.TRUE.equals(arguments.get("optInSelected"));
    }

    public boolean isPurchaseReviewFlow() {
      return !Boolean.FALSE.equals(arguments.get("isPurchaseReviewFlow"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToContactInfoFragment that = (ToContactInfoFragment) object;
      if (arguments.containsKey("optInSelected") != that.arguments.containsKey("optInSelected")) {
        return false;
      }
      if (isOptInSelected() != that.isOptInSelected()) {
        return false;
      }
      if (arguments.containsKey("isPurchaseReviewFlow") != that.arguments.containsKey("isPurchaseReviewFlow")) {
        return false;
      }
      if (isPurchaseReviewFlow() != that.isPurchaseReviewFlow()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (isOptInSelected() ? 1 : 0);
      result = 31 * result + (isPurchaseReviewFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToContactInfoFragment(actionId=" + getActionId() + "){"
          + "optInSelected=" + isOptInSelected()
          + ", isPurchaseReviewFlow=" + isPurchaseReviewFlow()
          + "}";
    }
  }

  public static class ToPaymentFlow implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToPaymentFlow() {
    }

    @SuppressWarnings("unchecked")
    public ToPaymentFlow setPurchaseReviewFlow(boolean isPurchaseReviewFlow) {
      this.arguments.put("isPurchaseReviewFlow", isPurchaseReviewFlow);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return ViewIds.toPaymentFlow;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isPurchaseReviewFlow")) {
        boolean isPurchaseReviewFlow = (boolean) arguments.get("isPurchaseReviewFlow");
        __outBundle.putBoolean("isPurchaseReviewFlow", isPurchaseReviewFlow);
      } else {
        // An unset flag is written to the bundle as false.
        __outBundle.putBoolean("isPurchaseReviewFlow", false);
      }
      return __outBundle;
    }

    public boolean isPurchaseReviewFlow() {
      // An absent key reads as true here, because only a stored false gives false.
      return !Boolean.FALSE.equals(arguments.get("isPurchaseReviewFlow"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPaymentFlow that = (ToPaymentFlow) object;
      if (arguments.containsKey("isPurchaseReviewFlow") != that.arguments.containsKey("isPurchaseReviewFlow")) {
        return false;
      }
      if (isPurchaseReviewFlow() != that.isPurchaseReviewFlow()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (isPurchaseReviewFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPaymentFlow(actionId=" + getActionId() + "){"
          + "isPurchaseReviewFlow=" + isPurchaseReviewFlow()
          + "}";
    }
  }

  public static class ToOrderConfirmation implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToOrderConfirmation(OcapiBasket completedOrder) {
      // Rejects null when the object is built, so the completed_order entry is always present
      // afterwards.
      if (completedOrder == null) {
        throw new IllegalArgumentException("Argument \"completed_order\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("completed_order", completedOrder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return ViewIds.toOrderConfirmation;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("completed_order")) {
        OcapiBasket completedOrder = (OcapiBasket) arguments.get("completed_order");
        // The choice depends on the OcapiBasket class, not on the instance, so every basket takes
        // the same branch. If the class is neither Parcelable nor Serializable, this call throws
        // instead of writing a bundle.
        if (Parcelable.class.isAssignableFrom(OcapiBasket.class) || completedOrder == null) {
          __outBundle.putParcelable("completed_order", Parcelable.class.cast(completedOrder));
        } else if (Serializable.class.isAssignableFrom(OcapiBasket.class)) {
          __outBundle.putSerializable("completed_order", Serializable.class.cast(completedOrder));
        } else {
          throw new UnsupportedOperationException(OcapiBasket.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    public OcapiBasket getCompletedOrder() {
      return (OcapiBasket) arguments.get("completed_order");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToOrderConfirmation that = (ToOrderConfirmation) object;
      if (arguments.containsKey("completed_order") != that.arguments.containsKey("completed_order")) {
        return false;
      }
      // Compares baskets by null-safe equals, which uses OcapiBasket's own equals method.
      if (getCompletedOrder() != null ? !getCompletedOrder().equals(that.getCompletedOrder()) : that.getCompletedOrder() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the basket's own hashCode, or 0 for a null basket, before the action id is folded in.
      result = 31 * result + (getCompletedOrder() != null ? getCompletedOrder().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToOrderConfirmation(actionId=" + getActionId() + "){"
          + "completedOrder=" + getCompletedOrder()
          + "}";
    }
  }

}
