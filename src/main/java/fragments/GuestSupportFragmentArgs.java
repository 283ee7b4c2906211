/*
 * Extracts the mandatory analytics_path string from a navigation Bundle; equals, hashCode and
 * toString depend on that value alone. The only route to an instance is fromBundle, which throws
 * on a missing or null path, so getAnalyticsPath never returns null.
 */
package fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GuestSupportFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private GuestSupportFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static GuestSupportFragmentArgs fromBundle(Bundle bundle) {
    GuestSupportFragmentArgs __result = new GuestSupportFragmentArgs();
    bundle.setClassLoader(GuestSupportFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("analytics_path")) {
      String analyticsPath = bundle.getString("analytics_path");
      // A present-but-null key and an absent key both throw IllegalArgumentException, each with
      // its own message.
      if (analyticsPath == null) {
        throw new IllegalArgumentException(
                "Argument \"analytics_path\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("analytics_path", analyticsPath);
    } else {
      throw new IllegalArgumentException(
              "Required argument \"analytics_path\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getAnalyticsPath() {
    return (String) arguments.get("analytics_path");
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

    GuestSupportFragmentArgs that = (GuestSupportFragmentArgs) object;

    // Always equal for two fromBundle instances, since each one stores this key.
    if (arguments.containsKey("analytics_path") != that.arguments.containsKey("analytics_path")) {
      return false;
    }
    if (getAnalyticsPath() != null ? !getAnalyticsPath().equals(that.getAnalyticsPath()) : that.getAnalyticsPath() != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: the path "ab" hashes to 3105, so the result is 31+3105 = 3136.
    result = 31 * result + (getAnalyticsPath() != null ? getAnalyticsPath().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Output has the form GuestSupportFragmentArgs{analyticsPath=...}.
    return "GuestSupportFragmentArgs{" +
            "analyticsPath=" + getAnalyticsPath() +
            "}";
  }
}
