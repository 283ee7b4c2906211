/*
 * Supplies AppVersionUtils instances for dependency injection: get reads a ParkAppConfiguration
 * from its provider on each call and passes it to the constructor through newInstance.
 */
package com.evtetec.wdpro.commons.utils;

import com.evtetec.wdpro.commons.ParkAppConfiguration;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppVersionUtils_Factory implements Factory {
  @Override
  public AppVersionUtils get() {
    // The configuration is fetched again on every call, never cached here.
    return newInstance(parkAppConfigurationProvider.get());
  }

  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  public AppVersionUtils_Factory(Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static AppVersionUtils_Factory create(
      Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    return new AppVersionUtils_Factory(parkAppConfigurationProvider);
  }

  public static AppVersionUtils newInstance(ParkAppConfiguration parkAppConfiguration) {
    return new AppVersionUtils(parkAppConfiguration);
  }
}
