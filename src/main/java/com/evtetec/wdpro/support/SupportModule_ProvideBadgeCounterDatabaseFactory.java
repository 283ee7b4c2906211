/*
 * Supplies BadgeCounterDatabase objects through SupportModule.provideBadgeCounterDatabase, using a
 * Context taken from the held provider at each get(). A null result from the module is rejected.
 * The static create and provideBadgeCounterDatabase offer the same construction without, or
 * outside, a factory instance.
 */
package com.evtetec.wdpro.support;

import android.content.Context;

import com.evtetec.wdpro.support.badging.BadgeCounterDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportModule_ProvideBadgeCounterDatabaseFactory implements Factory<BadgeCounterDatabase> {
    private final SupportModule module;

    private final Provider<Context> contextProvider;

    public SupportModule_ProvideBadgeCounterDatabaseFactory(SupportModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public BadgeCounterDatabase get() {
        // Each get() calls the module again, so any single-instance behaviour must come from how
        // this factory is wrapped; a null database throws NullPointerException.
        return Preconditions.checkNotNull(module.provideBadgeCounterDatabase(contextProvider.get()));
    }

    public static SupportModule_ProvideBadgeCounterDatabaseFactory create(SupportModule module,
            Provider<Context> contextProvider) {
        return new SupportModule_ProvideBadgeCounterDatabaseFactory(module, contextProvider);
    }

    public static BadgeCounterDatabase provideBadgeCounterDatabase(SupportModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideBadgeCounterDatabase(context));
    }
}
