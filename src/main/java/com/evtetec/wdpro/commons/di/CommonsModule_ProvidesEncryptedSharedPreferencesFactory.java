/*
 * Supplies the encrypted SharedPreferences by passing the Context from its provider to
 * CommonsModule.providesEncryptedSharedPreferences and null-checking the result.
 */
package com.evtetec.wdpro.commons.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_ProvidesEncryptedSharedPreferencesFactory implements Factory {
  private final Provider<Context> contextProvider;

  public CommonsModule_ProvidesEncryptedSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each call runs the module again, which builds the master key and opens the encrypted file;
    // any reuse of one instance depends on caching outside this factory.
    return Preconditions.checkNotNullFromProvides(CommonsModule.providesEncryptedSharedPreferences(contextProvider.get()));
  }

  public static CommonsModule_ProvidesEncryptedSharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new CommonsModule_ProvidesEncryptedSharedPreferencesFactory(contextProvider);
  }

  /** Proxies {@link CommonsModule#providesEncryptedSharedPreferences(Context)}. */
  public static SharedPreferences providesEncryptedSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(CommonsModule.providesEncryptedSharedPreferences(context));
  }
}
