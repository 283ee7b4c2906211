/*
 * Builds OneIdSessionManager instances for the Dagger graph. The constructor stores three
 * providers. Each get() call takes a value from every provider and passes them to newInstance in
 * constructor order: context, environment configuration, session store. newInstance calls the
 * manager's constructor. create() is the static way to wrap the providers, and newInstance can be
 * called directly when the three dependencies are already at hand.
 */
package com.evtetec.tdstoo.managers.oneid;

import android.content.Context;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.managers.account.SessionValuesStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OneIdSessionManager_Factory implements Factory<OneIdSessionManager> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<EnvironmentConfiguration> environmentConfigurationProvider;

  private final Provider<SessionValuesStore> sessionValuesStoreProvider;

  public OneIdSessionManager_Factory(Provider<Context> applicationContextProvider,
      Provider<EnvironmentConfiguration> environmentConfigurationProvider,
      Provider<SessionValuesStore> sessionValuesStoreProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.environmentConfigurationProvider = environmentConfigurationProvider;
    this.sessionValuesStoreProvider = sessionValuesStoreProvider;
  }

  @Override
  public OneIdSessionManager get() {
    // Nothing is cached here, so each call asks all three providers again and builds a new
    // manager.
    return newInstance(applicationContextProvider.get(), environmentConfigurationProvider.get(), sessionValuesStoreProvider.get());
  }

  public static OneIdSessionManager_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<EnvironmentConfiguration> environmentConfigurationProvider,
      Provider<SessionValuesStore> sessionValuesStoreProvider) {
    return new OneIdSessionManager_Factory(applicationContextProvider, environmentConfigurationProvider, sessionValuesStoreProvider);
  }

  public static OneIdSessionManager newInstance(Context applicationContext,
      EnvironmentConfiguration environmentConfiguration, SessionValuesStore sessionValuesStore) {
    return new OneIdSessionManager(applicationContext, environmentConfiguration, sessionValuesStore);
  }
}
