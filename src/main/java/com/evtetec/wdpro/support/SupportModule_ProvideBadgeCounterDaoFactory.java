/*
 * Supplies BadgeCounterDao objects by delegating to SupportModule.provideBadgeCounterDao. get()
 * pulls a database from the held provider, passes it to the module and rejects a null result. The
 * static create builds the factory, and the static provideBadgeCounterDao makes the same
 * null-checked call for a caller that already holds a database.
 */
package com.evtetec.wdpro.support;

import com.evtetec.wdpro.support.badging.BadgeCounterDao;
import com.evtetec.wdpro.support.badging.BadgeCounterDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportModule_ProvideBadgeCounterDaoFactory implements Factory<BadgeCounterDao> {
    private final SupportModule module;

    private final Provider<BadgeCounterDatabase> badgeCounterDatabaseProvider;

    public SupportModule_ProvideBadgeCounterDaoFactory(SupportModule module,
            Provider<BadgeCounterDatabase> badgeCounterDatabaseProvider) {
        this.module = module;
        this.badgeCounterDatabaseProvider = badgeCounterDatabaseProvider;
    }

    @Override
    public BadgeCounterDao get() {
        // The provider is asked for a database on every get(); checkNotNull throws
        // NullPointerException if the module returns null.
        return Preconditions.checkNotNull(module.provideBadgeCounterDao(badgeCounterDatabaseProvider.get()));
    }

    public static SupportModule_ProvideBadgeCounterDaoFactory create(SupportModule module,
            Provider<BadgeCounterDatabase> badgeCounterDatabaseProvider) {
        return new SupportModule_ProvideBadgeCounterDaoFactory(module, badgeCounterDatabaseProvider);
    }

    public static BadgeCounterDao provideBadgeCounterDao(SupportModule instance,
            BadgeCounterDatabase badgeCounterDatabase) {
        return Preconditions.checkNotNull(instance.provideBadgeCounterDao(badgeCounterDatabase));
    }
}
