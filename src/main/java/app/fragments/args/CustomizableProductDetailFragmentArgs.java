/*
 * Parses and holds the two navigation arguments of the customizable product detail screen.
 * fromBundle copies product_id into a private map, and that key is required. It also copies
 * is_from_product_list, which defaults to false, so every instance holds both keys. Getters cast
 * values back out, and equals, hashCode and toString rely on those getters, so two instances are
 * equal exactly when id and flag match.
 */
package app.fragments.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CustomizableProductDetailFragmentArgs implements NavArgs {
    /**
     * Values keyed by bundle key; the map is raw, so getters cast on the way out.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from fromBundle.
     */
    @SuppressWarnings("unchecked")
    private CustomizableProductDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static CustomizableProductDetailFragmentArgs fromBundle(Bundle bundle) {
        CustomizableProductDetailFragmentArgs __result = new CustomizableProductDetailFragmentArgs();
        // Set before reading, so the bundle resolves this app's classes when it unparcels values.
        bundle.setClassLoader(CustomizableProductDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("product_id")) {
            String productId;
            // getString yields null if the key is present with a null value, and that null is
            // kept.
            productId = bundle.getString("product_id");
            __result.arguments.put("product_id", productId);
        } else {
            throw new IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("is_from_product_list")) {
            boolean isFromProductList;
            isFromProductList = bundle.getBoolean("is_from_product_list");
            __result.arguments.put("is_from_product_list", isFromProductList);
        } else {
            __result.arguments.put("is_from_product_list", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean isFromProductList() {
        // Unboxing never sees null, since fromBundle always stores a Boolean under this key.
        return (boolean) arguments.get("is_from_product_list");
    }

    @SuppressWarnings("unchecked")
    public String getProductId() {
        return (String) arguments.get("product_id");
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
        CustomizableProductDetailFragmentArgs that = (CustomizableProductDetailFragmentArgs) object;
        if (arguments.containsKey("product_id") != that.arguments.containsKey("product_id")) {
            return false;
        }
        if (getProductId() != null ? !getProductId().equals(that.getProductId()) : that.getProductId() != null) {
            return false;
        }
        if (arguments.containsKey("is_from_product_list") != that.arguments.containsKey("is_from_product_list")) {
            return false;
        }
        if (isFromProductList() != that.isFromProductList()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int __result = 1;
        // Example: productId "a" (hash 97) and flag true give 31*1+97=128, then 31*128+1=3969.
        __result = 31 * __result + (getProductId() != null ? getProductId().hashCode() : 0);
        __result = 31 * __result + (isFromProductList() ? 1 : 0);
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "CustomizableProductDetailFragmentArgs{"
                + "productId=" + getProductId()
                + ", isFromProductList=" + isFromProductList()
                + "}";
    }

}
