/*
 * Supplies a String from the module's provideClientApplicationVersion. Each get() fetches a
 * ParkAppConfiguration from the provider, passes it to the module and rejects a null result.
 * Nothing is cached, so every call repeats both steps.
 */
package com.evtetec.wdpro.paymentsui.di;

import com.evtetec.wdpro.commons.ParkAppConfiguration;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentsUIModule_ProvideClientApplicationVersionFactory implements Factory<String> {
    private final Provider<ParkAppConfiguration> configurationProvider;
    private final PaymentsUIModule module;

    public PaymentsUIModule_ProvideClientApplicationVersionFactory(PaymentsUIModule paymentsUIModule, Provider<ParkAppConfiguration> provider) {
        this.module = paymentsUIModule;
        this.configurationProvider = provider;
    }

    public static PaymentsUIModule_ProvideClientApplicationVersionFactory create(PaymentsUIModule paymentsUIModule, Provider<ParkAppConfiguration> provider) {
        return new PaymentsUIModule_ProvideClientApplicationVersionFactory(paymentsUIModule, provider);
    }

    /**
     * Static entry point for callers that already hold a configuration; checkNotNullFromProvides
     * throws if the module returns null instead of passing it on.
     */
    public static String provideClientApplicationVersion(PaymentsUIModule paymentsUIModule, ParkAppConfiguration parkAppConfiguration) {
        return Preconditions.checkNotNullFromProvides(paymentsUIModule.provideClientApplicationVersion(parkAppConfiguration));
    }

    @Override
    public String get() {
        return provideClientApplicationVersion(this.module, this.configurationProvider.get());
    }
}
