/*
 * Builds the navigation directions that leave the address-verification screen. There is one action
 * carrying edit-address arguments, and two that are returned unchanged from
 * PurchaseFlowDirections. ToEditAddressAction keeps its values in a private map: the setter fills
 * it, then getArguments() turns it into a Bundle. equals, hashCode and toString read the same map
 * through the getters, so callers create the action, set values, then hand it to navigation.
 */
package com.evtetec.tdstoo.ui.addressVerification;

import android.os.Bundle;
import android.os.Parcelable;

import com.evtetec.tdstoo.network.models.address.AddressFormModel;
import com.evtetec.tdstoo.network.models.request.ContactInformation;

import androidx.navigation.NavDirections;
import app.resources.PurchaseFlowDirections;
import app.resources.ViewIds;

import java.io.Serializable;
import java.util.HashMap;

public abstract class AddressVerificationDirections {
  /**
   * Each call returns a new action with an empty argument map, so values set on one instance never
   * reach another.
   */
  public static ToEditAddressAction toEditAddress() {
    return new ToEditAddressAction();
  }

  /**
   * The id and arguments of this action come entirely from PurchaseFlowDirections.
   */
  public static PurchaseFlowDirections.ToPurchaseAction toPurchase() {
    return PurchaseFlowDirections.toPurchase();
  }

  public static PurchaseFlowDirections.ToShippingDetailsAction toShippingDetails() {
    return PurchaseFlowDirections.toShippingDetails();
  }

  public static class ToEditAddressAction implements NavDirections {
    /**
     * Raw map keyed by the Bundle key names; a key is present only once a value was put for it,
     * and equals treats a present key differently from an absent one.
     */
    private final HashMap arguments = new HashMap();

    private ToEditAddressAction() {
    }

    /**
     * Returns this so calls can be chained; a null model is still stored as a present key and
     * later written as a null parcelable.
     */
    public ToEditAddressAction setAddressFormModel(AddressFormModel addressFormModel) {
      this.arguments.put("addressFormModel", addressFormModel);
      return this;
    }

    @Override
    public Bundle getArguments() {
      // Every key is written even when unset, so the Bundle always holds all three entries: unset
      // objects become null and the flag becomes false.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("contactInfo")) {
        ContactInformation contactInfo = (ContactInformation) arguments.get("contactInfo");
        // The type test is on the declared class, not the value; a null value takes the parcelable
        // branch whatever the class implements, since casting null cannot fail.
        if (Parcelable.class.isAssignableFrom(ContactInformation.class) || contactInfo == null) {
          __outArguments.putParcelable("contactInfo", Parcelable.class.cast(contactInfo));
        } else if (Serializable.class.isAssignableFrom(ContactInformation.class)) {
          __outArguments.putSerializable("contactInfo", Serializable.class.cast(contactInfo));
        } else {
          // Reached only for a non-null value whose class implements neither interface.
          throw new UnsupportedOperationException(ContactInformation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outArguments.putSerializable("contactInfo", null);
      }
      if (arguments.containsKey("addressFormModel")) {
        AddressFormModel addressFormModel = (AddressFormModel) arguments.get("addressFormModel");
        if (Parcelable.class.isAssignableFrom(AddressFormModel.class) || addressFormModel == null) {
          __outArguments.putParcelable("addressFormModel", Parcelable.class.cast(addressFormModel));
        } else if (Serializable.class.isAssignableFrom(AddressFormModel.class)) {
          __outArguments.putSerializable("addressFormModel", Serializable.class.cast(addressFormModel));
        } else {
          throw new UnsupportedOperationException(AddressFormModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outArguments.putSerializable("addressFormModel", null);
      }
      if (arguments.containsKey("isPurchaseReviewFlow")) {
        // Unboxing cast; the stored value must be a non-null Boolean.
        boolean isPurchaseReviewFlow = (Boolean) arguments.get("isPurchaseReviewFlow");
        __outArguments.putBoolean("isPurchaseReviewFlow", isPurchaseReviewFlow);
      } else {
        __outArguments.putBoolean("isPurchaseReviewFlow", false);
      }
      return __outArguments;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToEditAddressAction that = (ToEditAddressAction) object;
      // Presence is compared before value, so a key mapped to null differs from a missing key even
      // though both getters return null.
      if (arguments.containsKey("contactInfo") != that.arguments.containsKey("contactInfo")) {
        return false;
      }
      if (getContactInfo() != null ? !getContactInfo().equals(that.getContactInfo()) : that.getContactInfo() != null) {
        return false;
      }
      if (arguments.containsKey("addressFormModel") != that.arguments.containsKey("addressFormModel")) {
        return false;
      }
      if (getAddressFormModel() != null ? !getAddressFormModel().equals(that.getAddressFormModel()) : that.getAddressFormModel() != null) {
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
      // Uses the 31-multiplier hash over the same fields as equals but leaves out key presence,
      // which keeps equal objects hashing alike. Example with nothing set: 31*1+0 = 31, 31*31+0 =
      // 961, 31*961+0 = 29791, then 31*29791 + actionId = 923521 + actionId.
      int result = 1;
      result = 31 * result + (getContactInfo() != null ? getContactInfo().hashCode() : 0);
      result = 31 * result + (getAddressFormModel() != null ? getAddressFormModel().hashCode() : 0);
      result = 31 * result + (isPurchaseReviewFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToEditAddress(actionId=" + getActionId() + "){"
          + "contactInfo=" + getContactInfo()
          + ", addressFormModel=" + getAddressFormModel()
          + ", isPurchaseReviewFlow=" + isPurchaseReviewFlow()
          + "}";
    }

    public ContactInformation getContactInfo() {
      return (ContactInformation) arguments.get("contactInfo");
    }

    public AddressFormModel getAddressFormModel() {
      return (AddressFormModel) arguments.get("addressFormModel");
    }

    public boolean isPurchaseReviewFlow() {
      // Absent or null reads as false, matching the default getArguments writes.
      return Boolean.TRUE.equals(arguments.get("isPurchaseReviewFlow"));
    }

    @Override
    public int getActionId() {
      return ViewIds.toEditAddress;
    }
  }
}
