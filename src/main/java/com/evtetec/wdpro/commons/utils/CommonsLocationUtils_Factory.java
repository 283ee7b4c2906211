/*
 * Supplies CommonsLocationUtils instances for dependency injection: get reads a LocationMonitor
 * and a CommonsMapConfiguration from their providers on each call and passes both, in that order,
 * to the constructor through newInstance.
 */
package com.evtetec.wdpro.commons.utils;

import com.evtetec.wdpro.commons.CommonsMapConfiguration;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CommonsLocationUtils_Factory implements Factory {
  @Override
  public CommonsLocationUtils get() {
    // Both providers are queried on every call; this factory caches nothing.
    return newInstance(locationMonitorProvider.get(), mapConfigurationProvider.get());
  }

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<CommonsMapConfiguration> mapConfigurationProvider;

  public CommonsLocationUtils_Factory(
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<CommonsMapConfiguration> mapConfigurationProvider) {
    this.locationMonitorProvider = locationMonitorProvider;
    this.mapConfigurationProvider = mapConfigurationProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static CommonsLocationUtils_Factory create(
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<CommonsMapConfiguration> mapConfigurationProvider) {
    return new CommonsLocationUtils_Factory(locationMonitorProvider, mapConfigurationProvider);
  }

  /**
   * Builds the utility directly from ready values, bypassing the providers.
   */
  public static CommonsLocationUtils newInstance(
      LocationMonitor locationMonitor, CommonsMapConfiguration mapConfiguration) {
    return new CommonsLocationUtils(locationMonitor, mapConfiguration);
  }
}
