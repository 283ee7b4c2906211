/*
 * Turns a navigation Bundle into an object carrying the required analytics_path string; it
 * compares, hashes and prints by that one value. fromBundle is the sole way to create an instance,
 * so every instance holds a non-null path.
 */
package fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ContactUsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ContactUsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ContactUsFragmentArgs fromBundle(Bundle bundle) {
    ContactUsFragmentArgs __result = new ContactUsFragmentArgs();
    bundle.setClassLoader(ContactUsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("analytics_path")) {
      String analyticsPath = bundle.getString("analytics_path");
      // A key that is present with a null value is rejected, just like a missing key below, but
      // with a different message.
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

  /**
   * Returns the stored String, which is never null for an instance built by fromBundle.
   */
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

    ContactUsFragmentArgs that = (ContactUsFragmentArgs) object;

    // This presence check always passes for two instances from fromBundle, since both store the
    // key.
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
    // For the path "a" this gives 31*1+97 = 128; a null path would give 31.
    result = 31 * result + (getAnalyticsPath() != null ? getAnalyticsPath().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ContactUsFragmentArgs{" +
            "analyticsPath=" + getAnalyticsPath() +
            "}";
  }
}
