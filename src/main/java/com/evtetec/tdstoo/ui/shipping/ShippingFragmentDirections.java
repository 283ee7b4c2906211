/*
 * Collects the navigation requests that leave the shipping screen, with one static factory per
 * destination. Each factory returns a NavDirections object whose action id comes from ViewIds.
 * Actions with arguments keep them in a private raw HashMap. Optional setters write to that map
 * and return the action for chaining, and getArguments copies the map into a Bundle, writing
 * defaults for absent optional keys. toGuestEntry uses the library's ActionOnlyNavDirections
 * because it carries no arguments, and actions() hands off to ToPurchaseDirections. Each action's
 * equals and hashCode cover its stored arguments and its action id.
 */
package com.evtetec.tdstoo.ui.shipping;

import android.os.Bundle;
import android.os.Parcelable;

import com.evtetec.tdstoo.domain.model.IAddress;
import com.evtetec.tdstoo.network.models.address.AddressFormModel;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources.ToPurchaseDirections;
import app.resources.ViewIds;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Declares the actions, along with any arguments necessary to perform them.
 */
public abstract class ShippingFragmentDirections {

    public static ToPaymentFlowFragmentAction toPaymentFlowFragment() {
        return new ToPaymentFlowFragmentAction();
    }

    /**
     * Returns whatever ToPurchaseDirections builds, so this class adds no action id or arguments
     * of its own for the purchase route.
     */
    public static ToPurchaseDirections.ToPurchaseAction actions() {
        return ToPurchaseDirections.toPurchase();
    }

    public static ToContactInfoFragmentAction toContactInfoFragment() {
        return new ToContactInfoFragmentAction();
    }

    public static ToEditAddressAction toEditAddress() {
        return new ToEditAddressAction();
    }

    /**
     * The order address is required and is stored at construction, even when it is null; no setter
     * can replace it later.
     */
    public static ToAddressBookFragmentAction toAddressBookFragment(IAddress.Order orderAddress) {
        return new ToAddressBookFragmentAction(orderAddress);
    }

    /**
     * ActionOnlyNavDirections holds only the id, so the destination receives an empty argument
     * Bundle.
     */
    public static NavDirections toGuestEntry() {
        return new ActionOnlyNavDirections(ViewIds.toGuestEntry);
    }

    /**
     * Chain setIsPurchaseReviewFlow on the result to mark the review flow; without that call the
     * bundle carries false.
     */
    public static ToShippingMethodsAction toShippingMethods() {
        return new ToShippingMethodsAction();
    }

