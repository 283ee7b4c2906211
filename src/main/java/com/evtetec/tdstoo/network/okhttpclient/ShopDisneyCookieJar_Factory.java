/*
 * Dagger factory that builds the cookie jar from a session value store and an environment
 * configuration. create wraps the two providers once. Each get pulls both dependencies from them
 * and hands them to newInstance, which callers already holding both objects can also call
 * directly.
 */
package com.evtetec.tdstoo.network.okhttpclient;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.managers.account.SessionValuesStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ShopDisneyCookieJar_Factory implements Factory<ShopDisneyCookieJar> {
  private final Provider<SessionValuesStore> sessionValuesStoreProvider;

  private final Provider<EnvironmentConfiguration> environmentConfigurationProvider;

  public ShopDisneyCookieJar_Factory(Provider<SessionValuesStore> sessionValuesStoreProvider,
      Provider<EnvironmentConfiguration> environmentConfigurationProvider) {
    this.sessionValuesStoreProvider = sessionValuesStoreProvider;
    this.environmentConfigurationProvider = environmentConfigurationProvider;
  }

  @Override
  public ShopDisneyCookieJar get() {
    // Queries the providers anew on every call, so whether the store and configuration are shared
    // depends on how those providers are scoped, not on this factory. The store is fetched before
    // the configuration.
    return newInstance(sessionValuesStoreProvider.get(), environmentConfigurationProvider.get());
  }

  public static ShopDisneyCookieJar_Factory create(
      Provider<SessionValuesStore> sessionValuesStoreProvider,
      Provider<EnvironmentConfiguration> environmentConfigurationProvider) {
    return new ShopDisneyCookieJar_Factory(sessionValuesStoreProvider, environmentConfigurationProvider);
  }

  /**
   * Always constructs a fresh jar; nothing is cached here.
   */
  public static ShopDisneyCookieJar newInstance(SessionValuesStore sessionValuesStore,
      EnvironmentConfiguration environmentConfiguration) {
    return new ShopDisneyCookieJar(sessionValuesStore , environmentConfiguration);
  }
}
