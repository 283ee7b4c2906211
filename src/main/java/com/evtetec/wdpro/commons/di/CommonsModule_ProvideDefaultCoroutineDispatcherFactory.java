/*
 * Supplies the unqualified coroutine dispatcher, Dispatchers.Default, from CommonsModule with a
 * null check.
 */
package com.evtetec.wdpro.commons.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_ProvideDefaultCoroutineDispatcherFactory implements Factory {
  @Override
  public CoroutineDispatcher get() {
    return Preconditions.checkNotNullFromProvides(CommonsModule.provideDefaultCoroutineDispatcher());
  }

  public static CommonsModule_ProvideDefaultCoroutineDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link CommonsModule#provideDefaultCoroutineDispatcher()}. */
  public static CoroutineDispatcher provideDefaultCoroutineDispatcher() {
    return Preconditions.checkNotNullFromProvides(CommonsModule.provideDefaultCoroutineDispatcher());
  }

  /**
   * The holder class defers creating the single shared factory until create() is first called. The
   * JVM initialises it once, even under concurrent calls, and sharing it is fine because the
   * factory keeps no state.
   */
  private static final class InstanceHolder {
    private static final CommonsModule_ProvideDefaultCoroutineDispatcherFactory INSTANCE = new CommonsModule_ProvideDefaultCoroutineDispatcherFactory();
  }
}
