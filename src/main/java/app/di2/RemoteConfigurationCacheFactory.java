/*
 * Dagger factory that turns the shop remote config cache into the RemoteConfigurationCache type
 * through AppModule's provideRemoteConfigurationCache. get resolves the shop cache from its
 * provider first.
 */
package app.di2;

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import remoteconfig.cache.ShopRemoteConfigCache;

public final class RemoteConfigurationCacheFactory implements Factory<RemoteConfigurationCache> {
  private final AppModule module;

  /**
   * Provider of the shop-specific cache that the module adapts; it is resolved only inside get.
   */
  private final javax.inject.Provider<ShopRemoteConfigCache> provider;

  public RemoteConfigurationCacheFactory(AppModule module,
      javax.inject.Provider<ShopRemoteConfigCache> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RemoteConfigurationCacheFactory create(AppModule module,
      javax.inject.Provider<ShopRemoteConfigCache> provider) {
    return new RemoteConfigurationCacheFactory(module, provider);
  }

  /**
   * Callable without a factory instance. The result passes through Preconditions.checkNotNull.
   */
  public static RemoteConfigurationCache provideRemoteConfigurationCache(AppModule instance,
      ShopRemoteConfigCache remoteConfigurationCache) {
    return Preconditions.checkNotNull(instance.provideRemoteConfigurationCache(remoteConfigurationCache));
  }

  @Override
  public RemoteConfigurationCache get() {
    // Nothing is cached here, so whether callers share one cache depends on how the provider and
    // the graph are scoped.
    return provideRemoteConfigurationCache(
        module, provider.get());
  }
}
