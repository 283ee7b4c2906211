/*
 * Rebuilds the verification screen's single required argument from a Bundle. fromBundle is the
 * only way to get an instance, since the constructor is private. It either returns args holding a
 * non-null AddressVerificationParams or throws. equals, hashCode and toString then work off that
 * one map entry.
 */
package profile;

import android.os.Bundle;
import android.os.Parcelable;

import com.evtetec.tdstoo.ui.models.AddressVerificationParams;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileAddressVerificationFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private ProfileAddressVerificationFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ProfileAddressVerificationFragmentArgs fromBundle(Bundle bundle) {
        ProfileAddressVerificationFragmentArgs __result = new ProfileAddressVerificationFragmentArgs();
        // The class loader must be set before the bundle.get below, so that an
        // AddressVerificationParams stored as a Parcelable can be unmarshalled with the app's
        // classes.
        bundle.setClassLoader(ProfileAddressVerificationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("verificationParams")) {
            // Checked only when the key is present; a class that is neither Parcelable nor
            // Serializable gets UnsupportedOperationException before any read.
            if (!Parcelable.class.isAssignableFrom(AddressVerificationParams.class) && !Serializable.class.isAssignableFrom(AddressVerificationParams.class)) {
                throw new UnsupportedOperationException(AddressVerificationParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            AddressVerificationParams verificationParams = (AddressVerificationParams) bundle.get("verificationParams");
            // A present key holding null is rejected here, and a missing key is rejected in the
            // else branch, so getVerificationParams never returns null for an instance from
            // fromBundle.
            if (verificationParams == null) {
                throw new IllegalArgumentException("Argument \"verificationParams\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("verificationParams", verificationParams);
        } else {
            throw new IllegalArgumentException("Required argument \"verificationParams\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public AddressVerificationParams getVerificationParams() {
        return (AddressVerificationParams) values.get("verificationParams");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProfileAddressVerificationFragmentArgs that = (ProfileAddressVerificationFragmentArgs) object;
        if (values.containsKey("verificationParams") != that.values.containsKey("verificationParams")) {
            return false;
        }
        if (getVerificationParams() != null ? !getVerificationParams().equals(that.getVerificationParams()) : that.getVerificationParams() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Since result starts at 1, this yields 31 plus the hash of the params, or just 31 when
        // they are null.
        result = 31 * result + (getVerificationParams() != null ? getVerificationParams().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProfileAddressVerificationFragmentArgs{"
                + "verificationParams=" + getVerificationParams()
                + "}";
    }
}
