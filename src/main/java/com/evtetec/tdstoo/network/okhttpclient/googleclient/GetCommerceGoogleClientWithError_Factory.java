/*
 * Dagger factory for GetCommerceGoogleClientWithError that takes an OkHttpClientFactory,
 * OkHttpClientParameters and a DRTSessionCountDown. create stores three providers. get resolves
 * them each time it runs and hands them to newInstance, which calls the three-argument
 * constructor. Its wiring matches the GetCommerceGoogleClient factory, differing only in the class
 * it constructs.
 */
package com.evtetec.tdstoo.network.okhttpclient.googleclient;

import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;
import com.evtetec.tdstoo.network.utils.DRTSessionCountDown;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetCommerceGoogleClientWithError_Factory implements Factory<GetCommerceGoogleClientWithError> {
  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  private final Provider<OkHttpClientParameters> paramsProvider;

  private final Provider<DRTSessionCountDown> drtSessionCountDownProvider;

  public GetCommerceGoogleClientWithError_Factory(
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkHttpClientParameters> paramsProvider,
      Provider<DRTSessionCountDown> drtSessionCountDownProvider) {
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
    this.paramsProvider = paramsProvider;
    this.drtSessionCountDownProvider = drtSessionCountDownProvider;
  }

  @Override
  public GetCommerceGoogleClientWithError get() {
    // Returns a new client on every call, because this factory holds no instance. Any sharing of
    // the three dependencies comes only from their providers.
    return newInstance(okHttpClientFactoryProvider.get(), paramsProvider.get(), drtSessionCountDownProvider.get());
  }

  public static GetCommerceGoogleClientWithError_Factory create(
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkHttpClientParameters> paramsProvider,
      Provider<DRTSessionCountDown> drtSessionCountDownProvider) {
    return new GetCommerceGoogleClientWithError_Factory(okHttpClientFactoryProvider, paramsProvider, drtSessionCountDownProvider);
  }

  /**
   * Static so callers holding all three objects can construct the client without wrapping them in
   * providers.
   */
  public static GetCommerceGoogleClientWithError newInstance(OkHttpClientFactory okHttpClientFactory,
      OkHttpClientParameters params, DRTSessionCountDown drtSessionCountDown) {
    return new GetCommerceGoogleClientWithError(okHttpClientFactory , params, drtSessionCountDown);
  }
}
