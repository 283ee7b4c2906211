package com.evtetec.wdpro.commons.monitor;

import android.location.Location;

import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;

/**
 * This monitor provides information about the current users location.
 *
 */
public interface LocationMonitor {

	// minimum time between repeating updates
	public static final int MIN_TIME_MILLIS = 2000;

	// minimum distance between repeating updates
	public static final float MIN_DISTANCE_METERS = 2;

	/**
	 * Milliseconds (15 s) before LocationManagerMonitor removes an unanswered one-shot listener.
	 */
	public static final int DEFAULT_EXPIRATION_TIME = 15000;

	/**
	 * Providers have a minimum time between updates and a minimum change in distance required before an update. Both
	 * conditions are required to trigger an update.
	 * 
	 * @param minTime
	 *            - in milliseconds, at least {@link #MIN_TIME_MILLIS}
	 * @param minDistance
	 *            - in meters, anything that moves less that this will not trigger a location update
	 * @param tag
	 *            - allows the creation of multiple location listeners
	 */
	public void scheduleRepeatingLocationUpdates(long minTime, float minDistance, final String tag, boolean highAccuracy);

	/**
	 * Sometimes you want to listen for a location update for an immediate use case and when its received, not have a
	 * continuous and subsequent location updates.
	 */
	public void scheduleSingleLocationUpdate(boolean highAccuracy);

	/**
	 * Returns the last known location, refreshing it first when freshLocation is true. May be null.
	 */
	public Location getLastKnownLocation(boolean freshLocation);

	/**
	 * Returns true if the last known location is within the specified bounds.
	 */
	public boolean isLastKnownLocationInBounds(LatitudeLongitudeBounds mapBounds);

	/**
	 * Removes a repeating location update
	 */
	public void removeRepeatingLocationUpdates(String tag);

	/**
	 * Callbacks from both monitors. LocationManagerMonitor never calls onConnected;
	 * LocationServicesMonitor calls it each time its client connects.
	 */
	public interface LocationMonitorListener {

		public void onConnected();

		public void onLocationUpdate(Location location);

		public void onLocationUnchanged(Location location);

		public void onNoLocationProvider();

		/**
		 * Sent when a tag already has a listener. The existing registration is kept.
		 */
		public void onLocationAlreadyListening();
	}

}
