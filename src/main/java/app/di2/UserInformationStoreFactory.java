package app.di2;

import com.evtetec.tdstoo.managers.account.UserInformationStore;

import javax.inject.Provider;

import lq.d_2;
import lq.g_2;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;

/**
 * The store depends only on RemoteConfigurationCache, which get() reads from the provider on every
 * call.
 */
public final class UserInformationStoreFactory implements d_2 {
    private final AppModule module;
    private final Provider remoteConfigurationCacheProvider;

    public UserInformationStoreFactory(AppModule appModule, Provider provider) {
        module = appModule;
        remoteConfigurationCacheProvider = provider;
    }

    public static UserInformationStoreFactory create(AppModule appModule, Provider provider) {
        return new UserInformationStoreFactory(appModule, provider);
    }

    /**
     * The module's result is cast to UserInformationStore, so a different runtime type throws
     * ClassCastException.
     */
    public static UserInformationStore provideUserInformationStore(AppModule appModule, RemoteConfigurationCache remoteConfigurationCache) {
        return (UserInformationStore) g_2.e(appModule.provideUserInformationStore(remoteConfigurationCache));
    }

    @Override
    public UserInformationStore get() {
        return provideUserInformationStore(module, (RemoteConfigurationCache) remoteConfigurationCacheProvider.get());
    }
}
