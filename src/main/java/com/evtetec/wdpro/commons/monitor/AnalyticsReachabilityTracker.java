/*
 * Reports network reachability and device location to analytics. After startTracking registers the
 * tracker on the bus and starts the reachability monitor, each reachability event becomes an
 * analytics call. trackNetworkAndLocationInfo instead asks for one location fix, and a
 * self-removing listener reports the current active network when any location outcome arrives.
 * Both paths end in handleNetworkReachabilityChange, which reads and updates the shared
 * previousEvent so each report also carries the prior status.
 */
package com.evtetec.wdpro.commons.monitor;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AnalyticsReachabilityTracker {
    private final AnalyticsHelper analyticsHelper;
    private final Bus bus;
    private final Context context;
    private final OnSingleLocationUpdateListener locationListener;
    private final LocationMonitor locationMonitor;
    /**
     * Null before the first report, so that report sends "Unreachable" as previous.reachability.
     */
    private NetworkInfo previousEvent;
    private final ReachabilityMonitor reachabilityMonitor;
    /**
     * getAndSet makes bus registration and monitor start or stop happen once per transition
     * between running and stopped.
     */
    private final AtomicBoolean isRunning = new AtomicBoolean(false);

    /**
     * One-shot bus subscriber, registered per location request and removed on the first of its
     * three location outcomes.
     */
    private class OnSingleLocationUpdateListener {
        private AtomicBoolean registered = new AtomicBoolean(false);

        private void locationEventAction() {
            // getAndSet(false) lets only the first event unregister, which keeps register and
            // unregister paired if events arrive twice.
            if (AnalyticsReachabilityTracker.this.locationListener.registered.getAndSet(false)) {
                AnalyticsReachabilityTracker.this.bus.unregister(AnalyticsReachabilityTracker.this.locationListener);
            }
            // "connectivity" names the ConnectivityManager service, and the active network is read
            // at event time rather than taken from the event.
            AnalyticsReachabilityTracker.this.handleNetworkReachabilityChange(((ConnectivityManager) AnalyticsReachabilityTracker.this.context.getSystemService("connectivity")).getActiveNetworkInfo());
        }

        @Subscribe
        public void onLocationUnchangedEvent(LocationMonitorEventListener.LocationUnchangedEvent locationUnchangedEvent) {
            locationEventAction();
        }

        @Subscribe
        public void onLocationUpdateEvent(LocationMonitorEventListener.LocationUpdateEvent locationUpdateEvent) {
            locationEventAction();
        }

        @Subscribe
        public void onNoLocationEvent(LocationMonitorEventListener.LocationNoProviderEvent locationNoProviderEvent) {
            locationEventAction();
        }
    }

    @Inject
    public AnalyticsReachabilityTracker(Context context, Bus bus, ReachabilityMonitor reachabilityMonitor, LocationMonitor locationMonitor, AnalyticsHelper analyticsHelper) {
        this.context = context;
        this.locationMonitor = locationMonitor;
        this.analyticsHelper = analyticsHelper;
        this.reachabilityMonitor = reachabilityMonitor;
        this.bus = bus;
        this.locationListener = new OnSingleLocationUpdateListener();
    }

    private String getConnectionStatus(NetworkInfo networkInfo) {
        // Null or disconnected gives "Unreachable", a connected TYPE_WIFI network gives "WiFi",
        // and any other connected type gives "Phone Carrier".
        return (networkInfo == null || !networkInfo.isConnected()) ? "Unreachable" : networkInfo.getType() == ConnectivityManager.TYPE_WIFI ? "WiFi" : "Phone Carrier";
    }

    private void handleNetworkReachabilityChange(NetworkInfo networkInfo) {
        Location lastKnownLocation = this.locationMonitor.getLastKnownLocation(true);
        // The returned map is cast to HashMap and then written into, so getDefaultContext must
        // hand back a mutable HashMap.
        Map<String, String> defaultContext = (HashMap<String, String>) this.analyticsHelper.getDefaultContext();
        defaultContext.put("previous.reachability", getConnectionStatus(this.previousEvent));
        // Latitude and longitude are added only when a last known location exists, but
        // trackLocation still receives the location even when it is null.
        if (lastKnownLocation != null) {
            defaultContext.put("lat", String.valueOf(lastKnownLocation.getLatitude()));
            defaultContext.put("long", String.valueOf(lastKnownLocation.getLongitude()));
        }
        // A connected Wi-Fi network after no network gives connectivity "1", reachability "WiFi"
        // and previous.reachability "Unreachable".
        defaultContext.put("connectivity", (networkInfo == null || !networkInfo.isConnected()) ? "0" : "1");
        defaultContext.put("reachability", getConnectionStatus(networkInfo));
        this.analyticsHelper.trackLocation(lastKnownLocation, defaultContext);
        // Stored after tracking, so the next report states this one as its previous status.
        this.previousEvent = networkInfo;
    }

    public void trackNetworkAndLocationInfo() {
        trackNetworkAndLocationInfo(false);
    }

    public void trackNetworkAndLocationInfo(boolean z) {
        // Registration happens only if the listener is not already registered, so repeated calls
        // before a location outcome share one subscription.
        if (!this.locationListener.registered.getAndSet(true)) {
            this.bus.register(this.locationListener);
        }
        this.locationMonitor.scheduleSingleLocationUpdate(z);
    }

    @Subscribe
    public void onNetworkReachabilityEvent(ReachabilityMonitor.NetworkReachabilityEvent networkReachabilityEvent) {
        // Events without a change event are ignored, and previousEvent is left as it was.
        if (networkReachabilityEvent.getChangeEvent() != null) {
            handleNetworkReachabilityChange(networkReachabilityEvent.getChangeEvent().getActiveNetworkInfo());
        }
    }

    public void startTracking() {
        if (!this.isRunning.getAndSet(true)) {
            this.bus.register(this);
            this.reachabilityMonitor.startMonitor();
        }
    }

    public void stopTracking() {
        if (this.isRunning.getAndSet(false)) {
            this.bus.unregister(this);
            this.reachabilityMonitor.stopMonitor();
        }
    }
}
