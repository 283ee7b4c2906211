/*
 * Reads the address form screen's optional navigation arguments, contactInfo, addressFormModel and
 * isPurchaseReviewFlow, from a Bundle into a map, and exposes them through typed getters with
 * value-based equals, hashCode and toString. fromBundle is the only way to create an instance, and
 * it stores every key, filling in null, null and false for absent ones, so the getters never meet
 * a missing key.
 */
package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.evtetec.tdstoo.network.models.address.AddressFormModel;
import com.evtetec.tdstoo.network.models.request.ContactInformation;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class AddressFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private AddressFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static AddressFragmentArgs fromBundle(Bundle bundle) {
        AddressFragmentArgs __result = new AddressFragmentArgs();
        // Sets this class's loader on the bundle so Parcelable ContactInformation and
        // AddressFormModel values can be unmarshalled by bundle.get.
        bundle.setClassLoader(AddressFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("contactInfo")) {
            ContactInformation contactInfo;
            // A type-only check with a fixed result; when the key is present but mapped to null,
            // null is stored, the same as when the key is absent.
            if (Parcelable.class.isAssignableFrom(ContactInformation.class) || Serializable.class.isAssignableFrom(ContactInformation.class)) {
                contactInfo = (ContactInformation) bundle.get("contactInfo");
            } else {
                throw new UnsupportedOperationException(ContactInformation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("contactInfo", contactInfo);
        } else {
            __result.arguments.put("contactInfo", null);
        }
        if (bundle.containsKey("addressFormModel")) {
            AddressFormModel addressFormModel;
            if (Parcelable.class.isAssignableFrom(AddressFormModel.class) || Serializable.class.isAssignableFrom(AddressFormModel.class)) {
                addressFormModel = (AddressFormModel) bundle.get("addressFormModel");
            } else {
                throw new UnsupportedOperationException(AddressFormModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("addressFormModel", addressFormModel);
        } else {
            __result.arguments.put("addressFormModel", null);
        }
        if (bundle.containsKey("isPurchaseReviewFlow")) {
            boolean isPurchaseReviewFlow;
            // getBoolean returns false if the stored value is not a boolean, so a wrongly typed
            // entry reads as false.
            isPurchaseReviewFlow = bundle.getBoolean("isPurchaseReviewFlow");
            __result.arguments.put("isPurchaseReviewFlow", isPurchaseReviewFlow);
        } else {
            __result.arguments.put("isPurchaseReviewFlow", false);
        }
        return __result;
    }

    public AddressFormModel getAddressFormModel() {
        return (AddressFormModel) arguments.get("addressFormModel");
    }

    public ContactInformation getContactInfo() {
        return (ContactInformation) arguments.get("contactInfo");
    }

    public boolean isPurchaseReviewFlow() {
        // Unboxing cannot meet null because fromBundle always stores a Boolean under this key.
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
        AddressFragmentArgs that = (AddressFragmentArgs) object;
        // For instances from fromBundle all three keys are always present, so the containsKey
        // checks pass and equality rests on the value comparisons.
        if (arguments.containsKey("contactInfo") != that.arguments.containsKey("contactInfo")) {
            return false;
        }
        if (getContactInfo() != null ? !getContactInfo().equals(that.getContactInfo()) : that.getContactInfo() != null) {
            return false;
        }
        if (arguments.containsKey("addressFormModel") != that.arguments.containsKey("addressFormModel")) {
            return false;
        }
        if (getAddressFormModel() != null ? !getAddressFormModel().equals(that.getAddressFormModel()) : that.getAddressFormModel() != null) {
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
        // Each field is folded in with factor 31 in declaration order; with all defaults the
        // result is ((1 * 31) * 31) * 31 = 29791, and a true flag adds 1, giving 29792.
        __result = 31 * __result + (getContactInfo() != null ? getContactInfo().hashCode() : 0);
        __result = 31 * __result + (getAddressFormModel() != null ? getAddressFormModel().hashCode() : 0);
        __result = 31 * __result + (isPurchaseReviewFlow() ? 1 : 0);
        return __result;
    }

    @Override
    public String toString() {
        // Null values print as "null" through string concatenation.
        return "AddressFragmentArgs{"
                + "contactInfo=" + getContactInfo()
                + ", addressFormModel=" + getAddressFormModel()
                + ", isPurchaseReviewFlow=" + isPurchaseReviewFlow()
                + "}";
    }

}
