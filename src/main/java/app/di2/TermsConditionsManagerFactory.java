/*
 * Creates TermsConditionsManager objects through AppModule from an Android Context and a
 * UserSettingsStore. An instance keeps both providers and reads them on every get, so each call
 * builds from current provider values; the static method takes those values directly.
 */
package app.di2;

import android.content.Context;

import com.evtetec.tdstoo.managers.account.UserSettingsStore;
import com.evtetec.tdstoo.managers.termsconditions.TermsConditionsManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsConditionsManagerFactory implements Factory<TermsConditionsManager> {
    private final AppModule module;
    /**
     * Raw provider expected to yield the Context; the cast in get enforces this at runtime.
     */
    private final Provider provider;
    private final Provider settingsStoreProvider;

    /**
     * The second and third arguments must be the Context provider and the settings-store provider,
     * in that order.
     */
    public TermsConditionsManagerFactory(AppModule appModule, Provider provider, Provider settingsStoreProvider) {
        module = appModule;
        this.provider = provider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    public static TermsConditionsManagerFactory create(AppModule appModule, Provider provider, Provider settingsStoreProvider) {
        return new TermsConditionsManagerFactory(appModule, provider, settingsStoreProvider);
    }

    public static TermsConditionsManager provideTermsConditionsManager(AppModule appModule, Context context, UserSettingsStore userSettingsStore) {
        return Preconditions.checkNotNullFromProvides(appModule.provideTermsConditionsManager(context, userSettingsStore));
    }

    @Override
    public TermsConditionsManager get() {
        return provideTermsConditionsManager(module, (Context) provider.get(), (UserSettingsStore) settingsStoreProvider.get());
    }
}
