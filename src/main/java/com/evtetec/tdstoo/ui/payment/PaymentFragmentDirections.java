/*
 * Navigation directions out of the payment screen. Each static factory returns a NavDirections
 * object that pairs a ViewIds action id with a raw HashMap of arguments. getArguments copies that
 * map into a Bundle and writes false for any key that is absent. No setters exist on these
 * classes, so each key goes into the bundle with its default.
 */
package com.evtetec.tdstoo.ui.payment;

import android.os.Bundle;

import app.resources.ViewIds;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public abstract class PaymentFragmentDirections {

  /**
   * Each call returns a new instance with an empty argument map.
   */
  public static ToContactInfo actionToContactInfo() {
    return new ToContactInfo();
  }

  public static ToPurchaseFragment actionToPurchaseFragment() {
    return new ToPurchaseFragment();
  }

  public static class ToPurchaseFragment implements NavDirections {
    /**
     * A raw map keyed by argument name; a missing key means the default applies.
     */
    private final HashMap arguments = new HashMap();

    private ToPurchaseFragment() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return ViewIds.toPurchaseFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A fresh Bundle is built on every call; the Boolean stored under the key is unboxed by the
      // cast.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("optInSelected")) {
        boolean optInSelected = (boolean) arguments.get("optInSelected");
        __outBundle.putBoolean("optInSelected", optInSelected);
      } else {
        __outBundle.putBoolean("optInSelected", false);
      }
      return __outBundle;
    }

    public boolean isOptInSelected() {
      // Boolean.TRUE.equals makes an absent key read as false without a null check.
      return Boolean.TRUE.equals(arguments.get("optInSelected"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPurchaseFragment that = (ToPurchaseFragment) object;
      // Presence of the key is compared as well as its value, so a stored false differs from an
      // absent key even though both read false.
      if (arguments.containsKey("optInSelected") != that.arguments.containsKey("optInSelected")) {
        return false;
      }
      if (isOptInSelected() != that.isOptInSelected()) {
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
      // Example: with opt-in false the result goes 1, then 31*1+0 = 31, then 31*31 plus the action
      // id = 961 plus the action id. Only values are hashed, so objects that are equal always hash
      // alike.
      result = 31 * result + (isOptInSelected() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPurchaseFragment(actionId=" + getActionId() + "){"
          + "optInSelected=" + isOptInSelected()
          + "}";
    }
  }

  @SuppressWarnings("unchecked")
  public static class ToContactInfo implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToContactInfo() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return ViewIds.toContactInfo;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Both keys default to false when absent, matching the two getters below.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("optInSelected")) {
        boolean optInSelected = (boolean) arguments.get("optInSelected");
        __outBundle.putBoolean("optInSelected", optInSelected);
      } else {
        __outBundle.putBoolean("optInSelected", false);
      }
      if (arguments.containsKey("isPurchaseReviewFlow")) {
        boolean isPurchaseReviewFlow = (boolean) arguments.get("isPurchaseReviewFlow");
        __outBundle.putBoolean("isPurchaseReviewFlow", isPurchaseReviewFlow);
      } else {
        __outBundle.putBoolean("isPurchaseReviewFlow", false);
      }
      return __outBundle;
    }

    public boolean isOptInSelected() {
      return Boolean.TRUE.equals(arguments.get("optInSelected"));
    }

    public boolean isPurchaseReviewFlow() {
      return Boolean.TRUE.equals(arguments.get("isPurchaseReviewFlow"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToContactInfo that = (ToContactInfo) object;
      // Each key is checked for presence and then for value, in the same pattern as
      // ToPurchaseFragment.
      if (arguments.containsKey("optInSelected") != that.arguments.containsKey("optInSelected")) {
        return false;
      }
      if (isOptInSelected() != that.isOptInSelected()) {
        return false;
      }
      if (arguments.containsKey("isPurchaseReviewFlow") != that.arguments.containsKey("isPurchaseReviewFlow")) {
        return false;
      }
      if (isPurchaseReviewFlow() != that.isPurchaseReviewFlow()) {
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
      // Example: with both flags false the result goes 1, 31, 961, then 961*31 plus the action id
      // = 29791 plus the action id.
      result = 31 * result + (isOptInSelected() ? 1 : 0);
      result = 31 * result + (isPurchaseReviewFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToContactInfo(actionId=" + getActionId() + "){"
          + "optInSelected=" + isOptInSelected()
          + ", isPurchaseReviewFlow=" + isPurchaseReviewFlow()
          + "}";
    }
  }
}
