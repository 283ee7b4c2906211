/*
 * Supplies ReachabilityMonitor instances for dependency injection: get pulls a Context, a Bus and
 * a ReachabilityUrlProvider from its three providers on each call and passes them to the
 * constructor through newInstance.
 */
package com.evtetec.wdpro.commons.monitor;

import android.content.Context;

import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReachabilityMonitor_Factory implements Factory {
  @Override
  public ReachabilityMonitor get() {
    // Each call queries every provider again, so the providers decide whether instances are
    // shared.
    return newInstance(contextProvider.get(), busProvider.get(), reachabilityUrlProvider.get());
  }

  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ReachabilityUrlProvider> reachabilityUrlProvider;

  public ReachabilityMonitor_Factory(
      Provider<Context> contextProvider, Provider<Bus> busProvider, Provider<ReachabilityUrlProvider> reachabilityUrlProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.reachabilityUrlProvider = reachabilityUrlProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ReachabilityMonitor_Factory create(
      Provider<Context> contextProvider, Provider<Bus> busProvider, Provider<ReachabilityUrlProvider> reachabilityUrlProvider) {
    return new ReachabilityMonitor_Factory(contextProvider, busProvider, reachabilityUrlProvider);
  }

  /**
   * Builds a monitor straight from ready values, bypassing the providers.
   */
  public static ReachabilityMonitor newInstance(
      Context context, Bus bus, ReachabilityUrlProvider reachabilityUrlProvider) {
    return new ReachabilityMonitor(context, bus, reachabilityUrlProvider);
  }
}
