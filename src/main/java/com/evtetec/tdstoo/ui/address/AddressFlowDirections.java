/*
 * Groups the navigation requests that leave the address flow. Two builders are defined here, one
 * for address verification and one for contact import selection, and two factories pass straight
 * through to PurchaseFlowDirections. Each builder keeps its optional arguments in a private map
 * filled by chained setters. getArguments turns that map into a new Bundle on each call and fills
 * in defaults for anything unset, while equals, hashCode and toString read the same map through
 * the getters.
 */
package com.evtetec.tdstoo.ui.address;

import android.os.Bundle;
import android.os.Parcelable;

import com.evtetec.tdstoo.network.models.request.ContactInformation;

import app.resources.PurchaseFlowDirections;
import app.resources.ViewIds;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public abstract class AddressFlowDirections {
  public static ToAddressVerification toAddressVerification() {
    return new ToAddressVerification();
  }

  public static ToContactImportSelectionFragment toContactImportSelectionFragment() {
    return new ToContactImportSelectionFragment();
  }

  /**
   * Returns whatever PurchaseFlowDirections.toPurchase() builds, so its arguments and action id
   * are defined there and not in this class.
   */
  public static PurchaseFlowDirections.ToPurchaseAction toPurchase() {
    return PurchaseFlowDirections.toPurchase();
  }

  public static PurchaseFlowDirections.ToShippingDetailsAction toShippingDetails() {
    return PurchaseFlowDirections.toShippingDetails();
  }

  /**
   * Carries one argument, the purchase-review flag, under the key isPurchaseReviewFlow, the same
   * key the other builders use for it.
   */
  public static class ToAddressVerification implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so the only way in is toAddressVerification(), which hands out a builder with an
     * empty map.
     */
    private ToAddressVerification() {
    }

    public ToAddressVerification setPurchaseReviewFlow(boolean purchaseReviewFlow) {
      this.arguments.put("isPurchaseReviewFlow", purchaseReviewFlow);
      return this;
    }

    @Override
    public int getActionId() {
      return ViewIds.toAddressVerification;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is made on each call, so putting values into a returned Bundle does not
      // change the builder's map.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isPurchaseReviewFlow")) {
        boolean isPurchaseReviewFlow = (Boolean) arguments.get("isPurchaseReviewFlow");
        __outBundle.putBoolean("isPurchaseReviewFlow", isPurchaseReviewFlow);
      } else {
        // Unset means false, matching what isPurchaseReviewFlow() reports for an absent key.
        __outBundle.putBoolean("isPurchaseReviewFlow", false);
      }
      return __outBundle;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToAddressVerification that = (ToAddressVerification) object;
      // Example: setPurchaseReviewFlow(false) compared with a fresh instance fails here, because
      // only one has the key, even though both getters return false.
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
      // With nothing set, this is 31 * 1 + 0 = 31, and the next line gives 961 plus the action id.
      result = 31 * result + (isPurchaseReviewFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToAddressVerification(actionId=" + getActionId() + "){"
          + "isPurchaseReviewFlow=" + isPurchaseReviewFlow()
          + "}";
    }

    public boolean isPurchaseReviewFlow() {
      return Boolean.TRUE.equals(arguments.get("isPurchaseReviewFlow"));
    }
  }

  /**
   * Takes contact info and the review flag. contactInfo is written to the Bundle as a Parcelable
   * or a Serializable, depending on which of the two ContactInformation implements.
   */
  public static class ToContactImportSelectionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToContactImportSelectionFragment() {
    }

    public ToContactImportSelectionFragment setContactInfo(ContactInformation contactInfo) {
      this.arguments.put("contactInfo", contactInfo);
      return this;
    }

    public ToContactImportSelectionFragment setPurchaseReviewFlow(boolean purchaseReviewFlow) {
      this.arguments.put("isPurchaseReviewFlow", purchaseReviewFlow);
      return this;
    }

    @Override
    public int getActionId() {
      return ViewIds.toContactImportSelectionFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("contactInfo")) {
        ContactInformation contactInfo = (ContactInformation) arguments.get("contactInfo");
        // The test is on the declared class, so every call takes the same branch for a non-null
        // value, while a null is always written with putParcelable.
        if (Parcelable.class.isAssignableFrom(ContactInformation.class) || contactInfo == null) {
          __outBundle.putParcelable("contactInfo", Parcelable.class.cast(contactInfo));
        } else if (Serializable.class.isAssignableFrom(ContactInformation.class)) {
          __outBundle.putSerializable("contactInfo", Serializable.class.cast(contactInfo));
        } else {
          // Reached only for a non-null value when ContactInformation is neither Parcelable nor
          // Serializable. The failure shows when the Bundle is built, not when setContactInfo is
          // called.
          throw new UnsupportedOperationException(ContactInformation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no contact info set, the key is still written with a null value, so a reader sees
        // it present.
        __outBundle.putSerializable("contactInfo", null);
      }
      if (arguments.containsKey("isPurchaseReviewFlow")) {
        boolean isPurchaseReviewFlow = (Boolean) arguments.get("isPurchaseReviewFlow");
        __outBundle.putBoolean("isPurchaseReviewFlow", isPurchaseReviewFlow);
      } else {
        __outBundle.putBoolean("isPurchaseReviewFlow", false);
      }
      return __outBundle;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToContactImportSelectionFragment that = (ToContactImportSelectionFragment) object;
      if (arguments.containsKey("contactInfo") != that.arguments.containsKey("contactInfo")) {
        return false;
      }
      // Two nulls count as equal; otherwise ContactInformation.equals decides.
      if (getContactInfo() != null ? !getContactInfo().equals(that.getContactInfo()) : that.getContactInfo() != null) {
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
      // Null contact info adds 0, so an unset value and an explicit null hash the same, though
      // equals tells them apart by key presence.
      result = 31 * result + (getContactInfo() != null ? getContactInfo().hashCode() : 0);
      result = 31 * result + (isPurchaseReviewFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToContactImportSelectionFragment(actionId=" + getActionId() + "){"
          + "contactInfo=" + getContactInfo()
          + ", isPurchaseReviewFlow=" + isPurchaseReviewFlow()
          + "}";
    }

    @SuppressWarnings("unchecked")
    public ContactInformation getContactInfo() {
      return (ContactInformation) arguments.get("contactInfo");
    }

    public boolean isPurchaseReviewFlow() {
      // Absent key or a stored false both give false.
      return Boolean.TRUE.equals(arguments.get("isPurchaseReviewFlow"));
    }
  }
}
