/*
 * Builds the arguments of the new-address screen from a Bundle. fromBundle, the only factory given
 * the private constructor, reads editableAddress and then contactInfo. Both are optional and both
 * are stored as null when absent. Getters cast straight out of the map, and equals, hashCode and
 * toString cover the two entries in that same order.
 */
package profile;

import android.os.Bundle;
import android.os.Parcelable;

import com.evtetec.tdstoo.network.models.request.Address;
import com.evtetec.tdstoo.network.models.request.ContactInformation;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileNewAddressBookFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private ProfileNewAddressBookFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ProfileNewAddressBookFragmentArgs fromBundle(Bundle bundle) {
        ProfileNewAddressBookFragmentArgs __result = new ProfileNewAddressBookFragmentArgs();
        // Needed before the bundle.get calls, so that Parcelable Address and ContactInformation
        // values resolve with the app's class loader.
        bundle.setClassLoader(ProfileNewAddressBookFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("editableAddress")) {
            // The type check runs only when the key exists; if it fails,
            // UnsupportedOperationException is thrown before contactInfo is examined.
            if (Parcelable.class.isAssignableFrom(Address.class) || Serializable.class.isAssignableFrom(Address.class)) {
                Address editableAddress = (Address) bundle.get("editableAddress");
                __result.values.put("editableAddress", editableAddress);
            } else {
                throw new UnsupportedOperationException(Address.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Null is stored explicitly, so the key is always present and getEditableAddress
            // returns null for a missing argument.
            __result.values.put("editableAddress", null);
        }
        // Handled the same way as editableAddress: a present key holding null is accepted, and a
        // missing key is stored as null.
        if (bundle.containsKey("contactInfo")) {
            if (Parcelable.class.isAssignableFrom(ContactInformation.class) || Serializable.class.isAssignableFrom(ContactInformation.class)) {
                ContactInformation contactInfo = (ContactInformation) bundle.get("contactInfo");
                __result.values.put("contactInfo", contactInfo);
            } else {
                throw new UnsupportedOperationException(ContactInformation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.values.put("contactInfo", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public ContactInformation getContactInfo() {
        return (ContactInformation) values.get("contactInfo");
    }

    @SuppressWarnings("unchecked")
    public Address getEditableAddress() {
        return (Address) values.get("editableAddress");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProfileNewAddressBookFragmentArgs that = (ProfileNewAddressBookFragmentArgs) object;
        // Key presence is always equal for instances from fromBundle, so in practice the null-safe
        // value comparisons decide equality.
        if (values.containsKey("editableAddress") != that.values.containsKey("editableAddress")) {
            return false;
        }
        if (getEditableAddress() != null ? !getEditableAddress().equals(that.getEditableAddress()) : that.getEditableAddress() != null) {
            return false;
        }
        if (values.containsKey("contactInfo") != that.values.containsKey("contactInfo")) {
            return false;
        }
        if (getContactInfo() != null ? !getContactInfo().equals(that.getContactInfo()) : that.getContactInfo() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With both values null the fold goes 31, then 961; a non-null editableAddress with hash h
        // and a null contactInfo gives 31*(31+h).
        result = 31 * result + (getEditableAddress() != null ? getEditableAddress().hashCode() : 0);
        result = 31 * result + (getContactInfo() != null ? getContactInfo().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProfileNewAddressBookFragmentArgs{"
                + "editableAddress=" + getEditableAddress()
                + ", " + "contactInfo=" + getContactInfo()
                + "}";
    }
}
