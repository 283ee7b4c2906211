package app.di2;

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;

import app.sdk.SdkVersionConfigResolver;
import app.sdk.SystemStatusGate;
import lq.d_2;
import lq.g_2;

/**
 * Static-only and abstract; never instantiated.
 */
public abstract class RemoteConfigurationCacheFactory implements d_2 {
    public static SystemStatusGate provideRemoteConfigurationCache(
            final UseCaseModule module,
            final SdkVersionConfigResolver sdkVersionConfigResolver,
            final RemoteConfigurationCache remoteConfigurationCache) {
        // The method name says cache, but it returns the SystemStatusGate built from
        // provideSdkVersionConfigProvider.
        return (SystemStatusGate) g_2.e(module.provideSdkVersionConfigProvider(sdkVersionConfigResolver, remoteConfigurationCache));
    }
}
