package com.evtetec.wdpro.commons.monitor;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import com.evtetec.wdpro.commons.permissions.Permissions;
import com.evtetec.wdpro.commons.permissions.PermissionsHelper;
import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;
import com.evtetec.wdpro.commons.utils.LocationUtils;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance per injector. The constructor reads cached fixes and may request a one-shot
 * update, so each extra instance would repeat that work.
 */
@Singleton
public class LocationManagerMonitor implements LocationMonitor {

	private Context context;
	private LocationMonitorListener listener;
	private LocationManager mgr;
	private Map<String, LocationListener> locationListeners;
	private Location lastLocation;
	/**
	 * Bound to the main looper, so expiry runnables always run on the main thread, whichever
	 * thread scheduled the update.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Set once init has run with location permission granted. It stays false when permission is
	 * missing at construction, and nothing in this class calls init again.
	 */
	private boolean initialized = false;

	@Inject
	public LocationManagerMonitor(Context context, LocationMonitorListener listener,
			LocationManager mgr) {
		Preconditions.checkNotNull(context);
		Preconditions.checkNotNull(listener);
		Preconditions.checkNotNull(mgr);

		this.context = context;
		this.listener = listener;
		this.mgr = mgr;
		// Keyed by caller tag and holds only repeating listeners, so they can be removed by tag.
		// One-shot listeners are never stored here.
		locationListeners = Maps.newHashMap();
		// Runs last so context, listener and mgr are all assigned before init reads them.
		init();
	}

	private LocationListener createLocationListener() {
		return new LocationListenerImpl();
	}

	/**
	 * Refreshes lastLocation from every provider's cached fix. Leaves it unchanged when permission
	 * is missing or no provider has a fix.
	 */
	private void getBestLastKnownLocation() {
		if (!PermissionsHelper.isPermissionGranted(context, Permissions.LOCATION)) {
			return;
		}

		// loop on all providers and find the most accurate position based on the timestamp
		Location newestAndMostAccurateLocation = null;
		// "Fresh" means newer than the fix already held, not recent by the wall clock. With no fix
		// held, every cached fix counts as fresh.
		long now = lastLocation != null ? lastLocation.getTime() : 0;
		// best accuracy found so far
		float currentAccuracyThreshold = Float.MAX_VALUE;
		float locationAccuracy = Float.MAX_VALUE;
		long locationTime = Long.MIN_VALUE;
		// time of the location picked so far
		long bestTime = Long.MIN_VALUE;

		List<String> providers = mgr.getAllProviders();

		for (String provider : providers) {
			Location tmp = mgr.getLastKnownLocation(provider);
			if (null == tmp) {
				continue;
			}

			locationAccuracy = tmp.getAccuracy();
			boolean isAccurate = locationAccuracy < currentAccuracyThreshold;
			locationTime = tmp.getTime();
			boolean isFresh = locationTime > now;

			// prefer accurate and fresh result
			if (isAccurate && isFresh) {
				newestAndMostAccurateLocation = tmp;
				currentAccuracyThreshold = locationAccuracy;
				bestTime = locationTime;
			}
			// while no fresh result was found, take the newest of the older ones
			else if (locationTime < now && currentAccuracyThreshold == Float.MAX_VALUE && locationTime > bestTime) {
				newestAndMostAccurateLocation = tmp;
				bestTime = locationTime;
			}
		}

		if (newestAndMostAccurateLocation != null) {
			lastLocation = newestAndMostAccurateLocation;
		}
	}

	/**
	 * Returns null when no enabled provider matches or only the passive one does. Callers then
	 * report onNoLocationProvider instead of requesting.
	 */
	private String getProvider(boolean highAccuracy) {
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_COARSE);
		if (highAccuracy) {
			criteria.setAccuracy(Criteria.ACCURACY_FINE);
		}
		// true limits the choice to enabled providers.
		String provider = mgr.getBestProvider(criteria, true);

