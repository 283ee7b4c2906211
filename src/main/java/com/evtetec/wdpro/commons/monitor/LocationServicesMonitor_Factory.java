/*
 * Supplies LocationServicesMonitor instances for Dagger from a Context provider and a listener
 * provider. get reads both and calls the constructor through newInstance; create wraps the
 * providers into a factory. Every get builds a new monitor, and each construction creates its own
 * GoogleApiClient and starts connecting it, so each call begins a separate connection.
 */
package com.evtetec.wdpro.commons.monitor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationServicesMonitor_Factory implements Factory<LocationServicesMonitor> {
  private final Provider<Context> contextProvider;
  private final Provider<LocationMonitor.LocationMonitorListener> listenerProvider;

  public LocationServicesMonitor_Factory(Provider<Context> contextProvider, Provider<LocationMonitor.LocationMonitorListener> listenerProvider) {
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public LocationServicesMonitor get() {
    return newInstance(contextProvider.get(), listenerProvider.get());
  }

  public static LocationServicesMonitor_Factory create(Provider<Context> contextProvider, Provider<LocationMonitor.LocationMonitorListener> listenerProvider) {
    return new LocationServicesMonitor_Factory(contextProvider, listenerProvider);
  }

  /** Proxies {@link LocationServicesMonitor#LocationServicesMonitor(Context, LocationMonitor.LocationMonitorListener)}. */
  public static LocationServicesMonitor newInstance(Context context, LocationMonitor.LocationMonitorListener listener) {
    return new LocationServicesMonitor(context, listener);
  }
}
