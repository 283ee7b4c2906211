/*
 * Builds the navigation directions that leave the what's-new screen, to home and to profile.
 * Neither factory takes arguments, so each action starts with an empty private map. getArguments()
 * fills the Bundle from defaults for any key missing from that map. equals, hashCode and toString
 * read the same map through the getters.
 */
package com.evtetec.tdstoo.ui.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.resources.ViewIds;

import java.util.HashMap;

public abstract class WhatsNewDirections {
  /**
   * Each call makes a fresh action with no stored values.
   */
  public static WhatsNewToHomeAction actionWhatsNewToHome() {
    return new WhatsNewToHomeAction();
  }

  public static WhatsNewToProfileAction actionWhatsNewToProfile() {
    return new WhatsNewToProfileAction();
  }

  public static class WhatsNewToHomeAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private WhatsNewToHomeAction() {
    }

    @Override
    public Bundle getArguments() {
      // Unlike the category action on the home screen, category_id is always written here, as null
      // when unset, so the destination finds the key present.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("category_id")) {
        String categoryId = (String) arguments.get("category_id");
        __outArguments.putString("category_id", categoryId);
      } else {
        __outArguments.putString("category_id", null);
      }
      if (arguments.containsKey("error_message")) {
        String errorMessage = (String) arguments.get("error_message");
        __outArguments.putString("error_message", errorMessage);
      } else {
        // An unset message becomes an empty string in the Bundle, while getErrorMessage() returns
        // null for it.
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
      WhatsNewToHomeAction that = (WhatsNewToHomeAction) object;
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
      // Example with nothing set: 31*1+0 = 31, 31*31+0 = 961, 31*961+0 = 29791, then 31*29791 +
      // actionId = 923521 + actionId.
      int result = 1;
      result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
      result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
      result = 31 * result + (isTriggerQueueIt() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "WhatsNewToHome(actionId=" + getActionId() + "){"
          + "categoryId=" + getCategoryId()
          + ", errorMessage=" + getErrorMessage()
          + ", triggerCaldaTra=" + isTriggerQueueIt()
          + "}";
    }

    @Override
    public int getActionId() {
      return ViewIds.whatsNewToHome;
    }

    public String getCategoryId() {
      return (String) arguments.get("category_id");
    }

    public String getErrorMessage() {
      return (String) arguments.get("error_message");
    }

    public boolean isTriggerQueueIt() {
      return Boolean.TRUE.equals(arguments.get("trigger_queue_it"));
    }
  }

  public static class WhatsNewToProfileAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private WhatsNewToProfileAction() {
    }

    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("toCustomAppIcon")) {
        boolean toCustomAppIcon = (Boolean) arguments.get("toCustomAppIcon");
        __outArguments.putBoolean("toCustomAppIcon", toCustomAppIcon);
      } else {
        // The default here is true, the reverse of the false default used for the flags above.
        __outArguments.putBoolean("toCustomAppIcon", true);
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
      WhatsNewToProfileAction that = (WhatsNewToProfileAction) object;
      // As above, presence is compared first, so an explicit true is not equal to an unset key
      // although both read as true.
      if (arguments.containsKey("toCustomAppIcon") != that.arguments.containsKey("toCustomAppIcon")) {
        return false;
      }
      if (isToCustomAppIcon() != that.isToCustomAppIcon()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example with nothing set: isToCustomAppIcon() is true, so 31*1+1 = 32, then 31*32 +
      // actionId = 992 + actionId.
      int result = 1;
      result = 31 * result + (isToCustomAppIcon() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "WhatsNewToProfile(actionId=" + getActionId() + "){"
          + "toCustomAppIcon=" + isToCustomAppIcon()
          + "}";
    }

    @Override
    public int getActionId() {
      return ViewIds.whatsNewToProfile;
    }

    public boolean isToCustomAppIcon() {
      // Negated test against FALSE: absent or null reads as true, matching the Bundle default, and
      // only a stored false gives false.
      return !Boolean.FALSE.equals(arguments.get("toCustomAppIcon"));
    }
  }
}
