package com.evtetec.wdpro.commons.di;

import android.os.Handler;

import lq.d_2;
import lq.g_2;

/**
 * Stateless, so create() hands out one shared instance and never allocates.
 */
public final class CommonsModule_GetMainThreadHandlerFactory implements d_2 {
  @Override
  public Handler get() {
    // Calls the module method on every get(); this factory caches nothing.
    return g_2.e(CommonsModule.getMainThreadHandler());
  }

  public static CommonsModule_GetMainThreadHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link CommonsModule#getMainThreadHandler()}. */
  public static Handler getMainThreadHandler() {
    return g_2.e(CommonsModule.getMainThreadHandler());
  }

  private static final class InstanceHolder {
    private static final CommonsModule_GetMainThreadHandlerFactory INSTANCE = new CommonsModule_GetMainThreadHandlerFactory();
  }
}
