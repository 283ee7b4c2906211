/*
 * Dagger factory for GetCommerceGoogleClient built from an OkHttpClientFactory,
 * OkHttpClientParameters and a DRTSessionCountDown. create keeps the three providers. get resolves
 * them in constructor order and passes them to newInstance, so each call constructs a separate
 * client object.
 */
package com.evtetec.tdstoo.network.okhttpclient.googleclient;

import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;
import com.evtetec.tdstoo.network.utils.DRTSessionCountDown;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetCommerceGoogleClient_Factory implements Factory<GetCommerceGoogleClient> {
  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  private final Provider<OkHttpClientParameters> paramsProvider;

  private final Provider<DRTSessionCountDown> drtSessionCountDownProvider;

  public GetCommerceGoogleClient_Factory(Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkHttpClientParameters> paramsProvider,
      Provider<DRTSessionCountDown> drtSessionCountDownProvider) {
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
    this.paramsProvider = paramsProvider;
    this.drtSessionCountDownProvider = drtSessionCountDownProvider;
  }

  @Override
  public GetCommerceGoogleClient get() {
    // Every call resolves all three providers again. The countdown object a client receives is
    // only shared across clients when its provider returns the same instance.
    return newInstance(okHttpClientFactoryProvider.get(), paramsProvider.get(), drtSessionCountDownProvider.get());
  }

  public static GetCommerceGoogleClient_Factory create(
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkHttpClientParameters> paramsProvider,
      Provider<DRTSessionCountDown> drtSessionCountDownProvider) {
    return new GetCommerceGoogleClient_Factory(okHttpClientFactoryProvider, paramsProvider, drtSessionCountDownProvider);
  }

  /**
   * The arguments must stay in constructor order: client factory, parameters, then countdown.
   */
  public static GetCommerceGoogleClient newInstance(OkHttpClientFactory okHttpClientFactory,
      OkHttpClientParameters params, DRTSessionCountDown drtSessionCountDown) {
    return new GetCommerceGoogleClient(okHttpClientFactory , params, drtSessionCountDown);
  }
}
