/*
 * Supplies the dispatcher bound under MAIN_DISPATCHER, Dispatchers.Main, which runs coroutines on
 * the main thread.
 */
package com.evtetec.wdpro.commons.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_ProvideMainCoroutineDispatcherFactory implements Factory {
  @Override
  public CoroutineDispatcher get() {
    // Dispatchers.Main depends on a main-dispatcher implementation on the classpath; without one,
    // the returned dispatcher throws when it is used, not here.
    return Preconditions.checkNotNullFromProvides(CommonsModule.provideMainCoroutineDispatcher());
  }

  public static CommonsModule_ProvideMainCoroutineDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link CommonsModule#provideMainCoroutineDispatcher()}. */
  public static CoroutineDispatcher provideMainCoroutineDispatcher() {
    return Preconditions.checkNotNullFromProvides(CommonsModule.provideMainCoroutineDispatcher());
  }

  private static final class InstanceHolder {
    private static final CommonsModule_ProvideMainCoroutineDispatcherFactory INSTANCE = new CommonsModule_ProvideMainCoroutineDispatcherFactory();
  }
}
