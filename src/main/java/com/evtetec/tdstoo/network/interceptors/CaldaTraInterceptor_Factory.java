package com.evtetec.tdstoo.network.interceptors;

import com.evtetec.tdstoo.managers.account.SessionValuesStore;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() builds a new CaldaTraInterceptor from the provider's current value. Nothing is cached.
 */
public final class CaldaTraInterceptor_Factory implements Factory<CaldaTraInterceptor> {
  private final Provider<SessionValuesStore> sessionValuesStoreProvider;

  public CaldaTraInterceptor_Factory(Provider<SessionValuesStore> sessionValuesStoreProvider) {
    this.sessionValuesStoreProvider = sessionValuesStoreProvider;
  }

  @Override
  public CaldaTraInterceptor get() {
    return newInstance(sessionValuesStoreProvider.get());
  }

  public static CaldaTraInterceptor_Factory create(
      Provider<SessionValuesStore> sessionValuesStoreProvider) {
    return new CaldaTraInterceptor_Factory(sessionValuesStoreProvider);
  }

  public static CaldaTraInterceptor newInstance(SessionValuesStore sessionValuesStore) {
    return new CaldaTraInterceptor(sessionValuesStore);
  }
}
