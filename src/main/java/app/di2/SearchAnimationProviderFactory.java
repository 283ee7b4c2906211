/*
 * Static helper that has UseCaseModule build the search animation provider from an asset path
 * resolver and the remote configuration cache, then rejects a null result.
 */
package app.di2;

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;

import app.content.AssetPathResolver;
import search.SearchAnimationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SearchAnimationProviderFactory implements Factory<SearchAnimationProvider> {
    /**
     * The parameter named assetPathLoader is an AssetPathResolver and is passed on unchanged.
     */
    public static SearchAnimationProvider provideSearchAnimationProvider(
            final UseCaseModule module,
            final AssetPathResolver assetPathLoader,
            final RemoteConfigurationCache remoteConfigurationCache) {
        return Preconditions.checkNotNullFromProvides(module.provideSearchAnimationProvider(assetPathLoader, remoteConfigurationCache));
    }
}
