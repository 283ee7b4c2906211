/*
 * Reads the address book screen's navigation argument from a Bundle into a map and exposes it as a
 * typed value with value-based equality. Instances come only from fromBundle, which requires the
 * orderAddress entry; the getter, equals, hashCode and toString all read it back from the map.
 */
package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.evtetec.tdstoo.domain.model.IAddress;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class AddressBookFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private AddressBookFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static AddressBookFragmentArgs fromBundle(Bundle bundle) {
        AddressBookFragmentArgs __result = new AddressBookFragmentArgs();
        // Sets this class's loader on the bundle so a Parcelable IAddress.Order can be
        // unmarshalled when bundle.get first reads it.
        bundle.setClassLoader(AddressBookFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("orderAddress")) {
            IAddress.Order orderAddress;
            // The check depends only on the type, so it has the same outcome on every call; the
            // stored value can still be null if the bundle maps the key to null.
            if (Parcelable.class.isAssignableFrom(IAddress.Order.class) || Serializable.class.isAssignableFrom(IAddress.Order.class)) {
                orderAddress = (IAddress.Order) bundle.get("orderAddress");
            } else {
                throw new UnsupportedOperationException(IAddress.Order.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("orderAddress", orderAddress);
        } else {
            throw new IllegalArgumentException("Required argument \"orderAddress\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public IAddress.Order getOrderAddress() {
        return (IAddress.Order) arguments.get("orderAddress");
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
        AddressBookFragmentArgs that = (AddressBookFragmentArgs) object;
        // Every instance from fromBundle holds the key, so this check passes for any two such
        // instances.
        if (arguments.containsKey("orderAddress") != that.arguments.containsKey("orderAddress")) {
            return false;
        }
        if (getOrderAddress() != null ? !getOrderAddress().equals(that.getOrderAddress()) : that.getOrderAddress() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // With a null order address the result is 31 * 1 + 0 = 31.
        __result = 31 * __result + (getOrderAddress() != null ? getOrderAddress().hashCode() : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "AddressBookFragmentArgs{"
                + "orderAddress=" + getOrderAddress()
                + "}";
    }

}
