/*
 * Supplies the ReachabilityMonitor through CommonsModule.provideReachabilityMonitor, passing the
 * values of four providers: context, event bus, commons environment and URL provider. get()
 * resolves all four and calls the module each time, and the result is null-checked. create()
 * stores the providers without resolving them, and the static method lets wiring code pass ready
 * objects. This factory keeps no instance, so having one monitor per graph relies on caching
 * outside it.
 */
package com.evtetec.wdpro.commons.di;

import android.content.Context;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.commons.monitor.ReachabilityUrlProvider;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_ProvideReachabilityMonitorFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CommonsEnvironment> commonsEnvironmentProvider;

  private final Provider<ReachabilityUrlProvider> reachabilityUrlProvider;

  public CommonsModule_ProvideReachabilityMonitorFactory(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<CommonsEnvironment> commonsEnvironmentProvider,
      Provider<ReachabilityUrlProvider> reachabilityUrlProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.commonsEnvironmentProvider = commonsEnvironmentProvider;
    this.reachabilityUrlProvider = reachabilityUrlProvider;
  }

  @Override
  public ReachabilityMonitor get() {
    // Each provider is resolved in the order of the module method's parameters. An exception from
    // any of them propagates and no monitor is built, and a null monitor becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        CommonsModule.provideReachabilityMonitor(
            contextProvider.get(),
            busProvider.get(),
            commonsEnvironmentProvider.get(),
            reachabilityUrlProvider.get()));
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static CommonsModule_ProvideReachabilityMonitorFactory create(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<CommonsEnvironment> commonsEnvironmentProvider,
      Provider<ReachabilityUrlProvider> reachabilityUrlProvider) {
    return new CommonsModule_ProvideReachabilityMonitorFactory(
        contextProvider, busProvider, commonsEnvironmentProvider, reachabilityUrlProvider);
  }

  /**
   * Proxies {@link CommonsModule#provideReachabilityMonitor(Context, Bus, CommonsEnvironment,
   * ReachabilityUrlProvider)}.
   */
  public static ReachabilityMonitor provideReachabilityMonitor(
      Context context,
      Bus bus,
      CommonsEnvironment commonsEnvironment,
      ReachabilityUrlProvider reachabilityUrlProvider) {
    return Preconditions.checkNotNullFromProvides(
        CommonsModule.provideReachabilityMonitor(
            context, bus, commonsEnvironment, reachabilityUrlProvider));
  }
}
