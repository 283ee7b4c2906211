/*
 * Dagger factory for AnalyticsReachabilityTracker that holds one provider per constructor argument
 * and resolves all five whenever get() is called.
 */
package com.evtetec.wdpro.commons.monitor;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnalyticsReachabilityTracker_Factory implements Factory {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<Bus> busProvider;
    private final Provider<Context> contextProvider;
    private final Provider<LocationMonitor> locationMonitorProvider;
    private final Provider<ReachabilityMonitor> reachabilityMonitorProvider;

    /**
     * The parameter order matches the tracker's constructor (context, bus, reachability monitor,
     * location monitor, analytics helper), not the order in which the fields are declared.
     */
    public AnalyticsReachabilityTracker_Factory(Provider<Context> provider, Provider<Bus> provider2, Provider<ReachabilityMonitor> provider3, Provider<LocationMonitor> provider4, Provider<AnalyticsHelper> provider5) {
        this.contextProvider = provider;
        this.busProvider = provider2;
        this.reachabilityMonitorProvider = provider3;
        this.locationMonitorProvider = provider4;
        this.analyticsHelperProvider = provider5;
    }

    public static AnalyticsReachabilityTracker_Factory create(Provider<Context> provider, Provider<Bus> provider2, Provider<ReachabilityMonitor> provider3, Provider<LocationMonitor> provider4, Provider<AnalyticsHelper> provider5) {
        return new AnalyticsReachabilityTracker_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Builds the tracker from values the caller already holds, without touching the providers.
     */
    public static AnalyticsReachabilityTracker newInstance(Context context, Bus bus, ReachabilityMonitor reachabilityMonitor, LocationMonitor locationMonitor, AnalyticsHelper analyticsHelper) {
        return new AnalyticsReachabilityTracker(context, bus, reachabilityMonitor, locationMonitor, analyticsHelper);
    }

    @Override
    public AnalyticsReachabilityTracker get() {
        // The providers are read in constructor-argument order and a new tracker is built on every
        // call; this factory keeps no instance itself, even though the tracker class is marked
        // @Singleton.
        return newInstance(this.contextProvider.get(), this.busProvider.get(), this.reachabilityMonitorProvider.get(), this.locationMonitorProvider.get(), this.analyticsHelperProvider.get());
    }
}
