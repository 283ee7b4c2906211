package app.di2;

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;

import shop.category.CategoryCacheProvider;
import lq.InjectFactory;
import lq.Preconditions2;

/**
 * Stateless. Builds CategoryCacheProvider from RemoteConfigurationCache via
 * DataModule.provideCategoryCache and passes the result through Preconditions2.checkNotNull.
 */
public abstract class RemoteConfigValuesFactory implements InjectFactory<CategoryCacheProvider> {

  public static CategoryCacheProvider provideRemoteConfigValues(
      final DataModule module,
      final RemoteConfigurationCache remoteConfigurationCache) {

    return Preconditions2.checkNotNull(module.provideCategoryCache(remoteConfigurationCache));
  }
}
