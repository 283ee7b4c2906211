/*
 * Supplies GlueTextUtil instances for dependency injection: get reads LiveConfigurations and a
 * CrashHelper from their providers on each call and passes both to the constructor through
 * newInstance.
 */
package com.evtetec.wdpro.commons.utils;

import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.config.LiveConfigurations;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GlueTextUtil_Factory implements Factory {
  @Override
  public GlueTextUtil get() {
    // Both providers are queried on every call; this factory caches nothing.
    return newInstance(liveConfigurationsProvider.get(), crashHelperProvider.get());
  }

  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public GlueTextUtil_Factory(
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.liveConfigurationsProvider = liveConfigurationsProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static GlueTextUtil_Factory create(
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new GlueTextUtil_Factory(liveConfigurationsProvider, crashHelperProvider);
  }

  /**
   * Builds the utility directly from ready values, bypassing the providers.
   */
  public static GlueTextUtil newInstance(
      LiveConfigurations liveConfigurations, CrashHelper crashHelper) {
    return new GlueTextUtil(liveConfigurations, crashHelper);
  }
}
