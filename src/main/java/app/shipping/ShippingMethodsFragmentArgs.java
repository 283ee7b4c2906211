/*
 * Reads a single purchase-review flag from a Bundle into a private map for a navigation
 * destination. fromBundle is the only way to build an instance. It stores false when the key is
 * absent, so isPurchaseReviewFlow never unboxes a missing value. Equality, hash and string form
 * all derive from that flag.
 */
package app.shipping;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ShippingMethodsFragmentArgs implements NavArgs {

    private final HashMap arguments = new HashMap<>();
    @SuppressWarnings("unchecked")
    private ShippingMethodsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ShippingMethodsFragmentArgs fromBundle(Bundle bundle) {

        ShippingMethodsFragmentArgs __result = new ShippingMethodsFragmentArgs();
        // The class loader is set before any key is read from the bundle.
        bundle.setClassLoader(ShippingMethodsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isPurchaseReviewFlow")) {
            boolean isPurchaseReviewFlow = bundle.getBoolean("isPurchaseReviewFlow");
            __result.arguments.put("isPurchaseReviewFlow", isPurchaseReviewFlow);
        }
        else {
            __result.arguments.put("isPurchaseReviewFlow", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean isPurchaseReviewFlow() {
        // The cast unboxes the stored Boolean into the primitive result.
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
        ShippingMethodsFragmentArgs that = (ShippingMethodsFragmentArgs) object;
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
        // Example: false hashes to 31 and true to 32.
        __result = 31 * __result + (isPurchaseReviewFlow() ? 1 : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "ShippingMethodsFragmentArgs{"
                + "isPurchaseReviewFlow=" + isPurchaseReviewFlow()
                + "}";
    }
}
