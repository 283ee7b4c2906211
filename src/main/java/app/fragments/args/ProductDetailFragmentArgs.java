/*
 * Holds the nine navigation arguments for the product detail screen, parsed from a Bundle by
 * fromBundle. Each key is looked up in turn. product_id is required, and its absence throws. The
 * two object arguments and searched_query default to null, and the five flags default to false, so
 * every instance has all nine keys in its map. Getters cast entries back out of that map, and
 * equals, hashCode and toString are built entirely from those getters in one fixed field order.
 */
package app.fragments.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.evtetec.tdstoo.analytics.searchanalytics.SearchAnalytics;
import com.evtetec.tdstoo.ui.models.productdetailpage.BasicProductDetail;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

//Args Class for Fragment

public class ProductDetailFragmentArgs implements NavArgs {
    /**
     * Maps bundle key to value; fromBundle fills every key, which lets the boolean getters unbox
     * without a null check.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so fromBundle is the only way to build an instance.
     */
    @SuppressWarnings("unchecked")
    private ProductDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ProductDetailFragmentArgs fromBundle(Bundle bundle) {
        ProductDetailFragmentArgs __result = new ProductDetailFragmentArgs();
        // Must precede the reads below, so Parcelable or Serializable values such as
        // BasicProductDetail and SearchAnalytics are restored with this app's class loader.
        bundle.setClassLoader(ProductDetailFragmentArgs.class.getClassLoader());
        // This is the only required key: without it the method throws before reading anything
        // else.
        if (bundle.containsKey("product_id")) {
            String productId;
            productId = bundle.getString("product_id");
            __result.arguments.put("product_id", productId);
        } else {
            throw new IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("basic_product")) {
            BasicProductDetail basicProduct;
            // The check runs on the declared class, not the stored value; if BasicProductDetail
            // implements neither interface, every call with this key throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(BasicProductDetail.class) || Serializable.class.isAssignableFrom(BasicProductDetail.class)) {
                // Bundle.get returns the stored object untyped; a value of another type fails this
                // cast with ClassCastException.
                basicProduct = (BasicProductDetail) bundle.get("basic_product");
            } else {
                throw new UnsupportedOperationException(BasicProductDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("basic_product", basicProduct);
        } else {
            // An absent key still gets an explicit null entry, so containsKey stays true for
            // equals.
            __result.arguments.put("basic_product", null);
        }
        if (bundle.containsKey("is_save_for_later_product")) {
            boolean isSaveForLaterProduct;
            // getBoolean returns false when the value stored under the key is not a boolean.
            isSaveForLaterProduct = bundle.getBoolean("is_save_for_later_product");
            __result.arguments.put("is_save_for_later_product", isSaveForLaterProduct);
        } else {
            // Defaults to false when absent; the same present-or-default pattern repeats for each
            // flag below.
            __result.arguments.put("is_save_for_later_product", false);
        }
        if (bundle.containsKey("is_from_recommended_item")) {
            boolean isFromRecommendedItem;
            isFromRecommendedItem = bundle.getBoolean("is_from_recommended_item");
            __result.arguments.put("is_from_recommended_item", isFromRecommendedItem);
        } else {
            __result.arguments.put("is_from_recommended_item", false);
        }
        if (bundle.containsKey("is_transition_needed")) {
            boolean isTransitionNeeded;
            isTransitionNeeded = bundle.getBoolean("is_transition_needed");
            __result.arguments.put("is_transition_needed", isTransitionNeeded);
        } else {
            __result.arguments.put("is_transition_needed", false);
        }
        if (bundle.containsKey("searched_query")) {
            String searchedQuery;
            // Kept as given; a present key with a null value yields null, the same as the absent
            // case.
            searchedQuery = bundle.getString("searched_query");
            __result.arguments.put("searched_query", searchedQuery);
        } else {
            __result.arguments.put("searched_query", null);
        }
        if (bundle.containsKey("is_from_product_list")) {
            boolean isFromProductList;
            isFromProductList = bundle.getBoolean("is_from_product_list");
            __result.arguments.put("is_from_product_list", isFromProductList);
        } else {
            __result.arguments.put("is_from_product_list", false);
        }
        if (bundle.containsKey("is_from_bag")) {
            boolean isFromBag;
            isFromBag = bundle.getBoolean("is_from_bag");
            __result.arguments.put("is_from_bag", isFromBag);
        } else {
            __result.arguments.put("is_from_bag", false);
        }
        if (bundle.containsKey("search_analytics")) {
            SearchAnalytics searchAnalytics;
            // Same declared-type check as basic_product, applied to SearchAnalytics.
            if (Parcelable.class.isAssignableFrom(SearchAnalytics.class) || Serializable.class.isAssignableFrom(SearchAnalytics.class)) {
                searchAnalytics = (SearchAnalytics) bundle.get("search_analytics");
            } else {
                throw new UnsupportedOperationException(SearchAnalytics.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("search_analytics", searchAnalytics);
        } else {
            __result.arguments.put("search_analytics", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public BasicProductDetail getBasicProduct() {
        // Null when basic_product was absent from the Bundle or stored as null.
        return (BasicProductDetail) arguments.get("basic_product");
    }

    @SuppressWarnings("unchecked")
    public boolean isFromBag() {
        // The cast to boolean unboxes the stored Boolean; fromBundle always stores one, so this
        // never throws NullPointerException.
        return (boolean) arguments.get("is_from_bag");
    }

    @SuppressWarnings("unchecked")
    public boolean isFromProductList() {
        return (boolean) arguments.get("is_from_product_list");
    }

    @SuppressWarnings("unchecked")
    public boolean isFromRecommendedItem() {
        return (boolean) arguments.get("is_from_recommended_item");
    }

    @SuppressWarnings("unchecked")
    public boolean isSaveForLaterProduct() {
        return (boolean) arguments.get("is_save_for_later_product");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        // Identity short-circuits before any field comparison.
        if (this == object) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals this one.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProductDetailFragmentArgs that = (ProductDetailFragmentArgs) object;
        // Each field is compared in two steps: key presence in both maps, then value equality
        // through the getter.
        if (arguments.containsKey("product_id") != that.arguments.containsKey("product_id")) {
            return false;
        }
        // Null-aware comparison: two null ids match, but a null and a non-null do not.
        if (getProductId() != null ? !getProductId().equals(that.getProductId()) : that.getProductId() != null) {
            return false;
        }
        if (arguments.containsKey("basic_product") != that.arguments.containsKey("basic_product")) {
            return false;
        }
        if (getBasicProduct() != null ? !getBasicProduct().equals(that.getBasicProduct()) : that.getBasicProduct() != null) {
            return false;
        }
        if (arguments.containsKey("is_save_for_later_product") != that.arguments.containsKey("is_save_for_later_product")) {
            return false;
        }
        // Flags compare by primitive value after unboxing.
        if (isSaveForLaterProduct() != that.isSaveForLaterProduct()) {
            return false;
        }
        if (arguments.containsKey("is_from_recommended_item") != that.arguments.containsKey("is_from_recommended_item")) {
            return false;
        }
        if (isFromRecommendedItem() != that.isFromRecommendedItem()) {
            return false;
        }
        if (arguments.containsKey("is_transition_needed") != that.arguments.containsKey("is_transition_needed")) {
            return false;
        }
        if (isTransitionNeeded() != that.isTransitionNeeded()) {
            return false;
        }
        if (arguments.containsKey("searched_query") != that.arguments.containsKey("searched_query")) {
            return false;
        }
        if (getSearchedQuery() != null ? !getSearchedQuery().equals(that.getSearchedQuery()) : that.getSearchedQuery() != null) {
            return false;
        }
        if (arguments.containsKey("is_from_product_list") != that.arguments.containsKey("is_from_product_list")) {
            return false;
        }
        if (isFromProductList() != that.isFromProductList()) {
            return false;
        }
        if (arguments.containsKey("is_from_bag") != that.arguments.containsKey("is_from_bag")) {
            return false;
        }
        if (isFromBag() != that.isFromBag()) {
            return false;
        }
        if (arguments.containsKey("search_analytics") != that.arguments.containsKey("search_analytics")) {
            return false;
        }
        if (getSearchAnalytics() != null ? !getSearchAnalytics().equals(that.getSearchAnalytics()) : that.getSearchAnalytics() != null) {
            return false;
        }
        // Reaching this point means all nine pairs matched.
        return true;
    }

    @SuppressWarnings("unchecked")
    public boolean isTransitionNeeded() {
        // Same unboxing rule as the other flag getters.
        return (boolean) arguments.get("is_transition_needed");
    }

    @SuppressWarnings("unchecked")
    public String getProductId() {
        // May return null, since a present product_id key can carry a null String.
        return (String) arguments.get("product_id");
    }

    @SuppressWarnings("unchecked")
    public SearchAnalytics getSearchAnalytics() {
        return (SearchAnalytics) arguments.get("search_analytics");
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // Folds nine fields in toString order with the multiplier 31; null objects and false flags
        // add 0, true adds 1, and int overflow wraps silently.
        int __result = 1;
        // Example: productId "a" gives 31*1+97=128; with every other field null or false, each
        // later step just multiplies by 31.
        __result = 31 * __result + (getProductId() != null ? getProductId().hashCode() : 0);
        __result = 31 * __result + (getBasicProduct() != null ? getBasicProduct().hashCode() : 0);
        // Flags are weighted by position, so save-for-later alone and recommended-item alone hash
        // differently.
        __result = 31 * __result + (isSaveForLaterProduct() ? 1 : 0);
        __result = 31 * __result + (isFromRecommendedItem() ? 1 : 0);
        __result = 31 * __result + (isTransitionNeeded() ? 1 : 0);
        __result = 31 * __result + (getSearchedQuery() != null ? getSearchedQuery().hashCode() : 0);
        __result = 31 * __result + (isFromProductList() ? 1 : 0);
        __result = 31 * __result + (isFromBag() ? 1 : 0);
        __result = 31 * __result + (getSearchAnalytics() != null ? getSearchAnalytics().hashCode() : 0);
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getSearchedQuery() {
        // Null when searched_query was absent or stored as null.
        return (String) arguments.get("searched_query");
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        // Lists all nine fields in the same order as hashCode; nulls print as the text null.
        return "ProductDetailFragmentArgs{"
                + "productId=" + getProductId()
                + ", basicProduct=" + getBasicProduct()
                + ", isSaveForLaterProduct=" + isSaveForLaterProduct()
                + ", isFromRecommendedItem=" + isFromRecommendedItem()
                + ", isTransitionNeeded=" + isTransitionNeeded()
                + ", searchedQuery=" + getSearchedQuery()
                + ", isFromProductList=" + isFromProductList()
                + ", isFromBag=" + isFromBag()
                + ", searchAnalytics=" + getSearchAnalytics()
                + "}";
    }

}
