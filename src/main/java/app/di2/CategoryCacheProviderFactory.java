/*
 * The abstract class declares no get, so the static method is the only way this code produces a
 * CategoryCacheProvider.
 */
package app.di2;

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;

import shop.category.CategoryCacheProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless. Builds CategoryCacheProvider from RemoteConfigurationCache via
 * UseCaseModule.provideCategoryCache and passes the result through Preconditions.checkNotNull.
 */
public abstract class CategoryCacheProviderFactory implements Factory<CategoryCacheProvider> {

  public static CategoryCacheProvider provideCategoryCache(
      final UseCaseModule module,
      final RemoteConfigurationCache remoteConfigurationCache) {

    // A null from provideCategoryCache makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(module.provideCategoryCache(remoteConfigurationCache));
  }
}