		if (null == provider || LocationManager.PASSIVE_PROVIDER.equalsIgnoreCase(provider)) {
			return null;
		}
		return provider;
	}

	private void init() {
		if (!initialized && PermissionsHelper.isPermissionGranted(context, Permissions.LOCATION)) {
			getBestLastKnownLocation();
			if (lastLocation == null) {
				scheduleSingleLocationUpdate(true);
			}
			else {
				long now = System.currentTimeMillis();
				// force a location update if the last known location is older than 1 day
				if (lastLocation.getTime() < now - DateUtils.DAY_IN_MILLIS) {
					scheduleSingleLocationUpdate(true);
				}
			}
			// Set even when the one-shot could not be scheduled for lack of a provider.
			initialized = true;
		}
	}

	/**
	 * true starts geocoding and publishes the new fix. false republishes the held fix.
	 */
	private void publishLocation(boolean locationChanged) {
		if (locationChanged) {
			GeoCoderTask.execute(context, this);
			listener.onLocationUpdate(lastLocation);
		}
		else {
			listener.onLocationUnchanged(lastLocation);

			// keep scheduling single updates until the geocoder has been executed
			if (!GeoCoderTask.isHasBeenExecuted()) {
				scheduleSingleLocationUpdate(true);
			}
		}
	}

	@Override
	public Location getLastKnownLocation(boolean updated) {
		if (updated) {
			getBestLastKnownLocation();
		}
		return lastLocation;
	}

	@Override
	public boolean isLastKnownLocationInBounds(LatitudeLongitudeBounds mapBounds) {
		// Always rescans providers first, so the test uses the newest cached fix.
		getBestLastKnownLocation();

		if (lastLocation != null) {
			LatitudeLongitude latLng = new LatitudeLongitude(lastLocation.getLatitude(), lastLocation.getLongitude());
			return mapBounds.contains(latLng);
		}
		else {
			return false;
		}
	}

	@Override
	public void removeRepeatingLocationUpdates(String tag) {
		Preconditions.checkNotNull(tag, "tag is required");
		// This local shadows the listener field; it is the platform listener for the tag. Unknown
		// tags are ignored.
		LocationListener listener = locationListeners.get(tag);
		if (listener != null) {
			mgr.removeUpdates(listener);
			locationListeners.remove(tag);
		}
	}

	/**
	 * Providers have a minimum time between updates and a minimum change in distance required before an update. The
	 * mgr requires both conditions to trigger an update.
	 * 
	 * @param minTime
	 *            - in milliseconds, at least {@link LocationMonitor#MIN_TIME_MILLIS}
	 * @param minDistance
	 *            - in meters, anything that moves less that this will not trigger a location update
	 * @param tag
	 *            - identifies the listener so that it can be removed later
	 */
	@Override
	public void scheduleRepeatingLocationUpdates(long minTime, float minDistance, final String tag, boolean highAccuracy) {
		// Returns silently without permission, before the argument checks, so bad arguments pass
		// unnoticed then.
		if (!PermissionsHelper.isPermissionGranted(context, Permissions.LOCATION)) {
			return;
		}

		Preconditions.checkNotNull(tag, "tag is required");
		Preconditions.checkArgument(minTime >= LocationMonitor.MIN_TIME_MILLIS, "min time millis must be at least "
				+ LocationMonitor.MIN_TIME_MILLIS);
		Preconditions.checkArgument(minDistance >= LocationMonitor.MIN_DISTANCE_METERS, "min distance meters must be at least "
				+ LocationMonitor.MIN_DISTANCE_METERS);

		// One listener per tag. A repeated tag keeps the existing registration. A minTime of 1000
		// throws IllegalArgumentException, being below 2000.
		if (locationListeners.containsKey(tag)) {
			listener.onLocationAlreadyListening();
		}
		else {
			LocationListener locationListener = createLocationListener();
			final String provider = getProvider(highAccuracy);
			if (provider != null) {
				mgr.requestLocationUpdates(provider, minTime, minDistance, locationListener);
				// Stored only after a successful request, so a tag that found no provider can be
				// scheduled again.
				locationListeners.put(tag, locationListener);
			}
			else {
				listener.onNoLocationProvider();
			}
		}
	}

	/**
	 * Sometimes you want to listen for a location update for an immediate use case and when its received, not have a
	 * continuous and subsequent location updates.
	 */
	@Override
	public void scheduleSingleLocationUpdate(boolean highAccuracy) {
		if (!PermissionsHelper.isPermissionGranted(context, Permissions.LOCATION)) {
			return;
		}

		// Each call makes a new listener that is not kept in locationListeners. Only the delayed
		// runnable below removes it.
		LocationListener locationListener = createLocationListener();
		String provider = getProvider(highAccuracy);
		if (provider != null) {
			// A null looper delivers callbacks on the calling thread's looper, so the caller needs
			// one.
			mgr.requestSingleUpdate(provider, locationListener, null);

			// remove the one shot listener if it takes too long to receive the location update
			handler.postDelayed(new ExpireSingleShotRequest(mgr, locationListener), LocationMonitor.DEFAULT_EXPIRATION_TIME);
		}
		else {
			listener.onNoLocationProvider();
		}

	}

	/**
	 * Listen to location updates
	 */
	private class LocationListenerImpl implements LocationListener {

		@Override
		public void onLocationChanged(Location location) {
			// Every listener, single or repeating, updates the shared lastLocation. An unchanged
			// result from a repeating listener also triggers a one-shot while the geocoder has not
			// run.
			if (LocationUtils.isBetterLocation(location, lastLocation)) {
				lastLocation = location;
				publishLocation(true);
			}
			else {
				publishLocation(false);
			}
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {

		}

		@Override
		public void onProviderEnabled(String provider) {

		}

		@Override
		public void onProviderDisabled(String provider) {

		}
	}

	/**
	 * Static, so it holds only the manager and listener and not the monitor.
	 */
	private static class ExpireSingleShotRequest implements Runnable {
		private LocationManager locationManager;
		private LocationListener listener;

		public ExpireSingleShotRequest(LocationManager locationManager, LocationListener listener) {
			this.locationManager = locationManager;
			this.listener = listener;
		}

		@Override
		public void run() {
			locationManager.removeUpdates(listener);
		}
	}
}
