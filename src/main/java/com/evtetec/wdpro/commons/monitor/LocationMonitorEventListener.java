/*
 * Turns LocationMonitor callbacks into events posted on an Otto Bus, so subscribers get location
 * news without holding the monitor. Each callback wraps its data in a small event class; the
 * no-provider and already-listening events carry no data, and onConnected posts nothing at all.
 */
package com.evtetec.wdpro.commons.monitor;

import android.location.Location;

import com.squareup.otto.Bus;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocationMonitorEventListener implements LocationMonitor.LocationMonitorListener {

	private Bus bus;

	@Inject
	public LocationMonitorEventListener(Bus bus) {
		this.bus = bus;
	}

	@Override
	public void onLocationUpdate(Location location) {
		// The event holds the given Location object itself, so subscribers see the same instance
		// the monitor keeps as its last location.
		bus.post(new LocationUpdateEvent(location));
	}

	public static class LocationUpdateEvent {

		private final Location location;

		public LocationUpdateEvent(Location location) {
			this.location = location;
		}

		public Location getLocation() {
			return location;
		}
	}

	@Override
	public void onLocationUnchanged(Location location) {
		bus.post(new LocationUnchangedEvent(location));
	}

	@Override
	public void onConnected() {

	}

	public static class LocationUnchangedEvent {

		private final Location location;

		public LocationUnchangedEvent(Location location) {
			this.location = location;
		}

		public Location getLocation() {
			return location;
		}
	}

	@Override
	public void onNoLocationProvider() {
		bus.post(new LocationNoProviderEvent());
	}

	@Override
	public void onLocationAlreadyListening() {
		bus.post(new LocationAlreadyListeningEvent());
	}

	public static class LocationNoProviderEvent {

	}

	public static class LocationAlreadyListeningEvent {

	}

}
