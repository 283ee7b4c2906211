/*
 * Supplies UserInformationStore through AppModule.provideUserInformationStore, either from an
 * instance holding a provider or from the static method given the prefs directly.
 */
package app.di2;

import com.evtetec.tdstoo.managers.account.UserInformationStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import remoteconfig.cache.UserInformationPrefs;

/**
 * The store depends only on UserInformationPrefs, which get() reads from the provider on every
 * call.
 */
public final class UserInformationStoreFactory implements Factory<UserInformationStore> {
    private final AppModule module;
    /**
     * The field keeps the name remoteConfigurationCacheProvider, but get casts its value to
     * UserInformationPrefs, so the provider must yield that type or get throws ClassCastException.
     */
    private final Provider remoteConfigurationCacheProvider;

    public UserInformationStoreFactory(AppModule appModule, Provider provider) {
        module = appModule;
        remoteConfigurationCacheProvider = provider;
    }

    public static UserInformationStoreFactory create(AppModule appModule, Provider provider) {
        return new UserInformationStoreFactory(appModule, provider);
    }

    public static UserInformationStore provideUserInformationStore(AppModule appModule, UserInformationPrefs remoteConfigurationCache) {
        // A null store from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(appModule.provideUserInformationStore(remoteConfigurationCache));
    }

    @Override
    public UserInformationStore get() {
        return provideUserInformationStore(module, (UserInformationPrefs) remoteConfigurationCacheProvider.get());
    }
}
