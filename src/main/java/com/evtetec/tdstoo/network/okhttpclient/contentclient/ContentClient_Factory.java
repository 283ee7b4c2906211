/*
 * Dagger factory for ContentClient that combines an OkHttpClientFactory, OkHttpClientParameters
 * and a DRTSessionCountDown. create captures the three providers. Each get resolves them in
 * constructor order and passes them to newInstance, so every call yields a new client.
 */
package com.evtetec.tdstoo.network.okhttpclient.contentclient;

import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;
import com.evtetec.tdstoo.network.utils.DRTSessionCountDown;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContentClient_Factory implements Factory<ContentClient> {
  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  private final Provider<OkHttpClientParameters> paramsProvider;

  private final Provider<DRTSessionCountDown> drtSessionCountDownProvider;

  public ContentClient_Factory(Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkHttpClientParameters> paramsProvider,
      Provider<DRTSessionCountDown> drtSessionCountDownProvider) {
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
    this.paramsProvider = paramsProvider;
    this.drtSessionCountDownProvider = drtSessionCountDownProvider;
  }

  @Override
  public ContentClient get() {
    // The DRTSessionCountDown is fetched last. If its provider returns a shared instance, clients
    // built here see the same countdown state.
    return newInstance(okHttpClientFactoryProvider.get(), paramsProvider.get(), drtSessionCountDownProvider.get());
  }

  public static ContentClient_Factory create(
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<OkHttpClientParameters> paramsProvider,
      Provider<DRTSessionCountDown> drtSessionCountDownProvider) {
    return new ContentClient_Factory(okHttpClientFactoryProvider, paramsProvider, drtSessionCountDownProvider);
  }

  /**
   * The parameter order must follow the ContentClient constructor: client factory, parameters,
   * then countdown.
   */
  public static ContentClient newInstance(OkHttpClientFactory okHttpClientFactory,
      OkHttpClientParameters params, DRTSessionCountDown drtSessionCountDown) {
    return new ContentClient(okHttpClientFactory , params, drtSessionCountDown);
  }
}
