/*
 * Supplies the StickyEventBus by passing the Bus from its provider to
 * CommonsModule.provideStickyBus, which casts it.
 */
package com.evtetec.wdpro.commons.di;

import com.squareup.otto.Bus;
import com.squareup.otto.StickyEventBus;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_ProvideStickyBusFactory implements Factory {
  private final Provider<Bus> busProvider;

  public CommonsModule_ProvideStickyBusFactory(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public StickyEventBus get() {
    // The cast inside the module succeeds only when the provided Bus is a StickyEventBus; any
    // other Bus implementation throws ClassCastException here, before the null check.
    return Preconditions.checkNotNullFromProvides(CommonsModule.provideStickyBus(busProvider.get()));
  }

  public static CommonsModule_ProvideStickyBusFactory create(Provider<Bus> busProvider) {
    return new CommonsModule_ProvideStickyBusFactory(busProvider);
  }

  /** Proxies {@link CommonsModule#provideStickyBus(Bus)}. */
  public static StickyEventBus provideStickyBus(Bus bus) {
    return Preconditions.checkNotNullFromProvides(CommonsModule.provideStickyBus(bus));
  }
}
