/*
 * Dagger factory for GetFacadeAppClient: create keeps an OkHttpClientFactory provider and a
 * parameters provider. get resolves both and passes them to newInstance, which constructs the
 * client.
 */
package com.evtetec.tdstoo.network.okhttpclient.appclient;

import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetFacadeAppClient_Factory implements Factory<GetFacadeAppClient> {
  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  private final Provider<OkHttpClientParameters> paramsProvider;

  public GetFacadeAppClient_Factory(Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkHttpClientParameters> paramsProvider) {
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public GetFacadeAppClient get() {
    // Each call builds a separate client, because no instance is held by this factory.
    return newInstance(okHttpClientFactoryProvider.get(), paramsProvider.get());
  }

  public static GetFacadeAppClient_Factory create(
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkHttpClientParameters> paramsProvider) {
    return new GetFacadeAppClient_Factory(okHttpClientFactoryProvider, paramsProvider);
  }

  /**
   * Usable directly when both dependencies are already available, bypassing providers entirely.
   */
  public static GetFacadeAppClient newInstance(OkHttpClientFactory okHttpClientFactory,
      OkHttpClientParameters params) {
    return new GetFacadeAppClient(okHttpClientFactory , params);
  }
}
