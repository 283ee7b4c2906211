/*
 * Tracks the device location through the Google Play services fused location API and reports it to
 * a LocationMonitorListener. The constructor starts connecting a GoogleApiClient; while it is not
 * connected, last-location reads do nothing and requests are only stored in locationListeners by
 * tag. onConnected runs the one-time init, refreshes lastLocation and sends every stored request.
 * Each request is a LocationListenerWrapper whose callback replaces the shared lastLocation only
 * when LocationUtils.isBetterLocation accepts the fix. The single-update request uses a reserved
 * tag that is dropped from the map once sent, so later connections do not resend it.
 */
package com.evtetec.wdpro.commons.monitor;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;

import com.evtetec.wdpro.commons.permissions.Permissions;
import com.evtetec.wdpro.commons.permissions.PermissionsHelper;
import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;
import com.evtetec.wdpro.commons.utils.LocationUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocationServicesMonitor implements LocationMonitor, GoogleApiClient.ConnectionCallbacks {

	/**
	 * Also used as the fastest interval of every request, repeating ones included, and as the
	 * interval of the single update.
	 */
	private static final int SINGLE_REQUEST_INTERVAL = 2000;
	/**
	 * The single request sets numUpdates to this value, so it asks for one fix.
	 */
	private static final int SINGLE_REQUEST_UPDATE = 1;
	/**
	 * Reserved key in locationListeners for the single request; onConnected removes any entry
	 * under this key after sending it.
	 */
	private static final String SINGLE_LOCATION_UPDATE_TAG = "scheduleSingleLocationUpdate_TAG";

	/**
	 * Switch for the priority of location requests.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface LocationPriority {}
	
	private Context context;
	private LocationMonitorListener listener;
	private Location lastLocation;
	private GoogleApiClient googleApiClient;
	/**
	 * Entries stay here after being sent, so they can be removed by tag and are sent again on each
	 * onConnected.
	 */
	private Map<String, LocationListenerWrapper> locationListeners;
	/**
	 * Set once init has run, so the missing or day-old fix check happens only on the first
	 * connection that has permission.
	 */
	private boolean initialized;

    @Inject
	public LocationServicesMonitor(Context context, LocationMonitorListener listener) {
		this.listener = listener;
        this.locationListeners = Maps.newHashMap();
		this.context = context;
		// connect returns before the connection exists; onConnected is then called back on this
		// instance, and that is where init and the stored requests run.
		googleApiClient = new GoogleApiClient.Builder(context)
				.addConnectionCallbacks(this)
				.addApi(LocationServices.API)
				.build();
		googleApiClient.connect();
	}

	private void getBestLastKnownLocation() {
		if (!PermissionsHelper.isPermissionGranted(context, Permissions.LOCATION)) {
			return;
		}
		if (!googleApiClient.isConnected()) {
			return;
		}
		// The fused result replaces lastLocation only when isBetterLocation accepts it; this path
		// does not notify the listener.
		Location newLastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
		if (LocationUtils.isBetterLocation(newLastLocation, lastLocation)) {
			lastLocation = newLastLocation;
		}
	}

	private void init() {
		// Reached from onConnected after its permission check, so the client is connected and the
		// refresh can succeed.
		getBestLastKnownLocation();
		if (lastLocation == null) {
			scheduleSingleLocationUpdate(true);
		} else {
			// A fix older than one day forces a new single request; with now at 100,000,000 ms the
			// cutoff is 13,600,000 ms, so a fix at 10,000,000 triggers one.
			long now = System.currentTimeMillis();
			// force a location update if the last known location is older than 1 day
			if (lastLocation.getTime() < now - DateUtils.DAY_IN_MILLIS) {
				scheduleSingleLocationUpdate(true);
			}
		}
		initialized = true;
	}

	private boolean requestLocationUpdates(@LocationPriority boolean highAccuracy, String tag, long interval,
										   float minDistance, Integer numUpdates) {
		if (!PermissionsHelper.isPermissionGranted(context, Permissions.LOCATION)) {
			return false;
		}
		// true maps to high-accuracy priority, false to low-power priority.
		int priority = highAccuracy ? LocationRequest.PRIORITY_HIGH_ACCURACY : LocationRequest.PRIORITY_LOW_POWER;
		LocationListenerWrapper locationListener = new LocationListenerWrapper(interval, SINGLE_REQUEST_INTERVAL, priority, minDistance,
				numUpdates);
		// A duplicate tag keeps the first request, reports onLocationAlreadyListening and returns
		// false; the wrapper just built is discarded.
		if (locationListeners.containsKey(tag)) {
			listener.onLocationAlreadyListening();
			return false;
		} else {
			// Stored before the connection check, so a request made while disconnected waits in
			// the map until onConnected sends it.
			locationListeners.put(tag, locationListener);
		}
		if (googleApiClient.isConnected()) {
			LocationServices.FusedLocationApi.requestLocationUpdates(
					googleApiClient, locationListener.getLocationRequest(), locationListener.getLocationListener());
			// True only when the request reached the fused API; false covers both refusal and a
			// request still queued in the map.
			return true;
		}
		return false;
	}

	@Override
	public Location getLastKnownLocation(boolean updated) {
		if (updated) {
			// With updated false this returns the cached value, which stays null until a fix has
			// been accepted.
			getBestLastKnownLocation();
		}
		return lastLocation;
	}

	@Override
	public boolean isLastKnownLocationInBounds(LatitudeLongitudeBounds mapBounds) {
		// Refreshes first so the check uses the newest accepted fix; with no fix at all the result
		// is false.
		getBestLastKnownLocation();
		if (lastLocation != null) {
			LatitudeLongitude latLng = new LatitudeLongitude(lastLocation.getLatitude(), lastLocation.getLongitude());
			return mapBounds.contains(latLng);
		} else {
			return false;
		}
	}

	@Override
	public void onConnected(@Nullable Bundle bundle) {
        // Forwarded before the permission check, so the listener hears of the connection even
        // without location permission.
        listener.onConnected();
		if (!PermissionsHelper.isPermissionGranted(context, Permissions.LOCATION)) {
			return;
		}
		if (!initialized) {
			init();
		}
		// Unlike getBestLastKnownLocation, this read notifies the listener when the fused fix is
		// accepted.
		Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
		if (LocationUtils.isBetterLocation(location, lastLocation)) {
			lastLocation = location;
			listener.onLocationUpdate(lastLocation);
		}

		// requests made while disconnected are sent now; the single update request is not kept
		Iterator<Map.Entry<String, LocationListenerWrapper>> iterator = locationListeners.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, LocationListenerWrapper> entry = iterator.next();
			LocationListenerWrapper wrapper = entry.getValue();

			// Every stored request is sent, including ones already sent on an earlier connection.
			LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient,
					wrapper.getLocationRequest(), wrapper.getLocationListener());

            // Only the single request is removed here, after sending, so a later connection does
            // not ask for it again.
            if (SINGLE_LOCATION_UPDATE_TAG.equals(entry.getKey())) {
                iterator.remove();
            }
		}
	}

	@Override
	public void onConnectionSuspended(int i) {
        // A suspended connection is reported as having no location provider; stored requests stay
        // in the map for the next onConnected.
        listener.onNoLocationProvider();
    }

	@Override
	public void removeRepeatingLocationUpdates(String tag) {
		Preconditions.checkNotNull(tag, "tag is required");
		LocationListenerWrapper locationListener = locationListeners.get(tag);
		if (locationListener != null) {
			// When disconnected only the map entry is dropped, which is enough to keep the request
			// from being sent on a later connection.
			if (googleApiClient.isConnected()) {
				LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationListener.getLocationListener());
			}
			locationListeners.remove(tag);
		}
    }

	@Override
	public void scheduleRepeatingLocationUpdates(long minTime, float minDistance, String tag, @LocationPriority boolean highAccuracy) {
        // Same limits as LocationManagerMonitor: minTime 1000 or minDistance 1 throws
        // IllegalArgumentException. Permission is checked only afterwards, inside
        // requestLocationUpdates.
        Preconditions.checkNotNull(tag, "tag is required");
		Preconditions.checkArgument(minTime >= LocationMonitor.MIN_TIME_MILLIS, "min time millis must be at least "
                + LocationMonitor.MIN_TIME_MILLIS);
		Preconditions.checkArgument(minDistance >= LocationMonitor.MIN_DISTANCE_METERS, "min distance meters must be at least "
                + LocationMonitor.MIN_DISTANCE_METERS);
        // A null numUpdates means no update count and no expiration, so the request runs until
        // removed by tag; the boolean result is ignored.
        requestLocationUpdates(highAccuracy, tag, minTime, minDistance, null);
    }

	@Override
	public void scheduleSingleLocationUpdate(@LocationPriority boolean highAccuracy) {
		// Minimum displacement 0, so any fix counts for the single update.
		if (requestLocationUpdates(highAccuracy, SINGLE_LOCATION_UPDATE_TAG,
				SINGLE_REQUEST_INTERVAL, 0f, SINGLE_REQUEST_UPDATE)) {
            // Once sent, the tag is released at once, so another single request can follow; if
            // queued, the entry stays until onConnected sends and removes it, and a second call
            // meanwhile reports already-listening.
            locationListeners.remove(SINGLE_LOCATION_UPDATE_TAG);
        }
    }
	
	/**
	 * Pairs a LocationRequest with its callback; as an inner class the callback reads and writes
	 * the monitor's lastLocation and calls its listener.
	 */
	public class LocationListenerWrapper {

		protected LocationRequest locationRequest;
		/**
		 * Field initializers run before the constructor body, so the listener exists before the
		 * request is built.
		 */
		protected LocationListener locationListener = createLocationListener();

		public LocationListenerWrapper(long interval, long fastestInterval, int priority,
									   float smallestDisplacement, Integer expireAfterMaxResults) {
			locationRequest = createLocationRequest(interval, fastestInterval, priority, expireAfterMaxResults,
					smallestDisplacement);
		}

        protected LocationListener createLocationListener() {
            return location -> {
                // Each delivered fix reaches the listener: as an update when accepted, otherwise
                // as unchanged carrying the previous lastLocation.
                if (LocationUtils.isBetterLocation(location, lastLocation)) {
                    lastLocation = location;
                    listener.onLocationUpdate(lastLocation);
                } else {
                    listener.onLocationUnchanged(lastLocation);
                }
            };
        }

		protected LocationRequest createLocationRequest(long interval, long fastestInterval, int priority,
														Integer expireAfterMaxResults, float smallestDisplacement) {
			LocationRequest locationRequest = new LocationRequest();
			locationRequest.setInterval(interval);
			locationRequest.setFastestInterval(fastestInterval);
			locationRequest.setPriority(priority);
			locationRequest.setSmallestDisplacement(smallestDisplacement);
			// Only the single request passes a count; it also gets a 15,000 ms expiration, the
			// same value as DEFAULT_EXPIRATION_TIME.
			if (expireAfterMaxResults != null) {
				locationRequest.setExpirationDuration(15 * 1000);
				locationRequest.setNumUpdates(expireAfterMaxResults);
			}
			return locationRequest;
		}

		public LocationListener getLocationListener() {
			return locationListener;
		}

		public LocationRequest getLocationRequest() {
			return locationRequest;
		}
	}
}
