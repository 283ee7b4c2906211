/*
 * Builds the navigation requests for two steps of a purchase flow. The factory methods return an
 * argument holder, and callers chain setters into its map. The navigation library then reads
 * getActionId and getArguments to find the target and the Bundle to pass along. Each holder keeps
 * its arguments in a private HashMap keyed by the same strings the Bundle uses, and writes a
 * default for any key never set. equals, hashCode and toString go through the same getters, so
 * holders are compared by action id, key presence and argument values.
 */
package app.resources;

import android.os.Bundle;
import android.os.Parcelable;

import com.evtetec.tdstoo.network.models.address.AddressFormModel;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public abstract class PurchaseFlowDirections {

    /**
     * Request for the shipping-details step, carrying a review-flow flag and an optional address
     * model.
     */
    public static class ToShippingDetailsAction implements NavDirections {
        /**
         * Maps argument name to value; a key's presence, not only its value, is compared in
         * equals.
         */
        private final HashMap values;

        /**
         * Private, so instances come only from toShippingDetails.
         */
        private ToShippingDetailsAction() {
            this.values = new HashMap();
        }

        /**
         * An unset flag reads as false, as getArguments writes it. equals, hashCode and toString
         * call this too.
         */
        public boolean getPurchaseReviewFlow() {
            return Boolean.TRUE.equals(this.values.get("isPurchaseReviewFlow"));
        }

        public AddressFormModel getAddressFormModel() {
            return (AddressFormModel) this.values.get("addressFormModel");
        }

        /**
         * Returns this so calls can be chained; setting false still adds the key, which makes the
         * holder unequal to one where the flag was never set.
         */
        public ToShippingDetailsAction setPurchaseReviewFlow(boolean z) {
            this.values.put("isPurchaseReviewFlow", Boolean.valueOf(z));
            return this;
        }

        public ToShippingDetailsAction setAddressFormModel(AddressFormModel addressFormModel) {
            this.values.put("addressFormModel", addressFormModel);
            return this;
        }

        @Override
        public int getActionId() {
            return ViewIds.toShippingDetails;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A missing flag is written as false so the receiving side always finds the key.
            if (this.values.containsKey("isPurchaseReviewFlow")) {
                bundle.putBoolean("isPurchaseReviewFlow", ((Boolean) this.values.get("isPurchaseReviewFlow")).booleanValue());
            } else {
                bundle.putBoolean("isPurchaseReviewFlow", false);
            }
            if (this.values.containsKey("addressFormModel")) {
                AddressFormModel addressFormModel = (AddressFormModel) this.values.get("addressFormModel");
                // The type check is on the declared class, not the instance; a null model takes
                // this branch and is stored as a null Parcelable.
                if (Parcelable.class.isAssignableFrom(AddressFormModel.class) || addressFormModel == null) {
                    bundle.putParcelable("addressFormModel", Parcelable.class.cast(addressFormModel));
                } else if (Serializable.class.isAssignableFrom(AddressFormModel.class)) {
                    bundle.putSerializable("addressFormModel", Serializable.class.cast(addressFormModel));
                } else {
                   // Reached only when the model class is neither Parcelable nor Serializable and
                   // the value is not null.
                   throw new UnsupportedOperationException(com.evtetec.tdstoo.network.models.address.AddressFormModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset model is still written, as a null entry, so the key is present in every
                // Bundle this method returns.
                bundle.putSerializable("addressFormModel", null);
            }
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToShippingDetailsAction toShippingDetailsAction = (ToShippingDetailsAction) obj;
            // Compares the presence of each key as well as its value, so an explicitly set false
            // does not equal an unset flag even though both getters return false.
            if (this.values.containsKey("isPurchaseReviewFlow") != toShippingDetailsAction.values.containsKey("isPurchaseReviewFlow") || getPurchaseReviewFlow() != toShippingDetailsAction.getPurchaseReviewFlow() || this.values.containsKey("addressFormModel") != toShippingDetailsAction.values.containsKey("addressFormModel")) {
                return false;
            }
            // Null-safe comparison: two null models match, a null and a non-null do not.
            if (getAddressFormModel() == null ? toShippingDetailsAction.getAddressFormModel() != null : !getAddressFormModel().equals(toShippingDetailsAction.getAddressFormModel())) {
                return false;
            }
            if (getActionId() != toShippingDetailsAction.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds flag, model hash and action id with multiplier 31; with flag false and a null
            // model this is (0+31)*31 = 961, then 961*31 = 29791, plus the action id, and large
            // model hashes wrap on int overflow.
            return ((((getPurchaseReviewFlow() ? 1 : 0) + 31) * 31) + (getAddressFormModel() != null ? getAddressFormModel().hashCode() : 0)) * 31 + getActionId();
        }

        @Override
        public String toString() {
            return "ToShippingDetails(actionId=" + getActionId() + "){isPurchaseReviewFlow=" + getPurchaseReviewFlow() + ", addressFormModel=" + getAddressFormModel() + "}";
        }
    }

    /**
     * Request for the purchase step, carrying only an opt-in flag.
     */
    public static class ToPurchaseAction implements NavDirections {
        private final HashMap values;

        private ToPurchaseAction() {
            this.values = new HashMap();
        }

        public boolean getOptInSelected() {
            // An unset flag reads as false, as getArguments writes it.
            return Boolean.TRUE.equals(this.values.get("optInSelected"));
        }

        @Override
        public int getActionId() {
            return ViewIds.toPurchase;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Same default as the other holder: the Bundle always has optInSelected, false when
            // unset.
            if (this.values.containsKey("optInSelected")) {
                bundle.putBoolean("optInSelected", ((Boolean) this.values.get("optInSelected")).booleanValue());
            } else {
                bundle.putBoolean("optInSelected", false);
            }
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToPurchaseAction toPurchaseAction = (ToPurchaseAction) obj;
            if (this.values.containsKey("optInSelected") != toPurchaseAction.values.containsKey("optInSelected") || getOptInSelected() != toPurchaseAction.getOptInSelected() || getActionId() != toPurchaseAction.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With the flag true: (1+31)*31 = 992, plus the action id.
            return (((getOptInSelected() ? 1 : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ToPurchase(actionId=" + getActionId() + "){optInSelected=" + getOptInSelected() + "}";
        }
    }

    /**
     * Starts with an empty map, so the Bundle carries false and a null model until setters are
     * called.
     */
    public static ToShippingDetailsAction toShippingDetails() {
        return new ToShippingDetailsAction();
    }

    /**
     * Returns a holder with no values, whose Bundle carries optInSelected as false while the key
     * is unset.
     */
    public static ToPurchaseAction toPurchase() {
        return new ToPurchaseAction();
    }
}
