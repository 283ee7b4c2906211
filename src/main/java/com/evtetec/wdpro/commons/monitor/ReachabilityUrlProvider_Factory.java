/*
 * Supplies ReachabilityUrlProvider instances for dependency injection: get reads an optional URL
 * config and a CommonsEnvironment from its providers on each call and hands both to the
 * constructor via newInstance.
 */
package com.evtetec.wdpro.commons.monitor;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.settings.ReachabilityUrlSecretConfig;
import com.google.common.base.Optional;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReachabilityUrlProvider_Factory implements Factory {
  @Override
  public ReachabilityUrlProvider get() {
    // Both providers are queried on every call; the Optional config is passed on as is, even when
    // absent.
    return newInstance(configProvider.get(), commonsEnvironmentProvider.get());
  }

  /**
   * Guava Optional, so the config may be absent without being null.
   */
  private final Provider<Optional<ReachabilityUrlSecretConfig>> configProvider;

  private final Provider<CommonsEnvironment> commonsEnvironmentProvider;

  public ReachabilityUrlProvider_Factory(
      Provider<Optional<ReachabilityUrlSecretConfig>> configProvider, Provider<CommonsEnvironment> commonsEnvironmentProvider) {
    this.configProvider = configProvider;
    this.commonsEnvironmentProvider = commonsEnvironmentProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ReachabilityUrlProvider_Factory create(Provider<Optional<ReachabilityUrlSecretConfig>> configProvider, Provider<CommonsEnvironment> commonsEnvironmentProvider) {
    return new ReachabilityUrlProvider_Factory(configProvider, commonsEnvironmentProvider);
  }

  /**
   * Builds the provider directly from ready values, bypassing the providers.
   */
  public static ReachabilityUrlProvider newInstance(
      Optional<ReachabilityUrlSecretConfig> config, CommonsEnvironment commonsEnvironment) {
    return new ReachabilityUrlProvider(config, commonsEnvironment);
  }
}
