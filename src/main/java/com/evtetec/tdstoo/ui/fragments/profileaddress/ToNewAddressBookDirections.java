/*
 * Creates the navigation action toward the new-address-book screen, where an address to edit can
 * be supplied through a chained setter. The arguments stay in a private map until getArguments
 * converts them. editableAddress and contactInfo are written every time, using null for whichever
 * was not stored. equals, hashCode and toString read the same two getters plus the action id.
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

public abstract class ToNewAddressBookDirections {

    /**
     * Returns a fresh action with no arguments stored; call setEditableAddress on it to pass an
     * address.
     */
    public static ToNewAddressBookAction toNewAddressBook() {
        return new ToNewAddressBookAction();
    }

    public static class ToNewAddressBookAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToNewAddressBookAction() {
        }

        /**
         * Storing null still marks the key as present, and equals tells that apart from an address
         * that was never set.
         */
        public ToNewAddressBookAction setEditableAddress(Address address) {
            this.arguments.put("editableAddress", address);
            return this;
        }

        @Override // navigation.NavDirections
        public int getActionId() {
            return ViewIds.toNewAddressBookFragment;
        }

        @Override // navigation.NavDirections
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Values are written by declared type: Parcelable first, then Serializable, otherwise
            // an exception; a null value always goes through putParcelable.
            if (this.arguments.containsKey("editableAddress")) {
                Address address = (Address) this.arguments.get("editableAddress");
                if (Parcelable.class.isAssignableFrom(Address.class) || address == null) {
                    __result.putParcelable("editableAddress", Parcelable.class.cast(address));
                } else if (Serializable.class.isAssignableFrom(Address.class)) {
                    __result.putSerializable("editableAddress", Serializable.class.cast(address));
                } else {
                    throw new UnsupportedOperationException(Address.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Absent keys are still written, as null, so the receiving screen sees both keys
                // in every Bundle.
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
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ToNewAddressBookAction that = (ToNewAddressBookAction) o;
            // Both fields are checked as presence first, then value, and the first difference
            // returns false.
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
            // Example: an address hash of 5 and no contact info gives ((5 + 31) * 31 + 0) * 31 +
            // actionId = 34596 plus the action id.
            return ((((addressHashCode + 31) * 31) + infoHashCode) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ToNewAddressBookFragment(actionId=" + getActionId() + "){editableAddress=" + getEditableAddress() + ", contactInfo=" + getContactInfo() + "}";
        }
    }
}
