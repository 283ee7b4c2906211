/*
 * Builds the navigation request for moving to the address book screen. A caller gets a
 * ToAddressBook from the static factory and chains setters that store optional arguments in a
 * private map. The navigation library then reads the action id and the Bundle made by
 * getArguments. That map is the only state: the getters, equals, hashCode, toString and
 * getArguments all read it, so an argument that was never set reads back as null or false.
 */
package com.evtetec.tdstoo.ui.address;

import android.os.Bundle;
import android.os.Parcelable;

import com.evtetec.tdstoo.network.models.address.AddressFormModel;
import com.evtetec.tdstoo.network.models.request.ContactInformation;

import app.resources.ViewIds;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only the static factory; being abstract, it cannot be instantiated directly.
 */
public abstract class AddressBookDirections {
  public static ToAddressBook toAddressBook() {
    return new ToAddressBook();
  }

  public static class ToAddressBook implements NavDirections {
    /**
     * Keys are the same names written into the Bundle, and whether a key is present, not just its
     * value, matters to getArguments and equals.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from toAddressBook() and always start with an empty map.
     */
    private ToAddressBook() {
    }

    public ToAddressBook setContactInfo(ContactInformation contactInfo) {
      this.arguments.put("contactInfo", contactInfo);
      return this;
    }

    public ToAddressBook setPurchaseReviewFlow(boolean purchaseReviewFlow) {
      this.arguments.put("isPurchaseReviewFlow", purchaseReviewFlow);
      return this;
    }

    @Override
    public int getActionId() {
      return ViewIds.toAddressBook;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("contactInfo")) {
        ContactInformation contactInfo = (ContactInformation) arguments.get("contactInfo");
        // The branch is chosen by the declared type, not the runtime value, so it is the same on
        // every call. A null value always takes the Parcelable branch, because putParcelable
        // accepts null, so a null never reaches the exception below.
        if (Parcelable.class.isAssignableFrom(ContactInformation.class) || contactInfo == null) {
          __outBundle.putParcelable("contactInfo", Parcelable.class.cast(contactInfo));
        } else if (Serializable.class.isAssignableFrom(ContactInformation.class)) {
          __outBundle.putSerializable("contactInfo", Serializable.class.cast(contactInfo));
        } else {
          throw new UnsupportedOperationException(ContactInformation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset argument is still written, as null, so the receiving side always finds the key.
        __outBundle.putSerializable("contactInfo", null);
      }
      if (arguments.containsKey("addressFormModel")) {
        AddressFormModel addressFormModel = (AddressFormModel) arguments.get("addressFormModel");
        if (Parcelable.class.isAssignableFrom(AddressFormModel.class) || addressFormModel == null) {
          __outBundle.putParcelable("addressFormModel", Parcelable.class.cast(addressFormModel));
        } else if (Serializable.class.isAssignableFrom(AddressFormModel.class)) {
          __outBundle.putSerializable("addressFormModel", Serializable.class.cast(addressFormModel));
        } else {
          throw new UnsupportedOperationException(AddressFormModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("addressFormModel", null);
      }
      if (arguments.containsKey("isPurchaseReviewFlow")) {
        // Only setPurchaseReviewFlow stores this key, always as a boxed boolean, so the unboxing
        // cast never sees null.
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
      ToAddressBook that = (ToAddressBook) object;
      // Presence is checked before value, so an instance given setPurchaseReviewFlow(false) is not
      // equal to a fresh one, although both report false and share a hash code.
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
      int result = 1;
      // With nothing set, result goes 1, 31, 961, 29791 through the three zero terms, and ends as
      // 923521 plus the action id.
      result = 31 * result + (getContactInfo() != null ? getContactInfo().hashCode() : 0);
      result = 31 * result + (getAddressFormModel() != null ? getAddressFormModel().hashCode() : 0);
      result = 31 * result + (isPurchaseReviewFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToAddressBook(actionId=" + getActionId() + "){"
          + "contactInfo=" + getContactInfo()
          + ", addressFormModel=" + getAddressFormModel()
          + ", isPurchaseReviewFlow=" + isPurchaseReviewFlow()
          + "}";
    }

    @SuppressWarnings("unchecked")
    public ContactInformation getContactInfo() {
      return (ContactInformation) arguments.get("contactInfo");
    }

    @SuppressWarnings("unchecked")
    public AddressFormModel getAddressFormModel() {
      return (AddressFormModel) arguments.get("addressFormModel");
    }

    public boolean isPurchaseReviewFlow() {
      // Boolean.TRUE.equals turns an absent key into false instead of failing on unboxing null.
      return Boolean.TRUE.equals(arguments.get("isPurchaseReviewFlow"));
    }
  }
}
