/*
 * Builds navigation requests that leave the order detail screen. toProductDetail wraps a product
 * id in a ToProductDetailFragmentAction, whose getArguments puts it into a Bundle under
 * "product_id" next to the action id from ViewIds. toGuestSupport passes the same id to the shared
 * ToGuestSupportDirections factory and returns that factory's action as it is.
 */
package com.evtetec.tdstoo.ui.fragments.order.detail;

import android.os.Bundle;

import app.resources.ToGuestSupportDirections;
import app.resources.ViewIds;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public abstract class OrderDetailFragmentDirections {
  public static ToProductDetailFragmentAction toProductDetail(String productId) {
    return new ToProductDetailFragmentAction(productId);
  }

  public static ToGuestSupportDirections.ToGuestSupportAction toGuestSupport(String productId) {
    return ToGuestSupportDirections.toGuestSupport(productId);
  }

  public static class ToProductDetailFragmentAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The id is stored without a null check, so null is accepted and later written to the Bundle
     * as a null string.
     */
    @SuppressWarnings("unchecked")
    private ToProductDetailFragmentAction(String productId) {
      this.arguments.put("product_id", productId);
    }

    @SuppressWarnings("unchecked")
    public String getProductId() {
      return (String) arguments.get("product_id");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor is the only code that writes this private map, so this check holds for
      // every instance and the key is always written.
      if (arguments.containsKey("product_id")) {
        String productId = (String) arguments.get("product_id");
        __outBundle.putString("product_id", productId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ViewIds.toProductDetailFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToProductDetailFragmentAction that = (ToProductDetailFragmentAction) object;
      if (arguments.containsKey("product_id") != that.arguments.containsKey("product_id")) {
        return false;
      }
      // Null-aware comparison: two null ids count as equal, and a null id against a non-null one
      // is unequal without calling equals on null.
      if (getProductId() != null ? !getProductId().equals(that.getProductId()) : that.getProductId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null id adds 0, which keeps hashCode consistent with how equals handles null.
      result = 31 * result + (getProductId() != null ? getProductId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToProductDetailFragment(actionId=" + getActionId() + "){"
          + "productId=" + getProductId()
          + "}";
    }
  }
}
