/*
 * Builds the navigation request for the toHomeTab action: toHomeTab creates a ToHomeTabAction,
 * whose getActionId gives ViewIds.toHomeTab and whose getArguments turns the private arguments map
 * into a Bundle, filling a default for each key the map lacks. No method here adds entries to that
 * map, so the Bundle carries trigger_queue_it true, category_id null and error_message as an empty
 * string. The getters, equals, hashCode and toString all read the same map, and equals also
 * compares which keys are present.
 */
package com.evtetec.tdstoo.ui.welcome;

import android.os.Bundle;

import app.resources.ViewIds;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public abstract class WelcomeDirections {

    public static ToHomeTabAction toHomeTab() {
        return new ToHomeTabAction();
    }

    public static class ToHomeTabAction implements NavDirections {

        /**
         * Argument name to value; an absent key means the default applies, and equals treats an
         * absent key differently from one mapped to a value.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from WelcomeDirections.toHomeTab.
         */
        private ToHomeTabAction() {
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // A missing flag defaults to true in the Bundle, matching what isTriggerQueueIt
            // reports for the same case.
            if (arguments.containsKey("trigger_queue_it")) {
                boolean triggerQueueIt = (boolean) arguments.get("trigger_queue_it");
                __result.putBoolean("trigger_queue_it", triggerQueueIt);
            } else {
                __result.putBoolean("trigger_queue_it", true);
            }
            if (arguments.containsKey("category_id")) {
                String categoryId = (String) arguments.get("category_id");
                __result.putString("category_id", categoryId);
            } else {
                __result.putString("category_id", null);
            }
            if (arguments.containsKey("error_message")) {
                String errorMessage = (String) arguments.get("error_message");
                __result.putString("error_message", errorMessage);
            } else {
                // The Bundle gets an empty string here, while getErrorMessage returns null for the
                // same missing key.
                __result.putString("error_message", "");
            }
            return __result;
        }

        public String getCategoryId() {
            return (String) arguments.get("category_id");
        }

        public String getErrorMessage() {
            return (String) arguments.get("error_message");
        }

        public boolean isTriggerQueueIt() {
            // Only an explicit Boolean.FALSE yields false; a missing key gives null, which is not
            // FALSE, so the result defaults to true.
            return !Boolean.FALSE.equals(arguments.get("trigger_queue_it"));
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Mixes the values with the multiplier 31 in the same order equals checks them; with
            // no arguments set this is ((31*1+1)*31+0)*31+0 = 30752, then 31*30752 = 953312 plus
            // the action id.
            result = 31 * result + (isTriggerQueueIt() ? 1 : 0);
            result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
            result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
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

            ToHomeTabAction that = (ToHomeTabAction) object;

            // Key presence is compared before each value, so an action holding trigger_queue_it
            // true explicitly is unequal to one relying on the default, even though both report
            // true and hash alike.
            if (arguments.containsKey("trigger_queue_it") != that.arguments.containsKey("trigger_queue_it")) {
                return false;
            }
            if (isTriggerQueueIt() != that.isTriggerQueueIt()) {
                return false;
            }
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
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        @Override
        public String toString() {
            return "ToHomeTab(actionId=" + getActionId() + "){"
                    + "triggerCaldaTra=" + isTriggerQueueIt()
                    + ", categoryId=" + getCategoryId()
                    + ", errorMessage=" + getErrorMessage()
                    + "}";
        }

        @Override
        public int getActionId() {
            return ViewIds.toHomeTab;
        }
    }
}
