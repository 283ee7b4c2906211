package com.evtetec.wdpro.commons.di;

import com.evtetec.wdpro.commons.managers.ILocaleManager;

import lq.d_2;
import lq.g_2;

/**
 * Stateless, so create() always returns one shared instance.
 */
public final class CommonsModule_ProvideLocaleManagerFactory implements d_2 {
  @Override
  public ILocaleManager get() {
    // The module method is unscoped, so each get() yields a new LocaleManagerWrapper.
    return g_2.e(CommonsModule.provideLocaleManager());
  }

  public static CommonsModule_ProvideLocaleManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link CommonsModule#provideLocaleManager()}. */
  public static ILocaleManager provideLocaleManager() {
    return g_2.e(CommonsModule.provideLocaleManager());
  }

  private static final class InstanceHolder {
    private static final CommonsModule_ProvideLocaleManagerFactory INSTANCE = new CommonsModule_ProvideLocaleManagerFactory();
  }
}
