/*
 * Reads the contact import selection screen's two optional navigation arguments, contactInfo and
 * isPurchaseReviewFlow, from a Bundle into a map and exposes them through typed getters with
 * value-based equals, hashCode and toString. fromBundle is the only way to create an instance and
 * always stores both keys, defaulting to null and false, so later reads never find a key missing.
 */
package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.evtetec.tdstoo.network.models.request.ContactInformation;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ContactImportSelectionFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ContactImportSelectionFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ContactImportSelectionFragmentArgs fromBundle(Bundle bundle) {
        ContactImportSelectionFragmentArgs __result = new ContactImportSelectionFragmentArgs();
        // Sets this class's loader on the bundle so a Parcelable ContactInformation can be
        // unmarshalled when bundle.get reads it.
        bundle.setClassLoader(ContactImportSelectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("contactInfo")) {
            ContactInformation contactInfo;
            // The check depends only on the type; a key present but mapped to null stores null,
            // which cannot be told apart from an absent key.
            if (Parcelable.class.isAssignableFrom(ContactInformation.class) || Serializable.class.isAssignableFrom(ContactInformation.class)) {
                contactInfo = (ContactInformation) bundle.get("contactInfo");
            } else {
                throw new UnsupportedOperationException(ContactInformation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("contactInfo", contactInfo);
        } else {
            __result.arguments.put("contactInfo", null);
        }
        if (bundle.containsKey("isPurchaseReviewFlow")) {
            boolean isPurchaseReviewFlow;
            // A non-boolean value under this key reads as false from getBoolean.
            isPurchaseReviewFlow = bundle.getBoolean("isPurchaseReviewFlow");
            __result.arguments.put("isPurchaseReviewFlow", isPurchaseReviewFlow);
        } else {
            __result.arguments.put("isPurchaseReviewFlow", false);
        }
        return __result;
    }

    public ContactInformation getContactInfo() {
        return (ContactInformation) arguments.get("contactInfo");
    }

    public boolean isPurchaseReviewFlow() {
        // Unboxing cannot meet null because every instance stores a Boolean here.
        return (boolean) arguments.get("isPurchaseReviewFlow");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ContactImportSelectionFragmentArgs that = (ContactImportSelectionFragmentArgs) object;
        // Both keys are present in every instance, so equality is decided by the value comparisons
        // that follow.
        if (arguments.containsKey("contactInfo") != that.arguments.containsKey("contactInfo")) {
            return false;
        }
        if (getContactInfo() != null ? !getContactInfo().equals(that.getContactInfo()) : that.getContactInfo() != null) {
            return false;
        }
        if (arguments.containsKey("isPurchaseReviewFlow") != that.arguments.containsKey("isPurchaseReviewFlow")) {
            return false;
        }
        if (isPurchaseReviewFlow() != that.isPurchaseReviewFlow()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // With defaults this gives (1 * 31 + 0) * 31 + 0 = 961; a true flag makes it 962.
        __result = 31 * __result + (getContactInfo() != null ? getContactInfo().hashCode() : 0);
        __result = 31 * __result + (isPurchaseReviewFlow() ? 1 : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "ContactImportSelectionFragmentArgs{"
                + "contactInfo=" + getContactInfo()
                + ", isPurchaseReviewFlow=" + isPurchaseReviewFlow()
                + "}";
    }

}
