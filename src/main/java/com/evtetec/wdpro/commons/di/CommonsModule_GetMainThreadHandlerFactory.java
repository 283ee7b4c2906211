/*
 * Supplies the main-thread Handler from CommonsModule and rejects a null result through
 * Preconditions. The factory has no fields, so one instance is shared through a lazily initialised
 * holder class, and the static method lets wiring code call the module without a factory instance.
 */
package com.evtetec.wdpro.commons.di;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_GetMainThreadHandlerFactory implements Factory {
  @Override
  public Handler get() {
    return Preconditions.checkNotNullFromProvides(CommonsModule.getMainThreadHandler());
  }

  public static CommonsModule_GetMainThreadHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link CommonsModule#getMainThreadHandler()}. */
  public static Handler getMainThreadHandler() {
    return Preconditions.checkNotNullFromProvides(CommonsModule.getMainThreadHandler());
  }

  private static final class InstanceHolder {
    private static final CommonsModule_GetMainThreadHandlerFactory INSTANCE = new CommonsModule_GetMainThreadHandlerFactory();
  }
}