    public static class ToPaymentFlowFragmentAction implements NavDirections {
        /**
         * Raw map keyed by argument name. getArguments and the getter read from it and supply
         * false when a key is absent.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToPaymentFlowFragmentAction() {
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            return ViewIds.toPaymentFlowFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // An absent flag becomes false in the bundle, so the receiver can read the key without
            // checking that it exists.
            if (arguments.containsKey("isPurchaseReviewFlow")) {
                boolean isPurchaseReviewFlow = (boolean) arguments.get("isPurchaseReviewFlow");
                __outBundle.putBoolean("isPurchaseReviewFlow", isPurchaseReviewFlow);
            } else {
                __outBundle.putBoolean("isPurchaseReviewFlow", false);
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsPurchaseReviewFlow() {
            // A missing or null entry maps to false instead of throwing while unboxing.
            return Boolean.TRUE.equals(arguments.get("isPurchaseReviewFlow"));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToPaymentFlowFragmentAction that = (ToPaymentFlowFragmentAction) object;
            // Key presence is compared before value, so a stored false and an absent flag count as
            // different even though both read as false.
            if (arguments.containsKey("isPurchaseReviewFlow") != that.arguments.containsKey(
                    "isPurchaseReviewFlow")) {
                return false;
            }
            if (getIsPurchaseReviewFlow() != that.getIsPurchaseReviewFlow()) {
                return false;
            }

            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With the flag false: 31*1+0=31, then 31*31+id=961+id.
            result = 31 * result + (getIsPurchaseReviewFlow() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToPaymentFlowFragment(actionId=" + getActionId() + "){" + "isPurchaseReviewFlow="
                    + getIsPurchaseReviewFlow() + "}";
        }
    }

    public static class ToAddressBookFragmentAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToAddressBookFragmentAction(IAddress.Order orderAddress) {
            // The key is written even for a null address, so every instance has it and the checks
            // in getArguments and equals always find it.
            this.arguments.put("orderAddress", orderAddress);
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            return ViewIds.toAddressBookFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The constructor always stores this key, so this branch always runs and the bundle
            // always holds an orderAddress entry.
            if (arguments.containsKey("orderAddress")) {
                IAddress.Order orderAddress = (IAddress.Order) arguments.get("orderAddress");
                // The branch follows the declared type of IAddress.Order, and a null address takes
                // the Parcelable path as a null entry. If the type is neither Parcelable nor
                // Serializable, a non-null address makes this method throw
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(IAddress.Order.class) || orderAddress == null) {
                    __outBundle.putParcelable("orderAddress", Parcelable.class.cast(orderAddress));
                } else if (Serializable.class.isAssignableFrom(IAddress.Order.class)) {
                    __outBundle.putSerializable("orderAddress", Serializable.class.cast(orderAddress));
                } else {
                    throw new UnsupportedOperationException(
                            IAddress.Order.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        public IAddress.Order getOrderAddress() {
            return (IAddress.Order) arguments.get("orderAddress");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToAddressBookFragmentAction that = (ToAddressBookFragmentAction) object;
            if (arguments.containsKey("orderAddress") != that.arguments.containsKey("orderAddress")) {
                return false;
            }
            // Null-aware comparison: two null addresses match, while a null and a non-null address
            // do not. In every other case IAddress.Order.equals decides.
            if (getOrderAddress() != null
                    ? !getOrderAddress().equals(that.getOrderAddress())
                    : that.getOrderAddress() != null) {
                return false;
            }

            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A null address adds 0, which matches equals treating two nulls as equal.
            result = 31 * result + (getOrderAddress() != null ? getOrderAddress().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToAddressBookFragment(actionId=" + getActionId() + "){" + "orderAddress="
                    + getOrderAddress() + "}";
        }
    }

    public static class ToContactInfoFragmentAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToContactInfoFragmentAction() {
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            return ViewIds.toContactInfoFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Each flag falls back to false on its own, so the bundle always holds both keys.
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
                __outBundle.putBoolean("isPurchaseReviewFlow", false);
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsPurchaseReviewFlow() {
            return Boolean.TRUE.equals(arguments.get("isPurchaseReviewFlow"));
        }

        @SuppressWarnings("unchecked")
        public boolean getOptInSelected() {
            // Applies the same rule as getIsPurchaseReviewFlow: an absent or null entry reads as
            // false.
            return Boolean.TRUE.equals(arguments.get("optInSelected"));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToContactInfoFragmentAction that = (ToContactInfoFragmentAction) object;
            // Each flag must have the same presence and the same value in both actions; the first
            // mismatch returns false.
            if (arguments.containsKey("optInSelected") != that.arguments.containsKey(
                    "optInSelected")) {
                return false;
            }
            if (getOptInSelected() != that.getOptInSelected()) {
                return false;
            }
            if (arguments.containsKey("isPurchaseReviewFlow") != that.arguments.containsKey(
                    "isPurchaseReviewFlow")) {
                return false;
            }
            if (getIsPurchaseReviewFlow() != that.getIsPurchaseReviewFlow()) {
                return false;
            }

            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For example, with opt-in true and review false: 31+1=32, then 32*31+0=992, then
            // 992*31+id=30752+id.
            result = 31 * result + (getOptInSelected() ? 1 : 0);
            result = 31 * result + (getIsPurchaseReviewFlow() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToContactInfoFragment(actionId=" + getActionId() + "){" + "optInSelected="
                    + getOptInSelected() + ", isPurchaseReviewFlow=" + getIsPurchaseReviewFlow()
                    + "}";
        }
    }

    public static class ToEditAddressAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToEditAddressAction() {
        }

        /**
         * The key is stored even for a null model. getArguments then takes the Parcelable branch
         * with null rather than the absent-key branch, and equals treats this action as differing
         * from one never given a model.
         */
        @SuppressWarnings("unchecked")
        public ToEditAddressAction setAddressFormModel(AddressFormModel value) {
            arguments.put("addressFormModel", value);
            return this;
        }

