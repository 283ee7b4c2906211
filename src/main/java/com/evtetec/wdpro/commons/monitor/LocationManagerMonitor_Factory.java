/*
 * Builds LocationManagerMonitor instances for Dagger from three injected providers. get reads a
 * Context, a listener and a LocationManager from the providers and passes them to newInstance,
 * which calls the constructor directly; create is the static way to wire the providers in. Nothing
 * here caches the result, so each get call makes a new monitor, and each constructor run may start
 * a location request.
 */
package com.evtetec.wdpro.commons.monitor;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationManagerMonitor_Factory implements Factory<LocationManagerMonitor> {
  private final Provider<Context> contextProvider;
  private final Provider<LocationMonitor.LocationMonitorListener> listenerProvider;
  private final Provider<LocationManager> mgrProvider;

  public LocationManagerMonitor_Factory(Provider<Context> contextProvider, Provider<LocationMonitor.LocationMonitorListener> listenerProvider, Provider<LocationManager> mgrProvider) {
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
    this.mgrProvider = mgrProvider;
  }

  @Override
  public LocationManagerMonitor get() {
    // Providers are read in constructor parameter order, and the constructor throws on a null from
    // any of them.
    return newInstance(contextProvider.get(), listenerProvider.get(), mgrProvider.get());
  }

  public static LocationManagerMonitor_Factory create(Provider<Context> contextProvider, Provider<LocationMonitor.LocationMonitorListener> listenerProvider, Provider<LocationManager> mgrProvider) {
    return new LocationManagerMonitor_Factory(contextProvider, listenerProvider, mgrProvider);
  }

  /** Proxies {@link LocationManagerMonitor#LocationManagerMonitor(Context, LocationMonitor.LocationMonitorListener, LocationManager)}. */
  public static LocationManagerMonitor newInstance(Context context, LocationMonitor.LocationMonitorListener listener, LocationManager mgr) {
    return new LocationManagerMonitor(context, listener, mgr);
  }
}
