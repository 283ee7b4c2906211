/*
 * Reads three optional navigation arguments from a Bundle, fills in a default for each absent key,
 * and exposes them through typed getters. Because fromBundle always puts all three keys, the
 * presence checks in equals never differ between two instances it built, and equality comes down
 * to the values.
 */
package fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FeaturedFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private FeaturedFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static FeaturedFragmentArgs fromBundle(Bundle bundle) {
    FeaturedFragmentArgs __result = new FeaturedFragmentArgs();
    bundle.setClassLoader(FeaturedFragmentArgs.class.getClassLoader());
    // category_id may be missing or null; either way null is stored and no exception is thrown.
    if (bundle.containsKey("category_id")) {
      String categoryId;
      categoryId = bundle.getString("category_id");
      __result.arguments.put("category_id", categoryId);
    } else {
      __result.arguments.put("category_id", null);
    }
    if (bundle.containsKey("error_message")) {
      String errorMessage;
      errorMessage = bundle.getString("error_message");
      // Unlike category_id, error_message may be absent but may not be present with a null value.
      if (errorMessage == null) {
        throw new IllegalArgumentException(
                "Argument \"error_message\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("error_message", errorMessage);
    } else {
      // An absent message stores the empty string, so getErrorMessage never returns null.
      __result.arguments.put("error_message", "");
    }
    if (bundle.containsKey("trigger_queue_it")) {
      boolean triggerQueueIt;
      // Bundle.getBoolean yields false if the value under this key is not a boolean.
      triggerQueueIt = bundle.getBoolean("trigger_queue_it");
      __result.arguments.put("trigger_queue_it", triggerQueueIt);
    } else {
      __result.arguments.put("trigger_queue_it", false);
    }
    return __result;
  }

  public String getCategoryId() {
    return (String) arguments.get("category_id");
  }

  public String getErrorMessage() {
    return (String) arguments.get("error_message");
  }

  /**
   * Unboxing never meets null here, because fromBundle always stores a Boolean under this key.
   */
  public boolean getTriggerQueueIt() {
    return (Boolean) arguments.get("trigger_queue_it");
  }

  @SuppressWarnings("RedundantIfStatement")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }

    FeaturedFragmentArgs that = (FeaturedFragmentArgs) object;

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
    // Compares with != on unboxed booleans, not with equals.
    if (getTriggerQueueIt() != that.getTriggerQueueIt()) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
    result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
    // Example: a null category, the message "a" and the flag true give 31*1+0 = 31, then 31*31+97
    // = 1058, then 1058*31+1 = 32799.
    result = 31 * result + (getTriggerQueueIt() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The flag is printed under the label triggerCaldaTra.
    return "FeaturedFragmentArgs{" +
            "categoryId=" + getCategoryId() +
            ", errorMessage=" + getErrorMessage() +
            ", triggerCaldaTra=" + getTriggerQueueIt() +
            "}";
  }
}
