/*
 * Dagger factory for the feature tab deserializer. get resolves the remote configuration cache and
 * Gson from their providers and passes both, through the static helper, to AppModule's
 * provideFeatureTabDeserializer. A null from the module is rejected with NullPointerException.
 */
package app.di2;

import com.evtetec.tdstoo.managers.FeatureTabDeserializer;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureTabDeserializerProvider implements Factory<FeatureTabDeserializer> {
    private final AppModule module;
    private final Provider<RemoteConfigurationCache> remoteConfigurationCacheProvider;
    /**
     * Resolved only when get runs, not at construction, so the Gson binding is not requested until
     * a deserializer is needed.
     */
    private final Provider<Gson> gsonProvider;

    public FeatureTabDeserializerProvider(
            final AppModule module,
            final Provider<RemoteConfigurationCache> remoteConfigurationCacheProvider,
            final Provider<Gson> gsonProvider) {
        this.module = module;
        this.remoteConfigurationCacheProvider = remoteConfigurationCacheProvider;
        this.gsonProvider = gsonProvider;
    }

    public static FeatureTabDeserializerProvider create(
            final AppModule module,
            final Provider<RemoteConfigurationCache> remoteConfigurationCacheProvider,
            final Provider<Gson> gsonProvider) {
        return new FeatureTabDeserializerProvider(module, remoteConfigurationCacheProvider, gsonProvider);
    }

    public static FeatureTabDeserializer provideFeatureTabDeserializer(
            final AppModule module,
            final RemoteConfigurationCache remoteConfigurationCache,
            final Gson gson) {
        // The deserializer is handed both the remote configuration cache and Gson.
        return Preconditions.checkNotNullFromProvides(module.provideFeatureTabDeserializer(remoteConfigurationCache, gson));
    }

    @Override
    public FeatureTabDeserializer get() {
        // The providers are asked in parameter order, cache first and then Gson, on every call.
        return provideFeatureTabDeserializer(
                module,
                remoteConfigurationCacheProvider.get(),
                gsonProvider.get());
    }
}
