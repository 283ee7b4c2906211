/*
 * Dagger factory that builds GetAppClient from three dependencies: an OkHttpClientFactory,
 * OkHttpClientParameters and an EnvironmentConfiguration. create stores the providers, get
 * resolves all three on each call, and newInstance forwards them to the client constructor in that
 * same order.
 */
package com.evtetec.tdstoo.network.okhttpclient.appclient;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetAppClient_Factory implements Factory<GetAppClient> {
  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  private final Provider<OkHttpClientParameters> paramsProvider;

  private final Provider<EnvironmentConfiguration> environmentConfigurationProvider;

  public GetAppClient_Factory(Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkHttpClientParameters> paramsProvider,
      Provider<EnvironmentConfiguration> environmentConfigurationProvider) {
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
    this.paramsProvider = paramsProvider;
    this.environmentConfigurationProvider = environmentConfigurationProvider;
  }

  @Override
  public GetAppClient get() {
    // Fetches the dependencies left to right, matching the constructor's parameter order. A new
    // client is made on every call; whether the three dependencies are reused depends on their
    // providers.
    return newInstance(okHttpClientFactoryProvider.get(), paramsProvider.get(), environmentConfigurationProvider.get());
  }

  public static GetAppClient_Factory create(
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkHttpClientParameters> paramsProvider,
      Provider<EnvironmentConfiguration> environmentConfigurationProvider) {
    return new GetAppClient_Factory(okHttpClientFactoryProvider, paramsProvider, environmentConfigurationProvider);
  }

  /**
   * The argument order here must match the GetAppClient constructor, since the compiler only
   * checks types and these three are distinct.
   */
  public static GetAppClient newInstance(OkHttpClientFactory okHttpClientFactory,
      OkHttpClientParameters params, EnvironmentConfiguration environmentConfiguration) {
    return new GetAppClient(okHttpClientFactory , params, environmentConfiguration);
  }
}
