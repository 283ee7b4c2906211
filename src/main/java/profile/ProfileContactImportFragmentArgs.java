/*
 * Reads the optional contactInfo argument from a Bundle into a private map through fromBundle, the
 * only factory since the constructor is private. A missing key is stored as null, so
 * getContactInfo may return null. equals, hashCode and toString use that one entry.
 */
package profile;

import android.os.Bundle;
import android.os.Parcelable;

import com.evtetec.tdstoo.network.models.request.ContactInformation;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileContactImportFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private ProfileContactImportFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ProfileContactImportFragmentArgs fromBundle(Bundle bundle) {
        ProfileContactImportFragmentArgs __result = new ProfileContactImportFragmentArgs();
        // Set before the read, so that a Parcelable ContactInformation can be unmarshalled with
        // this app's classes.
        bundle.setClassLoader(ProfileContactImportFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("contactInfo")) {
            // Unlike a required argument, a null value under a present key is stored as it is
            // rather than rejected.
            if (Parcelable.class.isAssignableFrom(ContactInformation.class) || Serializable.class.isAssignableFrom(ContactInformation.class)) {
                ContactInformation contactInfo = (ContactInformation) bundle.get("contactInfo");
                __result.values.put("contactInfo", contactInfo);
            } else {
                throw new UnsupportedOperationException(ContactInformation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Putting null explicitly keeps the key present in every instance, so the containsKey
            // check in equals always agrees and only the values decide.
            __result.values.put("contactInfo", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public ContactInformation getContactInfo() {
        return (ContactInformation) values.get("contactInfo");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProfileContactImportFragmentArgs that = (ProfileContactImportFragmentArgs) object;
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
        result = 31 * result + (getContactInfo() != null ? getContactInfo().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProfileContactImportFragmentArgs{"
                + "contactInfo=" + getContactInfo()
                + "}";
    }
}
