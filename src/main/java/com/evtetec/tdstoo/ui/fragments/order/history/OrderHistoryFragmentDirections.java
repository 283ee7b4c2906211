/*
 * Builds navigation requests that leave the order history screen. toOrderDetail returns a library
 * ActionOnlyNavDirections, which carries only the action id and no arguments. toFeaturedTab
 * returns a ToFeaturedTabFromHistoryAction, whose three arguments are read from a private map. Its
 * getArguments always fills all three Bundle keys and substitutes a default for any key the map
 * lacks, so the receiving screen finds every key present. equals and hashCode visit the fields in
 * the same order as getArguments.
 */
package com.evtetec.tdstoo.ui.fragments.order.history;

import android.os.Bundle;

import app.resources.ViewIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public abstract class OrderHistoryFragmentDirections {
  public static NavDirections toOrderDetail() {
    return new ActionOnlyNavDirections(ViewIds.toOrderDetailFragment);
  }

  public static ToFeaturedTabFromHistoryAction toFeaturedTab() {
    return new ToFeaturedTabFromHistoryAction();
  }

  /**
   * The constructor is private, so instances come only from toFeaturedTab.
   */
  public static class ToFeaturedTabFromHistoryAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToFeaturedTabFromHistoryAction() {
    }

    @SuppressWarnings("unchecked")
    public String getCategoryId() {
      return (String) arguments.get("category_id");
    }

    @SuppressWarnings("unchecked")
    public String getErrorMessage() {
      return (String) arguments.get("error_message");
    }

    @SuppressWarnings("unchecked")
    public boolean getTriggerQueueIt() {
      // Boolean.TRUE.equals turns an absent key or a null value into false instead of failing on
      // unboxing.
      return Boolean.TRUE.equals(arguments.get("trigger_queue_it"));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The defaults differ by key: a missing category id becomes a null string, a missing error
      // message becomes an empty string, and a missing queue flag becomes false.
      if (arguments.containsKey("category_id")) {
        String categoryId = (String) arguments.get("category_id");
        __outBundle.putString("category_id", categoryId);
      } else {
        __outBundle.putString("category_id", null);
      }
      if (arguments.containsKey("error_message")) {
        String errorMessage = (String) arguments.get("error_message");
        __outBundle.putString("error_message", errorMessage);
      } else {
        __outBundle.putString("error_message", "");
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
      ToFeaturedTabFromHistoryAction that = (ToFeaturedTabFromHistoryAction) object;
      // Each argument is compared first by presence and then by value. An action holding
      // error_message "" is therefore not equal to one without that key, even though both produce
      // the same Bundle.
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
      result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
      result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
      result = 31 * result + (getTriggerQueueIt() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label printed here for the flag differs from its Bundle key "trigger_queue_it", so log
      // lines carry this label rather than the key.
      return "ToFeaturedTab(actionId=" + getActionId() + "){"
          + "categoryId=" + getCategoryId()
          + ", errorMessage=" + getErrorMessage()
          + ", triggerCaldaTra=" + getTriggerQueueIt()
          + "}";
    }
  }
}
