/*
 * Supplies the UserSettingsStore by taking UserSettingsPrefs from its provider and returning what
 * AppModule.provideUserSettingsStore yields. That result is the same prefs object, viewed through
 * the store interface.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.account.UserSettingsStore;

import javax.inject.Provider;

import remoteconfig.cache.UserSettingsPrefs;

public final class UserSettingsStoreFactory implements Factory<UserSettingsStore> {
    private final AppModule module;
    private final Provider provider;

    public UserSettingsStoreFactory(AppModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UserSettingsStoreFactory create(AppModule module, Provider provider) {
        return new UserSettingsStoreFactory(module, provider);
    }

    public static UserSettingsStore provideUserSettingsStore(AppModule module, UserSettingsPrefs userSettingsSource) {
        return Preconditions.checkNotNullFromProvides(module.provideUserSettingsStore(userSettingsSource));
    }

    @Override
    public UserSettingsStore get() {
        // The provider must yield UserSettingsPrefs, otherwise the cast fails. A new lookup
        // happens on each call.
        return provideUserSettingsStore(this.module, (UserSettingsPrefs) this.provider.get());
    }
}
