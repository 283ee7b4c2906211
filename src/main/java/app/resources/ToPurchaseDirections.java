/*
 * Builds navigation directions for the purchase action, which has one boolean argument,
 * optInSelected. The factory creates an action with an empty argument map. getArguments,
 * getOptInSelected and hashCode each treat a missing optInSelected entry as false.
 */
package app.resources;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public abstract class ToPurchaseDirections {
      public static ToPurchaseAction toPurchase() {
        return new ToPurchaseAction();
      }

      public static class ToPurchaseAction implements NavDirections {
        /**
         * Untyped map from argument name to value; reads cast the optInSelected entry to Boolean.
         */
        private final HashMap arguments = new HashMap();


        private ToPurchaseAction() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
          Bundle __result = new Bundle();
          // The Bundle always carries optInSelected, so the destination finds the key even when
          // the map lacks it; in that case it is written as false.
          if (arguments.containsKey("optInSelected")) {
            __result.putBoolean("optInSelected", (Boolean) arguments.get("optInSelected"));
          }else{
              __result.putBoolean("optInSelected",false);
          }
          return __result;
        }

        @Override
        public int getActionId() {
          return ViewIds.toPurchase;
        }

        @SuppressWarnings("unchecked")
        public boolean getOptInSelected() {
          // an unset argument reads as its default, false
          Object optInSelected = arguments.get("optInSelected");
          return optInSelected != null && (Boolean) optInSelected;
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
          // An action whose map holds optInSelected differs from one without it, even when both
          // read as false.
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
          // With the flag false and action id a, the hash is 31 * 31 + a, that is 961 + a; a true
          // flag adds 31.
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
