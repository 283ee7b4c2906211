/*
 * Builds GetOcapiClient objects for dependency injection: get pulls an OkHttpClientFactory and
 * OkHttpClientParameters from the two providers and passes them to newInstance, which calls the
 * client constructor.
 */
package com.evtetec.tdstoo.network.okhttpclient.ocapiclient;

import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetOcapiClient_Factory implements Factory<GetOcapiClient> {
  /**
   * The providers are read on each get call, never in the constructor, so each client receives
   * whatever the providers return at that moment.
   */
  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  private final Provider<OkHttpClientParameters> paramsProvider;

  public GetOcapiClient_Factory(Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkHttpClientParameters> paramsProvider) {
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public GetOcapiClient get() {
    return newInstance(okHttpClientFactoryProvider.get(), paramsProvider.get());
  }

  public static GetOcapiClient_Factory create(Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkHttpClientParameters> paramsProvider) {
    return new GetOcapiClient_Factory(okHttpClientFactoryProvider, paramsProvider);
  }

  /**
   * Skips the providers; callers pass both dependencies directly.
   */
  public static GetOcapiClient newInstance(OkHttpClientFactory okHttpClientFactory,
      OkHttpClientParameters params) {
    return new GetOcapiClient(okHttpClientFactory, params);
  }
}
