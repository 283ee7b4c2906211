/*
 * Builds the remote configuration adapter through ApiModule.remoteConfigurationAdapter. Its inputs
 * are the environment configuration and the OkHttp client factory, both pulled from providers on
 * each get. A null result is rejected.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.network.RemoteConfigurationAdapter;
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;

import javax.inject.Provider;

public final class RemoteConfigAdapterFactory implements Factory<RemoteConfigurationAdapter> {
    private final ApiModule module;
    /**
     * Supplies the environment configuration. No check runs before the module call, so whatever
     * this provider yields is passed on unchanged.
     */
    private final Provider configProvider;
    private final Provider factoryProvider;

    public RemoteConfigAdapterFactory(ApiModule module, Provider provider, Provider provider2) {
        this.module = module;
        this.configProvider = provider;
        this.factoryProvider = provider2;
    }

    public static RemoteConfigAdapterFactory create(ApiModule module, Provider provider, Provider provider2) {
        return new RemoteConfigAdapterFactory(module, provider, provider2);
    }

    public static RemoteConfigurationAdapter provideRemoteConfigurationAdapter(ApiModule module, EnvironmentConfiguration environmentConfiguration, OkHttpClientFactory okHttpClientFactory) {
        return Preconditions.checkNotNullFromProvides(module.remoteConfigurationAdapter(environmentConfiguration, okHttpClientFactory));
    }

    @Override
    public RemoteConfigurationAdapter get() {
        // The order matters: the configuration comes from the first provider and the client
        // factory from the second, matching the constructor.
        return provideRemoteConfigurationAdapter(this.module, (EnvironmentConfiguration) this.configProvider.get(), (OkHttpClientFactory) this.factoryProvider.get());
    }
}
