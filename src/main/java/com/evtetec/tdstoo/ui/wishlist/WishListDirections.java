/*
 * Defines the navigation requests leaving the wish list tab: toSearchTab returns an
 * ActionOnlyNavDirections carrying only ViewIds.wishListTabToSearchTab, and toProductDetail
 * returns a WishListTabToProductDetailFragmentAction whose id is
 * ViewIds.wishListTabToProductDetailFragment. That action keeps its arguments in a private map
 * that its constructor fills with product_id; getArguments copies the map into a Bundle and adds
 * defaults for the other three keys. The getters, equals, hashCode and toString all read that map.
 */
package com.evtetec.tdstoo.ui.wishlist;

import android.os.Bundle;

import app.resources.ViewIds;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public abstract class WishListDirections {

    public static NavDirections toSearchTab() {
        // No arguments are attached, so the destination receives an empty argument Bundle.
        return new ActionOnlyNavDirections(ViewIds.wishListTabToSearchTab);
    }

    public static WishListTabToProductDetailFragmentAction toProductDetail(String productId) {
        // The product id is stored as given, null included, so the product_id key is always
        // present.
        return new WishListTabToProductDetailFragmentAction(productId);
    }

    public static class WishListTabToProductDetailFragmentAction implements NavDirections {

        /**
         * The constructor puts product_id and no other method of this class writes to the map, so
         * the remaining keys always take their defaults.
         */
        private final HashMap arguments = new HashMap();

        private WishListTabToProductDetailFragmentAction(String productId) {
            arguments.put("product_id", productId);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Always true because the constructor puts product_id; a null id is written to the
            // Bundle as null.
            if (arguments.containsKey("product_id")) {
                String productId = (String) arguments.get("product_id");
                __result.putString("product_id", productId);
            }
            // Defaults for unset keys: not from a product list (false), transition needed (true)
            // and no searched query (null).
            if (arguments.containsKey("is_from_product_list")) {
                boolean isFromProductList = (boolean) arguments.get("is_from_product_list");
                __result.putBoolean("is_from_product_list", isFromProductList);
            } else {
                __result.putBoolean("is_from_product_list", false);
            }
            if (arguments.containsKey("is_transition_needed")) {
                boolean isTransitionNeeded = (boolean) arguments.get("is_transition_needed");
                __result.putBoolean("is_transition_needed", isTransitionNeeded);
            } else {
                __result.putBoolean("is_transition_needed", true);
            }
            if (arguments.containsKey("searched_query")) {
                String searchedQuery = (String) arguments.get("searched_query");
                __result.putString("searched_query", searchedQuery);
            } else {
                __result.putString("searched_query", null);
            }
            return __result;
        }

        public String getProductId() {
            return (String) arguments.get("product_id");
        }

        public boolean isFromProductList() {
            // Only an explicit TRUE gives true, so a missing key reads as false, the same as the
            // Bundle default.
            return Boolean.TRUE.equals(arguments.get("is_from_product_list"));
        }

        public boolean isTransitionNeeded() {
            // The opposite rule: anything but an explicit FALSE, a missing key included, reads as
            // true, matching the Bundle default.
            return !Boolean.FALSE.equals(arguments.get("is_transition_needed"));
        }

        public String getSearchedQuery() {
            return (String) arguments.get("searched_query");
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Combines the four values and the action id in the order equals checks them, with 31
            // as multiplier; a null product id or query contributes 0.
            result = 31 * result + (getProductId() != null ? getProductId().hashCode() : 0);
            result = 31 * result + (isFromProductList() ? 1 : 0);
            result = 31 * result + (isTransitionNeeded() ? 1 : 0);
            result = 31 * result + (getSearchedQuery() != null ? getSearchedQuery().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            WishListTabToProductDetailFragmentAction that = (WishListTabToProductDetailFragmentAction) object;

            // Key presence is compared before each value, so a key set explicitly to its default
            // and a missing key make two actions unequal, while their hash codes can still match.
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
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        @Override
        public String toString() {
            // Values come through the getters, so unset keys print as the getters compute them:
            // false, true and null.
            return "WishListTabToProductDetailFragment(actionId=" + getActionId() + "){"
                    + "productId=" + getProductId()
                    + ", isFromProductList=" + isFromProductList()
                    + ", isTransitionNeeded=" + isTransitionNeeded()
                    + ", searchedQuery=" + getSearchedQuery()
                    + "}";
        }

        @Override
        public int getActionId() {
            return ViewIds.wishListTabToProductDetailFragment;
        }
    }
}
