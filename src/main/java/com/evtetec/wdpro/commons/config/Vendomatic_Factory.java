/*
 * Dagger factory that builds Vendomatic from a Context, a ParkAppConfiguration and
 * AppVersionUtils. On each call, get resolves the three stored providers in that order and passes
 * the values to newInstance, which calls the Vendomatic constructor. create wraps the factory's
 * constructor as a static method.
 */
package com.evtetec.wdpro.commons.config;

import android.content.Context;

import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.utils.AppVersionUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class Vendomatic_Factory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  private final Provider<AppVersionUtils> appVersionUtilsProvider;

  /**
   * Holds the providers without resolving them, so no dependency is created until get runs.
   */
  public Vendomatic_Factory(Provider<Context> contextProvider,
                            Provider<ParkAppConfiguration> parkAppConfigurationProvider,
                            Provider<AppVersionUtils> appVersionUtilsProvider) {
    this.contextProvider = contextProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
  }

  @Override
  public Vendomatic get() {
    // A new Vendomatic is built on every call, and the factory caches nothing.
    return newInstance(contextProvider.get(), parkAppConfigurationProvider.get(), appVersionUtilsProvider.get());
  }

  public static Vendomatic_Factory create(Provider<Context> contextProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider, Provider<AppVersionUtils> appVersionUtilsProvider) {
    return new Vendomatic_Factory(contextProvider, parkAppConfigurationProvider, appVersionUtilsProvider);
  }

  /**
   * Usable on its own when the three dependencies are already resolved. The argument order matches
   * the Vendomatic constructor.
   */
  public static Vendomatic newInstance(Context context,
      ParkAppConfiguration parkAppConfiguration, AppVersionUtils appVersionUtils) {
    return new Vendomatic(context, parkAppConfiguration, appVersionUtils);
  }
}
