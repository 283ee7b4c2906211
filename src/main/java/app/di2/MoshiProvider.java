/*
 * Dagger factory that takes a Moshi instance from AppModule's provideMoshi on each get and throws
 * NullPointerException if the module returns null.
 */
package app.di2;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoshiProvider implements Factory<Moshi> {
    private final AppModule module;

    public MoshiProvider(final AppModule module) {
        this.module = module;
    }

    public static MoshiProvider create(final AppModule module) {
        return new MoshiProvider(module);
    }

    public static Moshi provideMoshi(final AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMoshi());
    }

    @Override
    public Moshi get() {
        // Nothing is cached here; whether one Moshi is reused depends on the graph.
        return provideMoshi(module);
    }
}
