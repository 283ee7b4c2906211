/*
 * Supplies a PermissionsRepository to Dagger by reading a Database from its provider on each get()
 * and handing it to SupportModule.providePermissionsRepository. create() wraps the constructor,
 * and the static method does the same work from a Database already in hand.
 */
package com.evtetec.wdpro.support;

import com.evtetec.wdpro.dash.couchbase.Database;
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportModule_ProvidePermissionsRepositoryFactory implements Factory {
    private final SupportModule module;
    private final Provider<Database> finderDBProvider;

    public SupportModule_ProvidePermissionsRepositoryFactory(SupportModule module, Provider<Database> finderDB) {
        this.module = module;
        this.finderDBProvider = finderDB;
    }

    @Override
    public PermissionsRepository get() {
        // The Database provider is consulted on every call, so the repository is built from
        // whatever Database that provider returns at that moment.
        return providePermissionsRepository(this.module, this.finderDBProvider.get());
    }

    public static SupportModule_ProvidePermissionsRepositoryFactory create(SupportModule module, Provider<Database> finderDB) {
        return new SupportModule_ProvidePermissionsRepositoryFactory(module, finderDB);
    }

    /**
     * The returned repository goes through Preconditions.checkNotNull, as in the
     * other module factories.
     */
    public static PermissionsRepository providePermissionsRepository(SupportModule instance, Database finderDB) {
        return Preconditions.checkNotNull(instance.providePermissionsRepository(finderDB));
    }
}
