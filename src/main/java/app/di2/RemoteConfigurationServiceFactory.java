package app.di2;

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;

import app.content.AssetPathResolver;
import search.SearchAnimationProvider;
import lq.d_2;
import lq.g_2;

/**
 * Abstract with only a static method, so it is used without an instance.
 */
public abstract class RemoteConfigurationServiceFactory implements d_2 {
    public static SearchAnimationProvider provideRemoteConfigurationService(
            final UseCaseModule module,
            final AssetPathResolver assetPathLoader,
            final RemoteConfigurationCache remoteConfigurationCache) {
        // The module result must be a SearchAnimationProvider, or the cast throws.
        return (SearchAnimationProvider) g_2.e(module.provideAssetPathLoader(assetPathLoader, remoteConfigurationCache));
    }
}
