/*
 * Dagger factory that produces GetCommerceAddressClient instances from an OkHttpClientFactory and
 * OkHttpClientParameters. create wraps the two providers. get resolves them and passes the results
 * to newInstance, which performs the construction.
 */
package com.evtetec.tdstoo.network.okhttpclient.addressclient;

import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetCommerceAddressClient_Factory implements Factory<GetCommerceAddressClient> {
  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  private final Provider<OkHttpClientParameters> paramsProvider;

  public GetCommerceAddressClient_Factory(Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkHttpClientParameters> paramsProvider) {
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public GetCommerceAddressClient get() {
    // Nothing is cached, so every call yields a separate client; the dependencies are fetched in
    // constructor order.
    return newInstance(okHttpClientFactoryProvider.get(), paramsProvider.get());
  }

  public static GetCommerceAddressClient_Factory create(
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkHttpClientParameters> paramsProvider) {
    return new GetCommerceAddressClient_Factory(okHttpClientFactoryProvider, paramsProvider);
  }

  /**
   * Static so the client can be built from plain objects without wrapping them in providers.
   */
  public static GetCommerceAddressClient newInstance(OkHttpClientFactory okHttpClientFactory,
      OkHttpClientParameters params) {
    return new GetCommerceAddressClient(okHttpClientFactory , params);
  }
}
