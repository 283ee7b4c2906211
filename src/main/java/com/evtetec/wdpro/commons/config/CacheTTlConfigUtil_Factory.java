/*
 * Dagger factory that builds a CacheTTlConfigUtil from an application Context and a
 * SharedPreferenceUtilityWrapper. Both providers are held from construction. get resolves them and
 * passes the values, in that order, to newInstance, which calls the constructor. create is the
 * static way to build the factory.
 */
package com.evtetec.wdpro.commons.config;

import android.content.Context;

import com.evtetec.wdpro.commons.utils.SharedPreferenceUtilityWrapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CacheTTlConfigUtil_Factory implements Factory {
  private final Provider<Context> appContextProvider;

  private final Provider<SharedPreferenceUtilityWrapper> sharedPreferenceUtilityWrapperProvider;

  public CacheTTlConfigUtil_Factory(Provider<Context> appContextProvider,
      Provider<SharedPreferenceUtilityWrapper> sharedPreferenceUtilityWrapperProvider) {
    this.appContextProvider = appContextProvider;
    this.sharedPreferenceUtilityWrapperProvider = sharedPreferenceUtilityWrapperProvider;
  }

  @Override
  public CacheTTlConfigUtil get() {
    // Both providers are queried on every call, so each call yields a new CacheTTlConfigUtil.
    return newInstance(appContextProvider.get(), sharedPreferenceUtilityWrapperProvider.get());
  }

  public static CacheTTlConfigUtil_Factory create(Provider<Context> appContextProvider,
      Provider<SharedPreferenceUtilityWrapper> sharedPreferenceUtilityWrapperProvider) {
    return new CacheTTlConfigUtil_Factory(appContextProvider, sharedPreferenceUtilityWrapperProvider);
  }

  public static CacheTTlConfigUtil newInstance(Context appContext,
      SharedPreferenceUtilityWrapper sharedPreferenceUtilityWrapper) {
    return new CacheTTlConfigUtil(appContext, sharedPreferenceUtilityWrapper);
  }
}
