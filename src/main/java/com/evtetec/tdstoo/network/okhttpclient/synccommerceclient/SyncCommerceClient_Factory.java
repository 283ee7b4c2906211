/*
 * Supplies SyncCommerceClient objects: get reads the OkHttpClientFactory and DRTSessionCountDown
 * providers in that order and hands the results to newInstance, which invokes the constructor with
 * the same argument order.
 */
package com.evtetec.tdstoo.network.okhttpclient.synccommerceclient;

import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;
import com.evtetec.tdstoo.network.utils.DRTSessionCountDown;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SyncCommerceClient_Factory implements Factory<SyncCommerceClient> {
  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  private final Provider<DRTSessionCountDown> drtSessionCountDownProvider;

  public SyncCommerceClient_Factory(Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<DRTSessionCountDown> drtSessionCountDownProvider) {
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
    this.drtSessionCountDownProvider = drtSessionCountDownProvider;
  }

  @Override
  public SyncCommerceClient get() {
    // Each call constructs a new client; this class keeps no client instance between calls.
    return newInstance(okHttpClientFactoryProvider.get(), drtSessionCountDownProvider.get());
  }

  /**
   * Wraps the two providers without reading them; nothing is resolved until get runs.
   */
  public static SyncCommerceClient_Factory create(Provider<OkHttpClientFactory> okHttpClientFactoryProvider,
      Provider<DRTSessionCountDown> drtSessionCountDownProvider) {
    return new SyncCommerceClient_Factory(okHttpClientFactoryProvider, drtSessionCountDownProvider);
  }

  /**
   * Usable without providers, for example when both dependencies are already at hand.
   */
  public static SyncCommerceClient newInstance(OkHttpClientFactory okHttpClientFactory,
      DRTSessionCountDown drtSessionCountDown) {
    return new SyncCommerceClient(okHttpClientFactory, drtSessionCountDown);
  }
}
