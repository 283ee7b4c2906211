/*
 * Supplies AuthZClient instances to Dagger by holding one Provider per constructor dependency.
 * get() asks each provider for a value at call time and passes the values to newInstance, which
 * calls the constructor. create is a static shortcut for the factory constructor, and newInstance
 * also lets code build a client from values it already has.
 */
package com.evtetec.tdstoo.network.clients;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.managers.account.SessionValuesStore;
import com.evtetec.tdstoo.network.AuthZAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthZClient_Factory implements Factory<AuthZClient> {
  private final Provider<SessionValuesStore> sessionValuesStoreProvider;

  private final Provider<AuthZAdapter> authZAdapterProvider;

  private final Provider<EnvironmentConfiguration> environmentConfigurationProvider;

  /**
   * Builds a new AuthZClient on every call; its dependencies are shared between clients only if a
   * provider returns the same object each time.
   */
  @Override
  public AuthZClient get() {
    return newInstance(
        sessionValuesStoreProvider.get(),
        authZAdapterProvider.get(),
        environmentConfigurationProvider.get());
  }

  public AuthZClient_Factory(Provider<SessionValuesStore> sessionValuesStoreProvider,
      Provider<AuthZAdapter> authZAdapterProvider,
      Provider<EnvironmentConfiguration> environmentConfigurationProvider) {
    this.sessionValuesStoreProvider = sessionValuesStoreProvider;
    this.authZAdapterProvider = authZAdapterProvider;
    this.environmentConfigurationProvider = environmentConfigurationProvider;
  }

  public static AuthZClient_Factory create(
      Provider<SessionValuesStore> sessionValuesStoreProvider,
      Provider<AuthZAdapter> authZAdapterProvider,
      Provider<EnvironmentConfiguration> environmentConfigurationProvider) {
    return new AuthZClient_Factory(sessionValuesStoreProvider, authZAdapterProvider, environmentConfigurationProvider);
  }

  /**
   * The arguments follow the AuthZClient constructor's order, so any change to that constructor
   * has to be mirrored here and in get().
   */
  public static AuthZClient newInstance(SessionValuesStore sessionValuesStore,
      AuthZAdapter authZAdapter, EnvironmentConfiguration environmentConfiguration) {
    return new AuthZClient(sessionValuesStore, authZAdapter, environmentConfiguration);
  }
}
