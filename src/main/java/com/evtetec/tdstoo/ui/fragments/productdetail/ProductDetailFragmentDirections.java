/*
 * Builds the navigation request from the product detail screen to the featured tab. toFeaturedTab
 * returns an empty ProductDetailToFeaturedTabAction, callers may chain setErrorMessage, and a
 * NavController then reads getActionId and getArguments. The arguments stay in a private map until
 * getArguments copies them into a fresh Bundle. Defaults fill any absent key, so every Bundle it
 * returns holds all three keys.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail;

import android.os.Bundle;

import app.resources.ViewIds;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public abstract class ProductDetailFragmentDirections {
  public static ProductDetailToFeaturedTabAction toFeaturedTab() {
    return new ProductDetailToFeaturedTabAction();
  }

  public static class ProductDetailToFeaturedTabAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ProductDetailToFeaturedTabAction() {
    }

    /**
     * Null is rejected with IllegalArgumentException before the map is touched, so a stored error
     * message is never null.
     */
    @SuppressWarnings("unchecked")
    public ProductDetailToFeaturedTabAction setErrorMessage(String errorMessage) {
      if (errorMessage == null) {
        throw new IllegalArgumentException("Argument \"error_message\" is marked as non-null but was passed a null value.");
      }
      arguments.put("error_message", errorMessage);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getErrorMessage() {
      return (String) arguments.get("error_message");
    }

    @SuppressWarnings("unchecked")
    public String getCategoryId() {
      return (String) arguments.get("category_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getTriggerQueueIt() {
      // containsKey runs first so an absent flag yields false; without it the unboxing cast would
      // throw NullPointerException on the null returned by get.
      return arguments.containsKey("trigger_queue_it") && (boolean) arguments.get("trigger_queue_it");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // A missing error message becomes "", a missing category id becomes null, and a missing flag
      // becomes false. For example, an action given only setErrorMessage("x") produces
      // error_message "x", category_id null and trigger_queue_it false.
      if (arguments.containsKey("error_message")) {
        String errorMessage = (String) arguments.get("error_message");
        __outBundle.putString("error_message", errorMessage);
      } else {
        __outBundle.putString("error_message", "");
      }
      if (arguments.containsKey("category_id")) {
        String categoryId = (String) arguments.get("category_id");
        __outBundle.putString("category_id", categoryId);
      } else {
        __outBundle.putString("category_id", null);
      }
      if (arguments.containsKey("trigger_queue_it")) {
        boolean triggerQueueIt = (boolean) arguments.get("trigger_queue_it");
        __outBundle.putBoolean("trigger_queue_it", triggerQueueIt);
      } else {
        __outBundle.putBoolean("trigger_queue_it", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ViewIds.toFeaturedTab;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ProductDetailToFeaturedTabAction that = (ProductDetailToFeaturedTabAction) object;
      // Presence is compared before value, so setErrorMessage("") makes an action unequal to a
      // fresh one even though both Bundles carry "".
      if (arguments.containsKey("error_message") != that.arguments.containsKey("error_message")) {
        return false;
      }
      if (getErrorMessage() != null ? !getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() != null) {
        return false;
      }
      if (arguments.containsKey("category_id") != that.arguments.containsKey("category_id")) {
        return false;
      }
      if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId()) : that.getCategoryId() != null) {
        return false;
      }
      if (arguments.containsKey("trigger_queue_it") != that.arguments.containsKey("trigger_queue_it")) {
        return false;
      }
      if (getTriggerQueueIt() != that.getTriggerQueueIt()) {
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
      // Fields are combined in the same order that equals checks them, and a null string adds 0.
      // Whether a key is present is not hashed, which still gives equal actions equal hashes.
      result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
      result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
      result = 31 * result + (getTriggerQueueIt() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the current getter values, so unset arguments show as null or false rather than the
      // defaults getArguments would write.
      return "ToFeaturedTab(actionId=" + getActionId() + "){"
          + "errorMessage=" + getErrorMessage()
          + ", categoryId=" + getCategoryId()
          + ", triggerCaldaTra=" + getTriggerQueueIt()
          + "}";
    }
  }
}
