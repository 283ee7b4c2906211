/*
 * Exposes AppModule2.provideUserDataProvider as a Dagger factory. The module method takes no
 * inputs, and each get repeats the call with a non-null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.httpclient.authentication.UserDataProvider;

public final class UserDataProviderFactory implements Factory<UserDataProvider> {
    private final AppModule2 module;

    public UserDataProviderFactory(AppModule2 module) {
        this.module = module;
    }

    public static UserDataProviderFactory create(AppModule2 module) {
        return new UserDataProviderFactory(module);
    }

    public static UserDataProvider provideUserDataProvider(AppModule2 module) {
        // A null from the module surfaces here as NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideUserDataProvider());
    }

    @Override
    public UserDataProvider get() {
        return provideUserDataProvider(this.module);
    }
}
