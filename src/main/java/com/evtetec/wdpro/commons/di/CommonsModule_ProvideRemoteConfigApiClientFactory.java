/*
 * Supplies the RemoteConfigApiClient that callers see. It resolves a ProxyFactory and a concrete
 * RemoteConfigApiClientImpl, then lets CommonsModule wrap the implementation in a proxy. The value
 * is null-checked before it is returned, so a null proxy fails at injection rather than at first
 * use. create() only keeps the two providers, and the static method serves wiring that already
 * holds both objects.
 */
package com.evtetec.wdpro.commons.di;

import com.evtetec.wdpro.commons.config.api.RemoteConfigApiClient;
import com.evtetec.wdpro.commons.config.api.RemoteConfigApiClientImpl;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_ProvideRemoteConfigApiClientFactory implements Factory {
  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<RemoteConfigApiClientImpl> remoteConfigApiClientProvider;

  public CommonsModule_ProvideRemoteConfigApiClientFactory(
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<RemoteConfigApiClientImpl> remoteConfigApiClientProvider) {
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.remoteConfigApiClientProvider = remoteConfigApiClientProvider;
  }

  @Override
  public RemoteConfigApiClient get() {
    // A new implementation and a new proxy are requested on each call; keeping one client relies
    // on caching outside this factory.
    return Preconditions.checkNotNullFromProvides(
        CommonsModule.provideRemoteConfigApiClient(
            proxyFactoryProvider.get(), remoteConfigApiClientProvider.get()));
  }

  public static CommonsModule_ProvideRemoteConfigApiClientFactory create(
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<RemoteConfigApiClientImpl> remoteConfigApiClientProvider) {
    return new CommonsModule_ProvideRemoteConfigApiClientFactory(
        proxyFactoryProvider, remoteConfigApiClientProvider);
  }

  /**
   * Proxies {@link CommonsModule#provideRemoteConfigApiClient(ProxyFactory,
   * RemoteConfigApiClientImpl)}.
   */
  public static RemoteConfigApiClient provideRemoteConfigApiClient(
      ProxyFactory proxyFactory, RemoteConfigApiClientImpl impl) {
    return Preconditions.checkNotNullFromProvides(CommonsModule.provideRemoteConfigApiClient(proxyFactory, impl));
  }
}
