/*
 * Dagger factory for the SDK version config resolver. Each get pulls the remote configuration
 * cache from its provider and lets UseCaseModule build the resolver. The result must pass the
 * non-null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;

import javax.inject.Provider;

import app.sdk.SdkVersionConfigResolver;

public final class SdkVersionConfigResolverFactory implements Factory<SdkVersionConfigResolver> {
    private final UseCaseModule module;
    /**
     * A raw provider, cast to RemoteConfigurationCache in get; it is the factory's only dependency
     * besides the module.
     */
    private final Provider cacheProvider;

    public SdkVersionConfigResolverFactory(UseCaseModule module, Provider provider) {
        this.module = module;
        this.cacheProvider = provider;
    }

    public static SdkVersionConfigResolverFactory create(UseCaseModule module, Provider provider) {
        return new SdkVersionConfigResolverFactory(module, provider);
    }

    /**
     * Returns an SdkVersionConfigResolver; the module builds it from the remote
     * configuration cache passed in.
     */
    public static SdkVersionConfigResolver provideSdkVersionSource(UseCaseModule module, RemoteConfigurationCache cache) {
        return Preconditions.checkNotNullFromProvides(module.provideSdkVersionSource(cache));
    }

    @Override
    public SdkVersionConfigResolver get() {
        // No caching: the module is called again on every get.
        return provideSdkVersionSource(this.module, (RemoteConfigurationCache) this.cacheProvider.get());
    }
}
