/*
 * Builds the navigation request for the shipping details screen. A static factory returns a
 * NavDirections object that keeps its arguments in a private raw HashMap. A navigation controller
 * reads getActionId and getArguments, and getArguments copies the map into a Bundle, writing
 * defaults for keys the map lacks. actions() hands the purchase action off to
 * ToPurchaseDirections. equals, hashCode and toString let two requests be compared or logged by
 * their arguments and action id.
 */
package com.evtetec.tdstoo.ui.shipping;

import android.os.Bundle;
import android.os.Parcelable;

import com.evtetec.tdstoo.network.models.address.AddressFormModel;

import androidx.navigation.NavDirections;

import app.resources.ToPurchaseDirections;
import app.resources.ViewIds;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Declares the actions, along with any arguments necessary to perform them.
 */
public abstract class ShippingDetailsDirections {

    /**
     * Each call returns a new action whose argument map starts empty, so both arguments take their
     * default values in getArguments.
     */
    public static ToShippingDetailsFragmentAction toShippingDetailsFragment() {
        return new ToShippingDetailsFragmentAction();
    }

    public static ToPurchaseDirections.ToPurchaseAction actions() {
        return ToPurchaseDirections.toPurchase();
    }

    public static class ToShippingDetailsFragmentAction implements NavDirections {
        /**
         * Keyed by the same argument names the Bundle uses; the map is raw-typed, so every read
         * below needs an unchecked cast.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToShippingDetailsFragmentAction() {
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            return ViewIds.toShippingDetailsFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle is built on each call, so a caller that edits it does not change this
            // action's stored arguments.
            Bundle __outBundle = new Bundle();
            // An absent flag is written as false, so the receiving screen always finds the key.
            if (arguments.containsKey("isPurchaseReviewFlow")) {
                boolean isPurchaseReviewFlow = (boolean) arguments.get("isPurchaseReviewFlow");
                __outBundle.putBoolean("isPurchaseReviewFlow", isPurchaseReviewFlow);
            } else {
                __outBundle.putBoolean("isPurchaseReviewFlow", false);
            }
            if (arguments.containsKey("addressFormModel")) {
                AddressFormModel addressFormModel = (AddressFormModel) arguments.get(
                        "addressFormModel");
                // The branch depends on the declared type, not on the runtime object. A null value
                // also goes through putParcelable, so null never reaches the Serializable or
                // exception branches.
                if (Parcelable.class.isAssignableFrom(AddressFormModel.class) || addressFormModel == null) {
                    __outBundle.putParcelable("addressFormModel", Parcelable.class.cast(addressFormModel));
                } else if (Serializable.class.isAssignableFrom(AddressFormModel.class)) {
                    __outBundle.putSerializable("addressFormModel", Serializable.class.cast(addressFormModel));
                } else {
                    throw new UnsupportedOperationException(AddressFormModel.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With no stored model the key is still written with a null value, so the receiver
                // sees the key present but empty.
                __outBundle.putSerializable("addressFormModel", null);
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsPurchaseReviewFlow() {
            // Boolean.TRUE.equals turns an absent or null entry into false instead of failing
            // while unboxing.
            return Boolean.TRUE.equals(arguments.get("isPurchaseReviewFlow"));
        }

        @SuppressWarnings("unchecked")
        public AddressFormModel getAddressFormModel() {
            return (AddressFormModel) arguments.get("addressFormModel");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToShippingDetailsFragmentAction that = (ToShippingDetailsFragmentAction) object;
            // Key presence is compared as well as value. An action that stored false explicitly is
            // therefore not equal to one that never stored the flag, even though both getters
            // return false.
            if (arguments.containsKey("isPurchaseReviewFlow") != that.arguments.containsKey(
                    "isPurchaseReviewFlow")) {
                return false;
            }
            if (getIsPurchaseReviewFlow() != that.getIsPurchaseReviewFlow()) {
                return false;
            }
            if (arguments.containsKey("addressFormModel")
                    != that.arguments.containsKey("addressFormModel")) {
                return false;
            }
            if (getAddressFormModel() != null
                    ? !getAddressFormModel().equals(that.getAddressFormModel())
                    : that.getAddressFormModel() != null) {
                return false;
            }

            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Hashes the same values equals checks, using the multiplier 31. For example, flag
            // true, no model and action id X give 31*1+1=32, then 32*31+0=992, then
            // 992*31+X=30752+X.
            result = 31 * result + (getIsPurchaseReviewFlow() ? 1 : 0);
            result = 31 * result + (getAddressFormModel() != null ? getAddressFormModel().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToShippingDetailsFragment(actionId=" + getActionId() + "){" + "isPurchaseReviewFlow="
                    + getIsPurchaseReviewFlow() + ", addressFormModel=" + getAddressFormModel() + "}";
        }
    }
}
