/*
 * Supplies the dispatcher bound under the IO_DISPATCHER name, Dispatchers.IO, for blocking work
 * such as disk and network calls.
 */
package com.evtetec.wdpro.commons.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_ProvideIOCoroutineDispatcherFactory implements Factory {
  @Override
  public CoroutineDispatcher get() {
    return Preconditions.checkNotNullFromProvides(CommonsModule.provideIOCoroutineDispatcher());
  }

  public static CommonsModule_ProvideIOCoroutineDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link CommonsModule#provideIOCoroutineDispatcher()}. */
  public static CoroutineDispatcher provideIOCoroutineDispatcher() {
    // Static path for wiring code that calls the module directly; it applies the same null check
    // as get(), which throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CommonsModule.provideIOCoroutineDispatcher());
  }

  private static final class InstanceHolder {
    private static final CommonsModule_ProvideIOCoroutineDispatcherFactory INSTANCE = new CommonsModule_ProvideIOCoroutineDispatcherFactory();
  }
}
