package com.evtetec.wdpro.commons.di;

import kotlinx.coroutines.CoroutineDispatcher;

import lq.d_2;
import lq.g_2;

/**
 * Stateless, so create() always returns one shared instance, built when the holder class is first
 * loaded.
 */
public final class CommonsModule_ProvideMainCoroutineDispatcherFactory implements d_2 {
  @Override
  public CoroutineDispatcher get() {
    // Delegates on every call; this factory keeps no dispatcher of its own.
    return g_2.e(CommonsModule.provideMainCoroutineDispatcher());
  }

  public static CommonsModule_ProvideMainCoroutineDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link CommonsModule#provideMainCoroutineDispatcher()}. */
  public static CoroutineDispatcher provideMainCoroutineDispatcher() {
    return g_2.e(CommonsModule.provideMainCoroutineDispatcher());
  }

  private static final class InstanceHolder {
    private static final CommonsModule_ProvideMainCoroutineDispatcherFactory INSTANCE = new CommonsModule_ProvideMainCoroutineDispatcherFactory();
  }
}
