package app.di2;

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;

import javax.inject.Provider;

import app.sdk.SdkVersionConfigResolver;

public final class RemoteConfigCacheFactory implements lq.d_2 {
    private final DataModule module;
    private final Provider cacheProvider;

    public RemoteConfigCacheFactory(DataModule module, Provider provider) {
        this.module = module;
        this.cacheProvider = provider;
    }

    public static RemoteConfigCacheFactory create(DataModule module, Provider provider) {
        return new RemoteConfigCacheFactory(module, provider);
    }

    /**
     * Returns an SdkVersionConfigResolver, not a cache; the module builds it from the remote
     * configuration cache passed in.
     */
    public static SdkVersionConfigResolver provideRemoteConfigCache(DataModule module, RemoteConfigurationCache cache) {
        return (SdkVersionConfigResolver) lq.g_2.e(module.provideSdkVersionSource(cache));
    }

    @Override
    public SdkVersionConfigResolver get() {
        // The cache provider is read on every call and must yield a RemoteConfigurationCache.
        return provideRemoteConfigCache(this.module, (RemoteConfigurationCache) this.cacheProvider.get());
    }
}
