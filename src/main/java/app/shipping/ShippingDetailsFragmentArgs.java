/*
 * Reads two navigation arguments from a Bundle into a private map: a purchase-review flag that
 * defaults to false and an address form model that defaults to null. fromBundle is the only way to
 * build an instance, and it always stores both keys. The getters and the key checks in equals
 * therefore see the same entries on every instance. Equality compares the flag by value and the
 * model with equals, and the hash and string form use both.
 */
package app.shipping;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.evtetec.tdstoo.network.models.address.AddressFormModel;

import java.io.Serializable;
import java.util.HashMap;

public class ShippingDetailsFragmentArgs implements NavArgs {

    private final HashMap arguments = new HashMap<>();
    @SuppressWarnings("unchecked")
    private ShippingDetailsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ShippingDetailsFragmentArgs fromBundle(Bundle bundle) {

        ShippingDetailsFragmentArgs __result = new ShippingDetailsFragmentArgs();
        // Setting the class loader first lets the bundle rebuild an AddressFormModel of an app
        // class when it is read.
        bundle.setClassLoader(ShippingDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isPurchaseReviewFlow")) {
            boolean isPurchaseReviewFlow = bundle.getBoolean("isPurchaseReviewFlow");
            __result.arguments.put("isPurchaseReviewFlow", isPurchaseReviewFlow);
        }
        else {
            __result.arguments.put("isPurchaseReviewFlow", false);
        }
        if (bundle.containsKey("addressFormModel")) {
            // AddressFormModel must be Parcelable or Serializable to be read from the bundle;
            // otherwise fromBundle throws instead of storing a value.
            if (Parcelable.class.isAssignableFrom(AddressFormModel.class) ||
                    Serializable.class.isAssignableFrom(AddressFormModel.class)) {
                // A present key whose value is null is stored as null.
                AddressFormModel addressFormModel = (AddressFormModel) bundle.get("addressFormModel");
                __result.arguments.put("addressFormModel", addressFormModel);
            }
            else {
                throw new UnsupportedOperationException(AddressFormModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        else {
            // An absent key stores null, so getAddressFormModel returns null rather than failing.
            __result.arguments.put("addressFormModel", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public AddressFormModel getAddressFormModel() {
        return (AddressFormModel) arguments.get("addressFormModel");
    }

    @SuppressWarnings("unchecked")
    public boolean isPurchaseReviewFlow() {
        return (boolean) arguments.get("isPurchaseReviewFlow");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ShippingDetailsFragmentArgs that = (ShippingDetailsFragmentArgs) object;
        if (arguments.containsKey("isPurchaseReviewFlow") != that.arguments.containsKey("isPurchaseReviewFlow")) {
            return false;
        }
        if (isPurchaseReviewFlow() != that.isPurchaseReviewFlow()) {
            return false;
        }
        if (arguments.containsKey("addressFormModel") != that.arguments.containsKey("addressFormModel")) {
            return false;
        }
        // Two null models count as equal; a non-null model is compared with its own equals.
        if (getAddressFormModel() != null ? !getAddressFormModel().equals(that.getAddressFormModel()) : that.getAddressFormModel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + (isPurchaseReviewFlow() ? 1 : 0);
        // Example: flag true and a null model give 31*(31*1+1)+0 = 992.
        __result = 31 * __result + (getAddressFormModel() != null ? getAddressFormModel().hashCode() : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "ShippingDetailsFragmentArgs{"
                + "isPurchaseReviewFlow=" + isPurchaseReviewFlow()
                + ", addressFormModel=" + getAddressFormModel()
                + "}";
    }
}
