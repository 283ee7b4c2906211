package com.evtetec.wdpro.commons.di;

import kotlinx.coroutines.CoroutineDispatcher;

import lq.d_2;
import lq.g_2;

/**
 * Stateless, so create() always returns one shared instance, built when the holder class is first
 * loaded.
 */
public final class CommonsModule_ProvideDefaultCoroutineDispatcherFactory implements d_2 {
  @Override
  public CoroutineDispatcher get() {
    // Delegates on every call; this factory keeps no dispatcher of its own.
    return g_2.e(CommonsModule.provideDefaultCoroutineDispatcher());
  }

  public static CommonsModule_ProvideDefaultCoroutineDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link CommonsModule#provideDefaultCoroutineDispatcher()}. */
  public static CoroutineDispatcher provideDefaultCoroutineDispatcher() {
    return g_2.e(CommonsModule.provideDefaultCoroutineDispatcher());
  }

  private static final class InstanceHolder {
    private static final CommonsModule_ProvideDefaultCoroutineDispatcherFactory INSTANCE = new CommonsModule_ProvideDefaultCoroutineDispatcherFactory();
  }
}
