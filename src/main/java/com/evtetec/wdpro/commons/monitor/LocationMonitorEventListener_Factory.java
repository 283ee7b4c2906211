/*
 * Supplies LocationMonitorEventListener instances for Dagger. get reads a Bus from the injected
 * provider and hands it to newInstance, which calls the constructor; create wraps a provider into
 * a factory. Each get makes a new listener.
 */
package com.evtetec.wdpro.commons.monitor;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationMonitorEventListener_Factory implements Factory<LocationMonitorEventListener> {
  private final Provider<Bus> busProvider;

  public LocationMonitorEventListener_Factory(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public LocationMonitorEventListener get() {
    return newInstance(busProvider.get());
  }

  public static LocationMonitorEventListener_Factory create(Provider<Bus> busProvider) {
    return new LocationMonitorEventListener_Factory(busProvider);
  }

  /** Proxies {@link LocationMonitorEventListener#LocationMonitorEventListener(Bus)}. */
  public static LocationMonitorEventListener newInstance(Bus bus) {
    return new LocationMonitorEventListener(bus);
  }
}
