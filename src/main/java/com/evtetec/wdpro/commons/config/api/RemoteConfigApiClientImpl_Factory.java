/*
 * Builds RemoteConfigApiClientImpl instances for injection from a RemoteConfigEnvironment provider
 * and an OAuthApiClient provider. get() asks both providers on every call and constructs a new
 * client, so having one shared client depends on caching outside this class. create() and
 * newInstance() are static entry points: the first wraps providers for wiring code, and the second
 * builds directly from ready objects.
 */
package com.evtetec.wdpro.commons.config.api;

import com.evtetec.wdpro.commons.config.model.RemoteConfigEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoteConfigApiClientImpl_Factory implements Factory {
  private final Provider<RemoteConfigEnvironment> vendomaticEnvironmentProvider;

  private final Provider<OAuthApiClient> oAuthApiClientProvider;

  public RemoteConfigApiClientImpl_Factory(
      Provider<RemoteConfigEnvironment> vendomaticEnvironmentProvider,
      Provider<OAuthApiClient> oAuthApiClientProvider) {
    this.vendomaticEnvironmentProvider = vendomaticEnvironmentProvider;
    this.oAuthApiClientProvider = oAuthApiClientProvider;
  }

  @Override
  public RemoteConfigApiClientImpl get() {
    return new RemoteConfigApiClientImpl(
        vendomaticEnvironmentProvider.get(), oAuthApiClientProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get() runs.
   */
  public static RemoteConfigApiClientImpl_Factory create(
      Provider<RemoteConfigEnvironment> vendomaticEnvironmentProvider,
      Provider<OAuthApiClient> oAuthApiClientProvider) {
    return new RemoteConfigApiClientImpl_Factory(
        vendomaticEnvironmentProvider, oAuthApiClientProvider);
  }

  /**
   * Proxies {@link RemoteConfigApiClientImpl#RemoteConfigApiClientImpl(RemoteConfigEnvironment,
   * OAuthApiClient)}.
   */
  public static RemoteConfigApiClientImpl newInstance(
      RemoteConfigEnvironment vendomaticEnvironment, OAuthApiClient oAuthApiClient) {
    return new RemoteConfigApiClientImpl(vendomaticEnvironment, oAuthApiClient);
  }
}
