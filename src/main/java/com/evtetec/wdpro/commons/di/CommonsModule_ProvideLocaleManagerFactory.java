/*
 * Supplies an ILocaleManager from CommonsModule, which builds a LocaleManagerWrapper.
 */
package com.evtetec.wdpro.commons.di;

import com.evtetec.wdpro.commons.managers.ILocaleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_ProvideLocaleManagerFactory implements Factory {
  @Override
  public ILocaleManager get() {
    // The module method is unscoped and this factory holds no instance, so each get() returns a
    // fresh wrapper; a null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommonsModule.provideLocaleManager());
  }

  public static CommonsModule_ProvideLocaleManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link CommonsModule#provideLocaleManager()}. */
  public static ILocaleManager provideLocaleManager() {
    return Preconditions.checkNotNullFromProvides(CommonsModule.provideLocaleManager());
  }

  private static final class InstanceHolder {
    private static final CommonsModule_ProvideLocaleManagerFactory INSTANCE = new CommonsModule_ProvideLocaleManagerFactory();
  }
}
