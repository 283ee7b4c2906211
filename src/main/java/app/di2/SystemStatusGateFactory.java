/*
 * Builds a SystemStatusGate through UseCaseModule from an SdkVersionConfigResolver and the remote
 * configuration cache, both supplied by the caller; no state is stored.
 */
package app.di2;

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;

import app.sdk.SdkVersionConfigResolver;
import app.sdk.SystemStatusGate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static-only and abstract; never instantiated.
 */
public abstract class SystemStatusGateFactory implements Factory<SystemStatusGate> {
    public static SystemStatusGate provideSystemStatusGate(
            final UseCaseModule module,
            final SdkVersionConfigResolver sdkVersionConfigResolver,
            final RemoteConfigurationCache remoteConfigurationCache) {
        // The resolver goes first and the cache second, matching provideSystemStatusGate; a null
        // result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideSystemStatusGate(sdkVersionConfigResolver, remoteConfigurationCache));
    }
}
