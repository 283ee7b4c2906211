package com.evtetec.wdpro.commons.utils;

import android.location.Location;

/**
 * Static methods for handling location.
 *
 */
public final class LocationUtils {

  /**
   * Five minutes
   */
  private static final int FIVE_MINUTES = 1000 * 60 * 5;

  private LocationUtils() {
  }

  /**
   * Determines whether one Location reading is better than the current Location fix
   *
   * @param location The new Location that you want to evaluate
   * @param currentBestLocation The current Location fix, to which you want to compare the new one
   */
  public static boolean isBetterLocation(Location location, Location currentBestLocation) {
    // If both are null this returns false; a null current fix loses to any non-null new fix.
    if (location == null || currentBestLocation == null) {
      // A new location is always better than no location
      return location != null;
    }

    // Check whether the new location fix is newer or older
    long timeDelta = location.getTime() - currentBestLocation.getTime();
    // getTime() is in milliseconds, so this limit is 300,000 ms; a fix taken 400,000 ms after the
    // current one counts as significantly newer.
    boolean isSignificantlyNewer = timeDelta > FIVE_MINUTES;
    boolean isSignificantlyOlder = timeDelta < -FIVE_MINUTES;
    boolean isNewer = timeDelta > 0;

    // If it's been more than five minutes since the current location, use the new location
    // because the user has likely moved
    if (isSignificantlyNewer) {
      return true;
      // If the new location is more than five minutes older, it must be worse
    } else if (isSignificantlyOlder) {
      return false;
    }

    // Check whether the new location fix is more or less accurate
    int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
    boolean isMoreAccurate = accuracyDelta < 0;
    // True only when the new fix is more than 200 m worse.
    boolean isMuchLessAccurate = accuracyDelta > 200;

    // Check if the old and new location are from the same provider
    boolean isFromSameProvider =
        isSameProvider(location.getProvider(), currentBestLocation.getProvider());

    return isLocationAccurate(isNewer,
        /* isLessAccurate */ accuracyDelta > 0,
        isMoreAccurate,
        isMuchLessAccurate,
        isFromSameProvider);
  }

  private static boolean isLocationAccurate(boolean isNewer, boolean isLessAccurate,
      boolean isMoreAccurate, boolean isMuchLessAccurate, boolean isFromSameProvider) {
    // Runs only within the five-minute window, where a more accurate fix wins even if it is older.
    if (isMoreAccurate) {
      return true;
    } else if (isNewer && !isLessAccurate) {
      return true;
    } else {
      // A newer but less accurate fix is kept only if it is at most 200 m worse and from the same
      // provider.
      return isNewer && !isMuchLessAccurate && isFromSameProvider;
    }
  }

  /**
   * Checks if the coordinates are within the region of interest
   */
  public static boolean isLocationInBounds(LatitudeLongitudeBounds latitudeLongitudeBounds,
      Location location) {
    if (location != null) {
      if (!LatitudeLongitude.isLatitudeLongitudeValid(location.getLatitude(), location.getLongitude())) {
        return false;
      }

      return latitudeLongitudeBounds
          .contains(new LatitudeLongitude(location.getLatitude(), location.getLongitude()));
    }
    // A null location is never in bounds.
    return false;
  }

  /**
   * Checks whether two providers are the same
   */
  private static boolean isSameProvider(String provider1, String provider2) {
    // Two null providers count as the same provider.
    if (provider1 == null) {
      return provider2 == null;
    }
    return provider1.equals(provider2);
  }
}
