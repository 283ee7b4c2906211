/*
 * Supplies the event bus from CommonsModule.provideBus, with a null check on the result.
 */
package com.evtetec.wdpro.commons.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_ProvideBusFactory implements Factory {
  @Override
  public Bus get() {
    // Calls the module on every get(), so each call makes a new StickyEventBus; keeping one bus
    // depends on caching outside this factory.
    return Preconditions.checkNotNullFromProvides(CommonsModule.provideBus());
  }

  public static CommonsModule_ProvideBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link CommonsModule#provideBus()}. */
  public static Bus provideBus() {
    return Preconditions.checkNotNullFromProvides(CommonsModule.provideBus());
  }

  private static final class InstanceHolder {
    private static final CommonsModule_ProvideBusFactory INSTANCE = new CommonsModule_ProvideBusFactory();
  }
}
