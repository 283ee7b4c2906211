/*
 * Dagger Factory for ParkAppConfiguration: an instance keeps its AppModule2 and asks it for the
 * configuration on every get call, while the static provide method serves callers that already
 * hold the module.
 */
package app.di2;

import com.evtetec.wdpro.commons.ParkAppConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParkAppConfigurationFactory implements Factory<ParkAppConfiguration> {
    private final AppModule2 module;

    public ParkAppConfigurationFactory(AppModule2 appModule2) {
        module = appModule2;
    }

    public static ParkAppConfigurationFactory create(AppModule2 appModule2) {
        return new ParkAppConfigurationFactory(appModule2);
    }

    public static ParkAppConfiguration provideParkAppConfiguration(AppModule2 appModule2) {
        // A null result from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(appModule2.provideParkAppConfiguration());
    }

    @Override
    public ParkAppConfiguration get() {
        return provideParkAppConfiguration(module);
    }
}
