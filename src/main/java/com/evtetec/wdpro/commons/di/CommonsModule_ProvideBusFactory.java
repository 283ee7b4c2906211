package com.evtetec.wdpro.commons.di;

import com.squareup.otto.Bus;

import lq.d_2;
import lq.g_2;

/**
 * Holds no state. create() always returns the same holder instance.
 */
public final class CommonsModule_ProvideBusFactory implements d_2 {
  @Override
  public Bus get() {
    // Calls provideBus on every get(), so a new StickyEventBus is made each time unless the
    // binding is scoped.
    return g_2.e(CommonsModule.provideBus());
  }

  public static CommonsModule_ProvideBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link CommonsModule#provideBus()}. */
  public static Bus provideBus() {
    return g_2.e(CommonsModule.provideBus());
  }

  private static final class InstanceHolder {
    private static final CommonsModule_ProvideBusFactory INSTANCE = new CommonsModule_ProvideBusFactory();
  }
}
