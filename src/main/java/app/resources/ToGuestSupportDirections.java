/*
 * Builds navigation directions for the guest-support action, carrying a required analytics path
 * string as its single argument. The factory creates an action whose map holds the path.
 * getArguments copies the path into a Bundle under "analytics_path" for the navigation library,
 * and equals, hashCode and toString read it back through getAnalyticsPath.
 */
package app.resources;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public abstract class ToGuestSupportDirections {
      public static ToGuestSupportAction toGuestSupport(@NonNull String analyticsPath) {
        return new ToGuestSupportAction(analyticsPath);
      }

      public static class ToGuestSupportAction implements NavDirections {
        /**
         * Untyped map from argument name to value; the private constructor puts its only entry, so
         * it holds "analytics_path".
         */
        private final HashMap arguments = new HashMap();


        private ToGuestSupportAction(@NonNull String analyticsPath) {
                  // @NonNull is not enforced at runtime, so this check throws
                  // IllegalArgumentException on a null path before the map is filled.
                  if (analyticsPath == null) {
                      throw new IllegalArgumentException("Argument \"analytics_path\" is marked as non-null but was passed a null value.");
                  }
                  this.arguments.put("analytics_path", analyticsPath);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
          Bundle __result = new Bundle();
          if (arguments.containsKey("analytics_path")) {
            String analyticsPath = (String) arguments.get("analytics_path");
            __result.putString("analytics_path", analyticsPath);
          }
          return __result;
        }

        @Override
        public int getActionId() {
          return ViewIds.toGuestSupport;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getAnalyticsPath() {
          return (String) arguments.get("analytics_path");
        }

        @Override
        public boolean equals(Object object) {
          if (this == object) {
              return true;
          }
          if (object == null || getClass() != object.getClass()) {
              return false;
          }
          ToGuestSupportAction that = (ToGuestSupportAction) object;
          if (arguments.containsKey("analytics_path") != that.arguments.containsKey("analytics_path")) {
            return false;
          }
          // Null-safe path comparison: two null paths match, while a null path and a non-null path
          // do not.
          if (getAnalyticsPath() != null ? !getAnalyticsPath().equals(that.getAnalyticsPath()) : that.getAnalyticsPath() != null) {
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
          // With path p and action id a, the hash is 31 * (31 + p.hashCode()) + a, with 0 in place
          // of a null path's hash.
          result = 31 * result + (getAnalyticsPath() != null ? getAnalyticsPath().hashCode() : 0);
          result = 31 * result + getActionId();
          return result;
        }

        @Override
        public String toString() {
          return "ToGuestSupport(actionId=" + getActionId() + "){"
              + "analyticsPath=" + getAnalyticsPath()
              + "}";
        }
      }
}
