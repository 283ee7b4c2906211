/*
 * Creates the navigation action toward the profile new-address-book screen, carrying an optional
 * address to edit and optional contact information. The action keeps its arguments in a private
 * map and builds a Bundle from it on demand. Both keys are written every time, with null for any
 * argument not stored. equals and hashCode compare both arguments and the action id, in the same
 * order the Bundle is built.
 */
package com.evtetec.tdstoo.ui.fragments.profileaddress;

import android.os.Bundle;
import android.os.Parcelable;

import com.evtetec.tdstoo.network.models.request.Address;
import com.evtetec.tdstoo.network.models.request.ContactInformation;

import app.resources.ViewIds;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public abstract class ProfileNewAddressBookDirections {

    /**
     * Starts with an empty argument map, so both getters return null until a value is stored.
     */
    public static ToProfileNewAddressBookAction toProfileNewAddressBook() {
        return new ToProfileNewAddressBookAction();
    }

    public static class ToProfileNewAddressBookAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToProfileNewAddressBookAction() {
        }

        /**
         * Stores the contact info, null included, and returns this for chaining.
         */
        public ToProfileNewAddressBookAction setContactInfo(ContactInformation contactInformation) {
            this.arguments.put("contactInfo", contactInformation);
            return this;
        }

        @Override // navigation.NavDirections
        public int getActionId() {
            return ViewIds.toProfileNewAddressBook;
        }

        @Override // navigation.NavDirections
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each argument is handled on its own: a stored value goes in as Parcelable or
            // Serializable according to its declared class, and an absent one is written as null
            // so the key still exists in the Bundle.
            if (this.arguments.containsKey("editableAddress")) {
                Address address = (Address) this.arguments.get("editableAddress");
                // A null value takes the Parcelable path whatever the type, so it never reaches
                // the exception.
                if (Parcelable.class.isAssignableFrom(Address.class) || address == null) {
                    __result.putParcelable("editableAddress", Parcelable.class.cast(address));
                } else if (Serializable.class.isAssignableFrom(Address.class)) {
                    __result.putSerializable("editableAddress", Serializable.class.cast(address));
                } else {
                    throw new UnsupportedOperationException(Address.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("editableAddress", null);
            }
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
                __result.putSerializable("contactInfo", null);
            }
            return __result;
        }

        public Address getEditableAddress() {
            return (Address) this.arguments.get("editableAddress");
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
            ToProfileNewAddressBookAction that = (ToProfileNewAddressBookAction) other;
            // For each field, key presence is compared before the value, so an argument stored as
            // null differs from one that was never stored.
            if (this.arguments.containsKey("editableAddress") != that.arguments.containsKey("editableAddress")) {
                return false;
            }

            if (getEditableAddress() != null) {
                if (!getEditableAddress().equals(that.getEditableAddress())) {
                    return false;
                }
            } else if (that.getEditableAddress() != null) {
                return false;
            }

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
            int addressHashCode = getEditableAddress() != null ? getEditableAddress().hashCode() : 0;
            int infoHashCode = getContactInfo() != null ? getContactInfo().hashCode() : 0;
            // Folds the two field hashes and the action id with multiplier 31; with both fields
            // null it is ((0 + 31) * 31 + 0) * 31 + actionId, that is 29791 plus the action id.
            return ((((addressHashCode + 31) * 31) + infoHashCode) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ToProfileNewAddressBook(actionId=" + getActionId() + "){editableAddress=" + getEditableAddress() + ", contactInfo=" + getContactInfo() + "}";
        }
    }
}
