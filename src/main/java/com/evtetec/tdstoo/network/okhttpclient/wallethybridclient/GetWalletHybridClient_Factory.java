/*
 * Creates GetWalletHybridClient objects from a SessionValuesStore provider and an
 * OkHttpClientFactory provider. get resolves both, the session store first, and forwards them to
 * newInstance, whose argument order matches the client's constructor.
 */
package com.evtetec.tdstoo.network.okhttpclient.wallethybridclient;

import com.evtetec.tdstoo.managers.account.SessionValuesStore;
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetWalletHybridClient_Factory implements Factory<GetWalletHybridClient> {
  /**
   * Held as a provider so the store is looked up on each get call rather than once when this
   * factory is created.
   */
  private final Provider<SessionValuesStore> sessionValuesStoreProvider;

  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  public GetWalletHybridClient_Factory(
      Provider<SessionValuesStore> sessionValuesStoreProvider,
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider) {
    this.sessionValuesStoreProvider = sessionValuesStoreProvider;
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
  }

  @Override
  public GetWalletHybridClient get() {
    return newInstance(sessionValuesStoreProvider.get(), okHttpClientFactoryProvider.get());
  }

  /**
   * Returns a new factory on each call; the providers are only stored, not read.
   */
  public static GetWalletHybridClient_Factory create(
      Provider<SessionValuesStore> sessionValuesStoreProvider,
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider) {
    return new GetWalletHybridClient_Factory(sessionValuesStoreProvider, okHttpClientFactoryProvider);
  }

  public static GetWalletHybridClient newInstance(SessionValuesStore sessionValuesStore,
      OkHttpClientFactory okHttpClientFactory) {
    return new GetWalletHybridClient(sessionValuesStore, okHttpClientFactory);
  }
}