        /**
         * @return the current ShippingFragmentDirections.ToEditAddressAction
         */
        @SuppressWarnings("unchecked")
        public ToEditAddressAction setIsPurchaseReviewFlow(boolean value) {
            // The value is boxed when stored, so the (boolean) cast in getArguments never unboxes
            // a null.
            arguments.put("isPurchaseReviewFlow", value);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            return ViewIds.toEditAddress;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The model and the flag are handled separately, so either one may be set without the
            // other.
            if (arguments.containsKey("addressFormModel")) {
                AddressFormModel addressFormModel = (AddressFormModel) arguments.get(
                        "addressFormModel");
                if (Parcelable.class.isAssignableFrom(AddressFormModel.class) || addressFormModel == null) {
                    __outBundle.putParcelable("addressFormModel", Parcelable.class.cast(addressFormModel));
                } else if (Serializable.class.isAssignableFrom(AddressFormModel.class)) {
                    __outBundle.putSerializable("addressFormModel", Serializable.class.cast(addressFormModel));
                } else {
                    throw new UnsupportedOperationException(AddressFormModel.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset model still writes the key with null, so the receiver cannot tell it
                // apart from a model set to null; equals still can.
                __outBundle.putSerializable("addressFormModel", null);
            }
            if (arguments.containsKey("isPurchaseReviewFlow")) {
                boolean isPurchaseReviewFlow = (boolean) arguments.get("isPurchaseReviewFlow");
                __outBundle.putBoolean("isPurchaseReviewFlow", isPurchaseReviewFlow);
            } else {
                __outBundle.putBoolean("isPurchaseReviewFlow", false);
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        public AddressFormModel getAddressFormModel() {
            return (AddressFormModel) arguments.get("addressFormModel");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsPurchaseReviewFlow() {
            return Boolean.TRUE.equals(arguments.get("isPurchaseReviewFlow"));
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
            // Presence comes first: after setAddressFormModel(null) an action is unequal to a
            // fresh one, though both getters return null.
            if (arguments.containsKey("addressFormModel")
                    != that.arguments.containsKey("addressFormModel")) {
                return false;
            }
            if (getAddressFormModel() != null
                    ? !getAddressFormModel().equals(that.getAddressFormModel())
                    : that.getAddressFormModel() != null) {
                return false;
            }
            if (arguments.containsKey("isPurchaseReviewFlow") != that.arguments.containsKey(
                    "isPurchaseReviewFlow")) {
                return false;
            }
            if (getIsPurchaseReviewFlow() != that.getIsPurchaseReviewFlow()) {
                return false;
            }

            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Fields are hashed in the order equals compares them; a null model adds 0.
            result = 31 * result + (getAddressFormModel() != null ? getAddressFormModel().hashCode() : 0);
            result = 31 * result + (getIsPurchaseReviewFlow() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToEditAddress(actionId=" + getActionId() + "){" + "addressFormModel="
                    + getAddressFormModel() + ", isPurchaseReviewFlow=" + getIsPurchaseReviewFlow()
                    + "}";
        }
    }

    public static class ToShippingMethodsAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToShippingMethodsAction() {
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getActionId() {
            return ViewIds.toShippingMethods;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("isPurchaseReviewFlow")) {
                boolean isPurchaseReviewFlow = (boolean) arguments.get("isPurchaseReviewFlow");
                __outBundle.putBoolean("isPurchaseReviewFlow", isPurchaseReviewFlow);
            } else {
                __outBundle.putBoolean("isPurchaseReviewFlow", false);
            }
            return __outBundle;
        }

        /**
         * @return the current ShippingFragmentDirections.ToShippingMethodsAction
         */
        @SuppressWarnings("unchecked")
        public ToShippingMethodsAction setIsPurchaseReviewFlow(boolean value) {
            // The value is boxed when stored. From then on equals treats this action as differing
            // from one never given the flag, even when the value is false.
            arguments.put("isPurchaseReviewFlow", value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsPurchaseReviewFlow() {
            return Boolean.TRUE.equals(arguments.get("isPurchaseReviewFlow"));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToShippingMethodsAction that = (ToShippingMethodsAction) object;
            if (arguments.containsKey("isPurchaseReviewFlow") != that.arguments.containsKey(
                    "isPurchaseReviewFlow")) {
                return false;
            }
            if (getIsPurchaseReviewFlow() != that.getIsPurchaseReviewFlow()) {
                return false;
            }
            // The id check is a separate step here, but the outcome matches the sibling actions:
            // all three checks must pass before true is returned.
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsPurchaseReviewFlow() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Meant for logging; an absent flag prints as false, the same value the bundle would
            // carry.
            return "ToShippingMethods(actionId=" + getActionId() + "){" + "isPurchaseReviewFlow="
                    + getIsPurchaseReviewFlow() + "}";
        }
    }
}
