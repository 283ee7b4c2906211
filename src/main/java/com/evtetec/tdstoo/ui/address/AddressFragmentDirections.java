/*
 * Builds the two navigation requests that leave the address screen. One goes to edit an address
 * and carries an address form model and the purchase-review flag; the other goes to purchase and
 * carries an opt-in flag. Each request keeps its arguments in a private map. The navigation
 * library reads getActionId and the Bundle from getArguments, which writes every argument key and
 * uses null or false for anything not set.
 */
package com.evtetec.tdstoo.ui.address;

import android.os.Bundle;
import android.os.Parcelable;

import com.evtetec.tdstoo.network.models.address.AddressFormModel;

import app.resources.ViewIds;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public abstract class AddressFragmentDirections {
  public static ToEditAddress toEditAddress() {
    return new ToEditAddress();
  }

  public static ToPurchase toPurchase() {
    return new ToPurchase();
  }

  /**
   * Setters return this so calls can be chained, for example
   * toEditAddress().setAddressFormModel(model).setPurchaseReviewFlow(true).
   */
  public static class ToEditAddress implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToEditAddress() {
    }

    public ToEditAddress setAddressFormModel(AddressFormModel addressFormModel) {
      this.arguments.put("addressFormModel", addressFormModel);
      return this;
    }

    public ToEditAddress setPurchaseReviewFlow(boolean purchaseReviewFlow) {
      this.arguments.put("isPurchaseReviewFlow", purchaseReviewFlow);
      return this;
    }

    @Override
    public int getActionId() {
      return ViewIds.toEditAddress;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("addressFormModel")) {
        AddressFormModel addressFormModel = (AddressFormModel) arguments.get("addressFormModel");
        // The choice rests on the declared type AddressFormModel, and a null always goes through
        // putParcelable, so only a non-null value of a type with neither interface can throw.
        if (Parcelable.class.isAssignableFrom(AddressFormModel.class) || addressFormModel == null) {
          __outBundle.putParcelable("addressFormModel", Parcelable.class.cast(addressFormModel));
        } else if (Serializable.class.isAssignableFrom(AddressFormModel.class)) {
          __outBundle.putSerializable("addressFormModel", Serializable.class.cast(addressFormModel));
        } else {
          throw new UnsupportedOperationException(AddressFormModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An absent model is written as null, so the key exists in every Bundle this method
        // returns.
        __outBundle.putSerializable("addressFormModel", null);
      }
      if (arguments.containsKey("isPurchaseReviewFlow")) {
        // The setter boxes the flag on the way in, so the unboxing cast here cannot meet null.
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
      ToEditAddress that = (ToEditAddress) object;
      // Key presence must match before values are compared, which keeps an explicit null apart
      // from a model that was never set.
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
      // The model's own hashCode feeds in first; with no model and the flag false, the result is
      // 961 plus the action id.
      result = 31 * result + (getAddressFormModel() != null ? getAddressFormModel().hashCode() : 0);
      result = 31 * result + (isPurchaseReviewFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToEditAddress(actionId=" + getActionId() + "){"
          + "addressFormModel=" + getAddressFormModel()
          + ", isPurchaseReviewFlow=" + isPurchaseReviewFlow()
          + "}";
    }

    @SuppressWarnings("unchecked")
    public AddressFormModel getAddressFormModel() {
      return (AddressFormModel) arguments.get("addressFormModel");
    }

    public boolean isPurchaseReviewFlow() {
      return Boolean.TRUE.equals(arguments.get("isPurchaseReviewFlow"));
    }
  }

  /**
   * Carries a single optional optInSelected flag, which is read back with isOptInSelected and sent
   * as false when absent.
   */
  public static class ToPurchase implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToPurchase() {
    }

    public boolean isOptInSelected() {
      // Boolean.TRUE.equals gives false when the key is absent, with no unboxing of null.
      return Boolean.TRUE.equals(arguments.get("optInSelected"));
    }

    @Override
    public int getActionId() {
      return ViewIds.toPurchase;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The key is written on both branches, so the Bundle always holds optInSelected.
      if (arguments.containsKey("optInSelected")) {
        boolean optInSelected = (Boolean) arguments.get("optInSelected");
        __outBundle.putBoolean("optInSelected", optInSelected);
      } else {
        __outBundle.putBoolean("optInSelected", false);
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
      ToPurchase that = (ToPurchase) object;
      // As in the other builders, equals compares key presence before the boolean value.
      if (arguments.containsKey("optInSelected") != that.arguments.containsKey("optInSelected")) {
        return false;
      }
      if (isOptInSelected() != that.isOptInSelected()) {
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
      // With the flag unset this adds 0, giving 31, and then 961 plus the action id.
      result = 31 * result + (isOptInSelected() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPurchase(actionId=" + getActionId() + "){"
          + "optInSelected=" + isOptInSelected()
          + "}";
    }
  }
}
