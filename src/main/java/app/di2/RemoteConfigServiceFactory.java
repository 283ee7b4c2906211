/*
 * Static helper that builds the remote config service from RepositoryModule using the remote
 * configuration adapter and turns a null result into a NullPointerException.
 */
package app.di2;

import com.evtetec.tdstoo.network.RemoteConfigurationAdapter;

import app.remoteconfig.RemoteConfigService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RemoteConfigServiceFactory implements Factory<RemoteConfigService> {
    public static RemoteConfigService provideRemoteConfigRepository(
            final RepositoryModule module,
            final RemoteConfigurationAdapter remoteConfigurationAdapter) {
        return Preconditions.checkNotNullFromProvides(module.provideRemoteConfigRepository(remoteConfigurationAdapter));
    }
}
