/*
 * Builds the navigation request for the checkout screen's purchase action: toPurchase returns a
 * ToPurchaseAction, callers may chain setOptInSelected, and a NavController reads getActionId and
 * getArguments to navigate. The one optional flag stays in a private map until getArguments copies
 * it into a fresh Bundle, with false as the default when it was never set.
 */
package com.evtetec.tdstoo.ui.fragments.checkout;

import android.os.Bundle;

import app.resources.ViewIds;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public abstract class CheckoutFragmentDirections {
  public static ToPurchaseAction toPurchase() {
    return new ToPurchaseAction();
  }

  /**
   * Mutable builder. Setters change this instance and return it, so chained calls all act on one
   * object.
   */
  public static class ToPurchaseAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToPurchaseAction() {
    }

    @SuppressWarnings("unchecked")
    public ToPurchaseAction setOptInSelected(boolean optInSelected) {
      arguments.put("optInSelected", optInSelected);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Key presence, not value, picks the branch, so an unset flag and an explicit false produce
      // the same Bundle.
      if (arguments.containsKey("optInSelected")) {
        boolean optInSelected = (boolean) arguments.get("optInSelected");
        __outBundle.putBoolean("optInSelected", optInSelected);
      } else {
        __outBundle.putBoolean("optInSelected", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ViewIds.toPurchase;
    }

    @SuppressWarnings("unchecked")
    public boolean getOptInSelected() {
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
      ToPurchaseAction that = (ToPurchaseAction) object;
      // Presence is compared as well as value, so a fresh action and one given
      // setOptInSelected(false) are not equal even though their Bundles match.
      if (arguments.containsKey("optInSelected") != that.arguments.containsKey("optInSelected")) {
        return false;
      }
      if (getOptInSelected() != that.getOptInSelected()) {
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
      // With the flag true this gives 31 * 1 + 1 = 32, and the next line then yields 992 plus the
      // action id.
      result = 31 * result + (getOptInSelected() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPurchase(actionId=" + getActionId() + "){"
          + "optInSelected=" + getOptInSelected()
          + "}";
    }
  }
}
