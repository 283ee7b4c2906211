/*
 * Reads nine navigation arguments from a Bundle into a map-backed holder with no setters, and
 * exposes them through typed getters with value equality. fromBundle is the only way to build one,
 * and it stores every key: an empty string for each missing string argument and false for a
 * missing is_refinement. So after construction every getter finds its key. equals, hashCode and
 * toString all read through the same getters, so any new argument has to be added to each of them
 * and to fromBundle to keep them consistent.
 */
package app.fragments;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ProductListPagedFragmentArgs implements NavArgs {

    /**
     * Keys are the bundle argument names. Values are String or Boolean, and a string value is null
     * when the bundle held the key with a null value.
     */
    private final HashMap values;

    /**
     * Private, so instances come only from fromBundle, which puts every key.
     */
    private ProductListPagedFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Tests each key with containsKey instead of reading with a default, so a present key whose
     * value is null keeps null for every string argument except source_type. Example: a bundle
     * holding only category_id "42" yields getCategoryId() "42", "" from every other string
     * getter, and isRefinement() false.
     */
    public static ProductListPagedFragmentArgs fromBundle(Bundle bundle) {
        ProductListPagedFragmentArgs productListPagedFragmentArgs = new ProductListPagedFragmentArgs();
        // Sets the passed bundle's class loader to this class's loader before any read, which
        // changes the caller's bundle as a side effect.
        bundle.setClassLoader(ProductListPagedFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("target_navigation")) {
            String targetNavigation = bundle.getString("target_navigation");
            productListPagedFragmentArgs.values.put("target_navigation", targetNavigation);
        } else {
            // An absent target_navigation is stored as "", the same value an explicitly empty
            // argument gives.
            productListPagedFragmentArgs.values.put("target_navigation", "");
        }
        if (bundle.containsKey("filter_navigation")) {
            String filterNavigation = bundle.getString("filter_navigation");
            productListPagedFragmentArgs.values.put("filter_navigation", filterNavigation);
        } else {
            productListPagedFragmentArgs.values.put("filter_navigation", "");
        }
        if (bundle.containsKey("sort_order")) {
            String sortOrder = bundle.getString("sort_order");
            productListPagedFragmentArgs.values.put("sort_order", sortOrder);
        } else {
            productListPagedFragmentArgs.values.put("sort_order", "");
        }
        if (bundle.containsKey("category_id")) {
            String categoryId = bundle.getString("category_id");
            productListPagedFragmentArgs.values.put("category_id", categoryId);
        } else {
            productListPagedFragmentArgs.values.put("category_id", "");
        }
        if (bundle.containsKey("refinement_query")) {
            String refinementQuery = bundle.getString("refinement_query");
            productListPagedFragmentArgs.values.put("refinement_query", refinementQuery);
        } else {
            productListPagedFragmentArgs.values.put("refinement_query", "");
        }
        if (bundle.containsKey("promotion_id")) {
            String promotionId = bundle.getString("promotion_id");
            productListPagedFragmentArgs.values.put("promotion_id", promotionId);
        } else {
            productListPagedFragmentArgs.values.put("promotion_id", "");
        }
        if (bundle.containsKey("category_name")) {
            String categoryName = bundle.getString("category_name");
            productListPagedFragmentArgs.values.put("category_name", categoryName);
        } else {
            productListPagedFragmentArgs.values.put("category_name", "");
        }
        if (bundle.containsKey("source_type")) {
            String sourceType = bundle.getString("source_type");
            // Only source_type rejects null: a present key holding null throws
            // IllegalArgumentException, while an absent key still falls back to "".
            if (sourceType == null) {
                throw new IllegalArgumentException("Argument \"source_type\" is marked as non-null but was passed a null value.");
            }
            productListPagedFragmentArgs.values.put("source_type", sourceType);
        } else {
            productListPagedFragmentArgs.values.put("source_type", "");
        }
        if (bundle.containsKey("is_refinement")) {
            // getBoolean yields false when the stored value is not a boolean, so a present key can
            // still produce false.
            boolean refinement = bundle.getBoolean("is_refinement");
            productListPagedFragmentArgs.values.put("is_refinement", refinement);
        } else {
            // The boxed Boolean.FALSE keeps this map value non-null, which isRefinement relies on
            // when unboxing.
            productListPagedFragmentArgs.values.put("is_refinement", Boolean.FALSE);
        }
        return productListPagedFragmentArgs;
    }

    /**
     * Returns what fromBundle stored: the bundle value, "" when the key was absent, or null when
     * the key held null.
     */
    public String getCategoryId() {
        return (String) this.values.get("category_id");
    }

    public String getCategoryName() {
        return (String) this.values.get("category_name");
    }

    public String getFilterNavigation() {
        return (String) this.values.get("filter_navigation");
    }

    /**
     * Casts and unboxes the stored Boolean; fromBundle always stores a non-null Boolean here, so
     * this cannot fail on an instance it built.
     */
    public boolean isRefinement() {
        return (Boolean) this.values.get("is_refinement");
    }

    public String getPromotionId() {
        return (String) this.values.get("promotion_id");
    }

    /**
     * Compares key presence and then value for each argument, in the same order as fromBundle,
     * comparing strings null-safely. Since fromBundle puts every key, the containsKey checks
     * always agree between two built instances, and the result rests on the values.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProductListPagedFragmentArgs productListPagedFragmentArgs = (ProductListPagedFragmentArgs) object;
        if (this.values.containsKey("target_navigation") != productListPagedFragmentArgs.values.containsKey("target_navigation")) {
            return false;
        }
        if (getTargetNavigation() != null ? !getTargetNavigation().equals(productListPagedFragmentArgs.getTargetNavigation()) : productListPagedFragmentArgs.getTargetNavigation() != null) {
            return false;
        }
        if (this.values.containsKey("filter_navigation") != productListPagedFragmentArgs.values.containsKey("filter_navigation")) {
            return false;
        }
        if (getFilterNavigation() != null ? !getFilterNavigation().equals(productListPagedFragmentArgs.getFilterNavigation()) : productListPagedFragmentArgs.getFilterNavigation() != null) {
            return false;
        }
        if (this.values.containsKey("sort_order") != productListPagedFragmentArgs.values.containsKey("sort_order")) {
            return false;
        }
        if (getSortOrder() != null ? !getSortOrder().equals(productListPagedFragmentArgs.getSortOrder()) : productListPagedFragmentArgs.getSortOrder() != null) {
            return false;
        }
        if (this.values.containsKey("category_id") != productListPagedFragmentArgs.values.containsKey("category_id")) {
            return false;
        }
        if (getCategoryId() != null ? !getCategoryId().equals(productListPagedFragmentArgs.getCategoryId()) : productListPagedFragmentArgs.getCategoryId() != null) {
            return false;
        }
        if (this.values.containsKey("refinement_query") != productListPagedFragmentArgs.values.containsKey("refinement_query")) {
            return false;
        }
        if (getRefinementQuery() != null ? !getRefinementQuery().equals(productListPagedFragmentArgs.getRefinementQuery()) : productListPagedFragmentArgs.getRefinementQuery() != null) {
            return false;
        }
        if (this.values.containsKey("promotion_id") != productListPagedFragmentArgs.values.containsKey("promotion_id")) {
            return false;
        }
        if (getPromotionId() != null ? !getPromotionId().equals(productListPagedFragmentArgs.getPromotionId()) : productListPagedFragmentArgs.getPromotionId() != null) {
            return false;
        }
        if (this.values.containsKey("category_name") != productListPagedFragmentArgs.values.containsKey("category_name")) {
            return false;
        }
        if (getCategoryName() != null ? !getCategoryName().equals(productListPagedFragmentArgs.getCategoryName()) : productListPagedFragmentArgs.getCategoryName() != null) {
            return false;
        }
        if (this.values.containsKey("source_type") != productListPagedFragmentArgs.values.containsKey("source_type")) {
            return false;
        }
        if (getSourceType() != null ? !getSourceType().equals(productListPagedFragmentArgs.getSourceType()) : productListPagedFragmentArgs.getSourceType() != null) {
            return false;
        }
        // The flag is compared by primitive value after its presence check, so two instances that
        // differ only in is_refinement are unequal.
        return this.values.containsKey("is_refinement") == productListPagedFragmentArgs.values.containsKey("is_refinement") && isRefinement() == productListPagedFragmentArgs.isRefinement();
    }

    public String getRefinementQuery() {
        return (String) this.values.get("refinement_query");
    }

    public String getSortOrder() {
        return (String) this.values.get("sort_order");
    }

    public String getSourceType() {
        return (String) this.values.get("source_type");
    }

    /**
     * Folds the nine values with multiplier 31, using 0 for a null string and 1 or 0 for the flag,
     * with int overflow wrapping. The first term adds 31 before multiplying. Changing only the
     * flag from false to true raises the result by exactly 1, because the flag is added after the
     * last multiplication.
     */
    @Override
    public int hashCode() {
        return (((((((((((((((((getTargetNavigation() != null ? getTargetNavigation().hashCode() : 0) + 31) * 31) + (getFilterNavigation() != null ? getFilterNavigation().hashCode() : 0)) * 31) + (getSortOrder() != null ? getSortOrder().hashCode() : 0)) * 31) + (getCategoryId() != null ? getCategoryId().hashCode() : 0)) * 31) + (getRefinementQuery() != null ? getRefinementQuery().hashCode() : 0)) * 31) + (getPromotionId() != null ? getPromotionId().hashCode() : 0)) * 31) + (getCategoryName() != null ? getCategoryName().hashCode() : 0)) * 31) + (getSourceType() != null ? getSourceType().hashCode() : 0)) * 31) + (isRefinement() ? 1 : 0);
    }

    public String getTargetNavigation() {
        return (String) this.values.get("target_navigation");
    }

    @Override
    public String toString() {
        // Lists all nine arguments through their getters; a null string value prints as "null".
        return "ProductListPagedFragmentArgs{targetNavigation=" + getTargetNavigation() + ", filterNavigation=" + getFilterNavigation() + ", sortOrder=" + getSortOrder() + ", categoryId=" + getCategoryId() + ", refinementQuery=" + getRefinementQuery() + ", promotionId=" + getPromotionId() + ", categoryName=" + getCategoryName() + ", sourceType=" + getSourceType() + ", isRefinement=" + isRefinement() + "}";
    }

}
