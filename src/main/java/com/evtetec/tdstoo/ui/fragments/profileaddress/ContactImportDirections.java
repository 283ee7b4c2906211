/*
 * Builds the navigation actions that leave the profile contact-import screen. Static factory
 * methods return NavDirections objects, which a navigation controller reads for an action id and
 * an argument Bundle. Each action class keeps its arguments in a private map keyed by argument
 * name, filled by its constructor or setters, and turns that map into a Bundle only when
 * getArguments is called. equals, hashCode and toString are built from the same map plus the
 * action id, so two actions with the same arguments and destination compare equal. The default
 * destination is taken from the address-book directions and is not built here.
 */
package com.evtetec.tdstoo.ui.fragments.profileaddress;

import android.os.Bundle;
import android.os.Parcelable;

import com.evtetec.tdstoo.network.models.request.ContactInformation;
import com.evtetec.tdstoo.ui.models.AddressVerificationParams;

import app.resources.ToAddressBookDirections;
import app.resources.ViewIds;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and nested action types; being abstract, it is never instantiated
 * itself.
 */
public abstract class ContactImportDirections {

    /**
     * Returns an action with no contact info stored; chain setContactInfo on it to pass one.
     */
    public static ToProfileContactImportAction toProfileContactImport() {
        return new ToProfileContactImportAction();
    }

    /**
     * Returns whatever ToAddressBookDirections.toAddressBook builds, unchanged.
     */
    public static NavDirections toDefaultDestination() {
        return ToAddressBookDirections.toAddressBook();
    }

    /**
     * A null argument is rejected by the action's constructor, which throws
     * IllegalArgumentException.
     */
    public static ToAddressVerificationAction toAddressVerification(AddressVerificationParams verificationParams) {
        return new ToAddressVerificationAction(verificationParams);
    }

    public static class ToAddressVerificationAction implements NavDirections {
        /**
         * After construction this always holds verificationParams, because the constructor either
         * stores a non-null value or throws.
         */
        private final HashMap arguments = new HashMap();

        private ToAddressVerificationAction(AddressVerificationParams addressVerificationParams) {
            if (addressVerificationParams != null) {
                this.arguments.put("verificationParams", addressVerificationParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"verificationParams\" is marked as non-null but was passed a null value.");
        }

        @Override // navigation.NavDirections
        public int getActionId() {
            return ViewIds.toAddressVerificationFragment;
        }

        @Override // navigation.NavDirections
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is always present here, so the returned Bundle always carries
            // verificationParams.
            if (this.arguments.containsKey("verificationParams")) {
                AddressVerificationParams addressVerificationParams = (AddressVerificationParams) this.arguments.get("verificationParams");
                // The isAssignableFrom checks test the declared class, not the instance, so the
                // branch taken is fixed for the type; a null value also takes the Parcelable path
                // and puts null under the key.
                if (Parcelable.class.isAssignableFrom(AddressVerificationParams.class) || addressVerificationParams == null) {
                    __result.putParcelable("verificationParams", Parcelable.class.cast(addressVerificationParams));
                } else if (Serializable.class.isAssignableFrom(AddressVerificationParams.class)) {
                    __result.putSerializable("verificationParams", Serializable.class.cast(addressVerificationParams));
                } else {
                    // Reached only when the type is neither Parcelable nor Serializable and the
                    // value is non-null.
                    throw new UnsupportedOperationException(AddressVerificationParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public AddressVerificationParams getVerificationParams() {
            return (AddressVerificationParams) this.arguments.get("verificationParams");
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            ToAddressVerificationAction that = (ToAddressVerificationAction) other;
            if (this.arguments.containsKey("verificationParams") != that.arguments.containsKey("verificationParams")) {
                return false;
            }
            if (getVerificationParams() != null) {
                if (!getVerificationParams().equals(that.getVerificationParams())) {
                    return false;
                }
            } else if (that.getVerificationParams() != null) {
                return false;
            }
            // getActionId returns one constant for this class, so after the class check above this
            // comparison holds for any two instances.
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int verificationParamsHashCode = getVerificationParams() != null ? getVerificationParams().hashCode() : 0;
            // With null params the result is (0 + 31) * 31 + actionId, that is 961 plus the action
            // id; equal actions give equal values because both methods read the same fields.
            return ((verificationParamsHashCode + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ToAddressVerificationFragment(actionId=" + getActionId() + "){verificationParams=" + getVerificationParams() + "}";
        }
    }

    public static class ToProfileContactImportAction implements NavDirections {
        /**
         * Empty until setContactInfo runs; storing null still adds the key.
         */
        private final HashMap arguments = new HashMap();

        private ToProfileContactImportAction() {
        }

        /**
         * Returns this so the call can be chained onto toProfileContactImport().
         */
        public ToProfileContactImportAction setContactInfo(ContactInformation contactInformation) {
            this.arguments.put("contactInfo", contactInformation);
            return this;
        }

        @Override // navigation.NavDirections
        public int getActionId() {
            return ViewIds.toProfileContactImportFragment;
        }

        @Override // navigation.NavDirections
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("contactInfo")) {
                ContactInformation contactInformation = (ContactInformation) this.arguments.get("contactInfo");
                if (Parcelable.class.isAssignableFrom(ContactInformation.class) || contactInformation == null) {
                    __result.putParcelable("contactInfo", Parcelable.class.cast(contactInformation));
                } else if (Serializable.class.isAssignableFrom(ContactInformation.class)) {
                    __result.putSerializable("contactInfo", Serializable.class.cast(contactInformation));
                } else {
                    throw new UnsupportedOperationException(ContactInformation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // When contactInfo was never set, the key is still written with a null value, so
                // the destination finds contactInfo present but null.
                __result.putSerializable("contactInfo", null);
            }
            return __result;
        }

        public ContactInformation getContactInfo() {
            return (ContactInformation) this.arguments.get("contactInfo");
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            ToProfileContactImportAction that = (ToProfileContactImportAction) other;
            // Key presence is compared before the values, so an action after setContactInfo(null)
            // is not equal to a fresh one, although both give the same hashCode.
            if (this.arguments.containsKey("contactInfo") != that.arguments.containsKey("contactInfo")) {
                return false;
            }
            if (getContactInfo() != null) {
                if (!getContactInfo().equals(that.getContactInfo())) {
                    return false;
                }
            } else if (that.getContactInfo() != null) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int contactInfoHashCode = getContactInfo() != null ? getContactInfo().hashCode() : 0;
            return ((contactInfoHashCode + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ToProfileContactImportFragment(actionId=" + getActionId() + "){contactInfo=" + getContactInfo() + "}";
        }
    }
}
