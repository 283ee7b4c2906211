/*
 * Supplies the scheduled asset resolver by combining an AssetPathResolver with the remote
 * configuration cache through UseCaseModule.provideAssetPathSource. Both inputs come from
 * providers on each get, and the result must be non-null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;

import javax.inject.Provider;

import app.content.AssetPathResolver;
import app.content.ScheduledAssetResolver;

public final class ScheduledAssetResolverFactory implements Factory<ScheduledAssetResolver> {
    private final UseCaseModule module;
    /**
     * Despite its name, this provider supplies the AssetPathResolver, as the cast in get shows.
     */
    private final Provider parametersProvider;
    private final Provider cacheProvider;

    public ScheduledAssetResolverFactory(UseCaseModule module, Provider provider, Provider provider2) {
        this.module = module;
        this.parametersProvider = provider;
        this.cacheProvider = provider2;
    }

    public static ScheduledAssetResolverFactory create(UseCaseModule module, Provider provider, Provider provider2) {
        return new ScheduledAssetResolverFactory(module, provider, provider2);
    }

    /**
     * The module method is named for a path source but returns the scheduled resolver. The first
     * argument is the underlying path resolver that it wraps together with the cache.
     */
    public static ScheduledAssetResolver provideAssetPathSource(UseCaseModule module, AssetPathResolver source, RemoteConfigurationCache cache) {
        return Preconditions.checkNotNullFromProvides(module.provideAssetPathSource(source, cache));
    }

    @Override
    public ScheduledAssetResolver get() {
        return provideAssetPathSource(this.module, (AssetPathResolver) this.parametersProvider.get(), (RemoteConfigurationCache) this.cacheProvider.get());
    }
}
