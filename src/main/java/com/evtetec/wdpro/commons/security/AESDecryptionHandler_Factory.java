/*
 * Supplies AESDecryptionHandler instances for dependency injection, building each one from the
 * Context its provider returns at the time of the call.
 */
package com.evtetec.wdpro.commons.security;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AESDecryptionHandler_Factory implements Factory {
  @Override
  public AESDecryptionHandler get() {
    // The Context provider is queried on every call.
    return newInstance(contextProvider.get());
  }

  private final Provider<Context> contextProvider;

  public AESDecryptionHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static AESDecryptionHandler_Factory create(Provider<Context> contextProvider) {
    return new AESDecryptionHandler_Factory(contextProvider);
  }

  public static AESDecryptionHandler newInstance(Context context) {
    return new AESDecryptionHandler(context);
  }
}
