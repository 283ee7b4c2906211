/*
 * Dagger factory that returns AppModule2's user data storage, a new NoOpUserDataStorage per call,
 * and rejects a null result.
 */
package app.di2;

import com.evtetec.wdpro.httpclient.authentication.UserDataStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDataStorageProvider implements Factory<UserDataStorage> {
    private final AppModule2 module;

    public UserDataStorageProvider(final AppModule2 module) {
        this.module = module;
    }

    public static UserDataStorageProvider create(final AppModule2 module) {
        return new UserDataStorageProvider(module);
    }

    public static UserDataStorage provideUserDataStorage(final AppModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideUserDataStorage());
    }

    @Override
    public UserDataStorage get() {
        // There are no inputs to resolve; whether one storage is reused depends on how the graph
        // scopes this factory.
        return provideUserDataStorage(module);
    }
}
