/*
 * Builds InvocationCallableFactory by giving a StickyEventBus and an InvocationCache to
 * AppModule2.provideInvocationCallableFactory. get() resolves the bus first and the cache second,
 * and the static method null-checks the module's result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.midichlorian.InvocationCache;
import com.evtetec.wdpro.midichlorian.InvocationCallableFactory;
import com.squareup.otto.StickyEventBus;

import javax.inject.Provider;

public final class InvocationCallableFactoryProvider implements Factory<InvocationCallableFactory> {
  private final AppModule2 module;

  private final Provider<StickyEventBus> busProvider;

  /**
   * Holds the same type InvocationCacheProvider supplies, and is read only when get() runs.
   */
  private final Provider<InvocationCache> cacheProvider;

  public InvocationCallableFactoryProvider(AppModule2 module,
      Provider<StickyEventBus> busProvider, Provider<InvocationCache> cacheProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.cacheProvider = cacheProvider;
  }

  public static InvocationCallableFactoryProvider create(AppModule2 module,
      Provider<StickyEventBus> busProvider, Provider<InvocationCache> cacheProvider) {
    return new InvocationCallableFactoryProvider(module, busProvider, cacheProvider);
  }

  public static InvocationCallableFactory provideInvocationCallableFactory(AppModule2 instance,
      StickyEventBus bus, InvocationCache cache) {
    return Preconditions.checkNotNullFromProvides(instance.provideInvocationCallableFactory(bus, cache));
  }

  @Override
  public InvocationCallableFactory get() {
    // Each call resolves both providers and asks the module again, so it passes on whatever bus
    // and cache the providers return at that moment.
    return provideInvocationCallableFactory(module, busProvider.get(), cacheProvider.get());
  }
}
