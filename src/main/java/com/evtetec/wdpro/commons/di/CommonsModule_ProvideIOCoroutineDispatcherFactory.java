package com.evtetec.wdpro.commons.di;

import kotlinx.coroutines.CoroutineDispatcher;

import lq.d_2;
import lq.g_2;

/**
 * Stateless, so create() always returns one shared instance, built when the holder class is first
 * loaded.
 */
public final class CommonsModule_ProvideIOCoroutineDispatcherFactory implements d_2 {
  @Override
  public CoroutineDispatcher get() {
    // Delegates on every call; this factory keeps no dispatcher of its own.
    return g_2.e(CommonsModule.provideIOCoroutineDispatcher());
  }

  public static CommonsModule_ProvideIOCoroutineDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link CommonsModule#provideIOCoroutineDispatcher()}. */
  public static CoroutineDispatcher provideIOCoroutineDispatcher() {
    return g_2.e(CommonsModule.provideIOCoroutineDispatcher());
  }

  private static final class InstanceHolder {
    private static final CommonsModule_ProvideIOCoroutineDispatcherFactory INSTANCE = new CommonsModule_ProvideIOCoroutineDispatcherFactory();
  }
}
