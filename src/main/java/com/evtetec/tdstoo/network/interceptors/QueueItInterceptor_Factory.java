/*
 * Implements Dagger's Factory for QueueItInterceptor: create wraps a SessionValuesStore provider,
 * and newInstance builds an interceptor directly from a store without any provider.
 */
package com.evtetec.tdstoo.network.interceptors;

import com.evtetec.tdstoo.managers.account.SessionValuesStore;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() builds a new QueueItInterceptor from the provider's current value. Nothing is cached.
 */
public final class QueueItInterceptor_Factory implements Factory<QueueItInterceptor> {
  private final Provider<SessionValuesStore> sessionValuesStoreProvider;

  public QueueItInterceptor_Factory(Provider<SessionValuesStore> sessionValuesStoreProvider) {
    this.sessionValuesStoreProvider = sessionValuesStoreProvider;
  }

  @Override
  public QueueItInterceptor get() {
    // The store is fetched from the provider on every call, so the provider's own scoping decides
    // whether interceptors share one store.
    return newInstance(sessionValuesStoreProvider.get());
  }

  public static QueueItInterceptor_Factory create(
      Provider<SessionValuesStore> sessionValuesStoreProvider) {
    return new QueueItInterceptor_Factory(sessionValuesStoreProvider);
  }

  public static QueueItInterceptor newInstance(SessionValuesStore sessionValuesStore) {
    return new QueueItInterceptor(sessionValuesStore);
  }
}
