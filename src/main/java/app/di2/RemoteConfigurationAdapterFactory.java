package app.di2;

import com.evtetec.tdstoo.network.RemoteConfigurationAdapter;

import app.remoteconfig.RemoteConfigService;
import lq.d_2;
import lq.g_2;

/**
 * Static-only and abstract, so it is used without an instance.
 */
public abstract class RemoteConfigurationAdapterFactory implements d_2 {
    public static RemoteConfigService provideRemoteConfigurationClient(
            final RepositoryModule module,
            final RemoteConfigurationAdapter remoteConfigurationAdapter) {
        // The repository must be a RemoteConfigService, or the cast throws.
        return (RemoteConfigService) g_2.e(module.provideRemoteConfigRepository(remoteConfigurationAdapter));
    }
}
