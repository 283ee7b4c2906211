/*
 * Builds the navigation directions that leave the home screen. There is a plain action to the
 * what's-new screen, one to a category list that takes a category id, and one to a product detail
 * that takes a product id. Each action with arguments stores them in a private map, filled in its
 * constructor. getArguments() turns that map into a Bundle, and equals, hashCode and toString read
 * the same map.
 */
package com.evtetec.tdstoo.ui.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.resources.ViewIds;

import java.util.HashMap;

public abstract class HomeFragmentDirections {
  public static NavDirections actionHomeToWhatsNew() {
    // ActionOnlyNavDirections carries only the id, with an empty argument Bundle.
    return new androidx.navigation.ActionOnlyNavDirections(ViewIds.homeToWhatsNew);
  }

  public static HomeToCLPAction actionHomeToCLP(String categoryId) {
    // The id is stored even when null, so the key is always present.
    return new HomeToCLPAction(categoryId);
  }

  public static HomeToProductDetailAction actionHomeToProductDetail(String productId) {
    return new HomeToProductDetailAction(productId);
  }

  public static class HomeToCLPAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private HomeToCLPAction(String categoryId) {
      this.arguments.put("category_id", categoryId);
    }

    @Override
    public Bundle getArguments() {
      // category_id is copied only when present, which the constructor ensures. error_message and
      // trigger_queue_it always get a value: an empty string and false when unset.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("category_id")) {
        String categoryId = (String) arguments.get("category_id");
        __outArguments.putString("category_id", categoryId);
      }
      if (arguments.containsKey("error_message")) {
        String errorMessage = (String) arguments.get("error_message");
        __outArguments.putString("error_message", errorMessage);
      } else {
        __outArguments.putString("error_message", "");
      }
      if (arguments.containsKey("trigger_queue_it")) {
        // Unboxing cast; the stored value must be a non-null Boolean.
        boolean triggerQueueIt = (Boolean) arguments.get("trigger_queue_it");
        __outArguments.putBoolean("trigger_queue_it", triggerQueueIt);
      } else {
        __outArguments.putBoolean("trigger_queue_it", false);
      }
      return __outArguments;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      HomeToCLPAction that = (HomeToCLPAction) object;
      // Presence is compared before value, so a key mapped to null differs from a missing key even
      // though the getter returns null for both.
      if (arguments.containsKey("category_id") != that.arguments.containsKey("category_id")) {
        return false;
      }
      if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId()) : that.getCategoryId() != null) {
        return false;
      }
      if (arguments.containsKey("error_message") != that.arguments.containsKey("error_message")) {
        return false;
      }
      if (getErrorMessage() != null ? !getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() != null) {
        return false;
      }
      if (arguments.containsKey("trigger_queue_it") != that.arguments.containsKey("trigger_queue_it")) {
        return false;
      }
      if (isTriggerQueueIt() != that.isTriggerQueueIt()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hash over the same fields as equals, without key presence. Example with category "A" (hash
      // 65) and nothing else set: 31+65 = 96, then 31*96+0 = 2976 (the message getter gives null),
      // then 31*2976+0 = 92256, then 31*92256 + actionId = 2859936 + actionId.
      int result = 1;
      result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
      result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
      result = 31 * result + (isTriggerQueueIt() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "HomeToCLP(actionId=" + getActionId() + "){"
          + "categoryId=" + getCategoryId()
          + ", errorMessage=" + getErrorMessage()
          + ", triggerCaldaTra=" + isTriggerQueueIt()
          + "}";
    }

    @Override
    public int getActionId() {
      return ViewIds.homeToCLP;
    }

    public String getCategoryId() {
      return (String) arguments.get("category_id");
    }

    /**
     * Reads the map, not the Bundle, so an unset message is null here although getArguments()
     * writes an empty string.
     */
    public String getErrorMessage() {
      return (String) arguments.get("error_message");
    }

    public boolean isTriggerQueueIt() {
      // Absent or null reads as false, matching the Bundle default.
      return Boolean.TRUE.equals(arguments.get("trigger_queue_it"));
    }
  }

  public static class HomeToProductDetailAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private HomeToProductDetailAction(String productId) {
      this.arguments.put("product_id", productId);
    }

    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // Same required-id pattern as the category action, with no optional keys and no defaults.
      if (arguments.containsKey("product_id")) {
        String productId = (String) arguments.get("product_id");
        __outArguments.putString("product_id", productId);
      }
      return __outArguments;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      HomeToProductDetailAction that = (HomeToProductDetailAction) object;
      if (arguments.containsKey("product_id") != that.arguments.containsKey("product_id")) {
        return false;
      }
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
      // Example with a null product id: 31*1+0 = 31, then 31*31 + actionId = 961 + actionId.
      result = 31 * result + (getProductId() != null ? getProductId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "HomeToProductDetail(actionId=" + getActionId() + "){"
          + "productId=" + getProductId()
          + "}";
    }

    @Override
    public int getActionId() {
      return ViewIds.homeToProductDetail;
    }

    public String getProductId() {
      return (String) arguments.get("product_id");
    }
  }
}
