/*
 * Dagger factory for PaymentsEnvironment. On each get it resolves a PaymentsEnvironmentConfig from
 * its provider, passes it to AppModule2.providePaymentsEnvironment and rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.payments.models.PaymentsEnvironment;

import javax.inject.Provider;

import app.environment.PaymentsEnvironmentConfig;

public final class PaymentsEnvironmentFactory implements Factory<PaymentsEnvironment> {
    private final AppModule2 module;
    /**
     * Untyped. Its value is cast to PaymentsEnvironmentConfig in get, so it must produce that
     * type.
     */
    private final Provider provider;

    public PaymentsEnvironmentFactory(AppModule2 module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PaymentsEnvironmentFactory create(AppModule2 module, Provider provider) {
        return new PaymentsEnvironmentFactory(module, provider);
    }

    public static PaymentsEnvironment providePaymentsEnvironment(AppModule2 module, PaymentsEnvironmentConfig config) {
        // The static form lets a caller supply the config directly, without going through a
        // provider.
        return Preconditions.checkNotNullFromProvides(module.providePaymentsEnvironment(config));
    }

    @Override
    public PaymentsEnvironment get() {
        return providePaymentsEnvironment(this.module, (PaymentsEnvironmentConfig) this.provider.get());
    }
}
