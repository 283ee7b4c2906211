/*
 * Dagger factory for FakeLocationManager, which is built from a Context and a LocationMonitor
 * listener, each taken from its own provider.
 */
package com.evtetec.wdpro.commons.monitor;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FakeLocationManager_Factory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<LocationMonitor.LocationMonitorListener> listenerProvider;

    public FakeLocationManager_Factory(Provider<Context> provider, Provider<LocationMonitor.LocationMonitorListener> provider2) {
        this.contextProvider = provider;
        this.listenerProvider = provider2;
    }

    public static FakeLocationManager_Factory create(Provider<Context> provider, Provider<LocationMonitor.LocationMonitorListener> provider2) {
        return new FakeLocationManager_Factory(provider, provider2);
    }

    /**
     * Builds the manager from values the caller already holds, with no providers involved.
     */
    public static FakeLocationManager newInstance(Context context, LocationMonitor.LocationMonitorListener locationMonitorListener) {
        return new FakeLocationManager(context, locationMonitorListener);
    }

    @Override
    public FakeLocationManager get() {
        // The context is fetched before the listener, and each call makes a new manager from fresh
        // provider values.
        return newInstance(this.contextProvider.get(), this.listenerProvider.get());
    }
}
