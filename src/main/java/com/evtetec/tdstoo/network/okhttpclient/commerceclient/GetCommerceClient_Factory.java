/*
 * Dagger factory for GetCommerceClient that stores providers for an OkHttpClientFactory and
 * OkHttpClientParameters. get resolves them and delegates to newInstance, which calls the
 * two-argument constructor.
 */
package com.evtetec.tdstoo.network.okhttpclient.commerceclient;

import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetCommerceClient_Factory implements Factory<GetCommerceClient> {
  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  private final Provider<OkHttpClientParameters> paramsProvider;

  public GetCommerceClient_Factory(Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkHttpClientParameters> paramsProvider) {
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public GetCommerceClient get() {
    // Resolves both providers on every call and returns a new client each time; this factory
    // caches nothing.
    return newInstance(okHttpClientFactoryProvider.get(), paramsProvider.get());
  }

  public static GetCommerceClient_Factory create(
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkHttpClientParameters> paramsProvider) {
    return new GetCommerceClient_Factory(okHttpClientFactoryProvider, paramsProvider);
  }

  /**
   * Static entry point that builds the client from ready objects without providers.
   */
  public static GetCommerceClient newInstance(OkHttpClientFactory okHttpClientFactory,
      OkHttpClientParameters params) {
    return new GetCommerceClient(okHttpClientFactory , params);
  }
}
