/*
 * Creates RemoteConfigManagerImpl objects for injection from a RemoteConfigApiClient provider and
 * a Vendomatic provider. Each get() call pulls both dependencies and constructs a new manager, so
 * any single-instance behaviour must come from the providers or from whatever holds this factory.
 * create() only stores the providers, and newInstance() builds a manager from ready objects.
 */
package com.evtetec.wdpro.commons.config.manager;

import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.commons.config.api.RemoteConfigApiClient;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoteConfigManagerImpl_Factory implements Factory {
  private final Provider<RemoteConfigApiClient> apiClientProvider;

  private final Provider<Vendomatic> vendomaticProvider;

  public RemoteConfigManagerImpl_Factory(
      Provider<RemoteConfigApiClient> apiClientProvider, Provider<Vendomatic> vendomaticProvider) {
    this.apiClientProvider = apiClientProvider;
    this.vendomaticProvider = vendomaticProvider;
  }

  @Override
  public RemoteConfigManagerImpl get() {
    return new RemoteConfigManagerImpl(apiClientProvider.get(), vendomaticProvider.get());
  }

  public static RemoteConfigManagerImpl_Factory create(
      Provider<RemoteConfigApiClient> apiClientProvider, Provider<Vendomatic> vendomaticProvider) {
    return new RemoteConfigManagerImpl_Factory(apiClientProvider, vendomaticProvider);
  }

  /** Proxies {@link RemoteConfigManagerImpl#RemoteConfigManagerImpl(RemoteConfigApiClient, Vendomatic)}. */
  public static RemoteConfigManagerImpl newInstance(
      RemoteConfigApiClient apiClient, Vendomatic vendomatic) {
    return new RemoteConfigManagerImpl(apiClient, vendomatic);
  }
}
