/*
 * Holds the arguments a navigation destination receives, here a single flag read from a Bundle
 * into a private map. fromBundle is the only way to build an instance. It stores the bundle's
 * fromAppLink boolean, or false when the key is absent, so the getter always finds an entry to
 * unbox. Equality, hash and string form all work from that flag.
 */
package app.order.history;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderHistoryFragmentArgs implements NavArgs {

    private final HashMap arguments = new HashMap<>();
    @SuppressWarnings("unchecked")
    private OrderHistoryFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static OrderHistoryFragmentArgs fromBundle(Bundle bundle) {

        OrderHistoryFragmentArgs __result = new OrderHistoryFragmentArgs();
        // The class loader is set on the bundle before any key is read from it.
        bundle.setClassLoader(OrderHistoryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("fromAppLink")) {
            boolean fromAppLink = bundle.getBoolean("fromAppLink");
            __result.arguments.put("fromAppLink", fromAppLink);
        }
        else {
            __result.arguments.put("fromAppLink", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromAppLink() {
        return (boolean) arguments.get("fromAppLink");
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
        OrderHistoryFragmentArgs that = (OrderHistoryFragmentArgs) object;
        if (arguments.containsKey("fromAppLink") != that.arguments.containsKey("fromAppLink")) {
            return false;
        }
        if (getFromAppLink() != that.getFromAppLink()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Example: true hashes to 31*1+1 = 32 and false to 31.
        __result = 31 * __result + (getFromAppLink() ? 1 : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "OrderHistoryFragmentArgs{"
                + "fromAppLink=" + getFromAppLink()
                + "}";
    }
}
