/*
 * Supplies a String URL for the wallet, built by the module's provideWalletURL from a
 * PaymentsEnvironment and an AESDecryptionHandler. Each get call takes both values fresh from the
 * two stored providers. It has the same inputs as the payments URL factory but calls a different
 * module method, so the two Strings come from separate methods.
 */
package com.evtetec.wdpro.paymentsui.di;

import com.evtetec.wdpro.commons.security.AESDecryptionHandler;
import com.evtetec.wdpro.payments.models.PaymentsEnvironment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentsUIModule_ProvideWalletURLFactory implements Factory<String> {
    private final PaymentsUIModule module;

    private final Provider<PaymentsEnvironment> envProvider;

    private final Provider<AESDecryptionHandler> decryptionHandlerProvider;

    public PaymentsUIModule_ProvideWalletURLFactory(PaymentsUIModule module, Provider<PaymentsEnvironment> envProvider, Provider<AESDecryptionHandler> decryptionHandlerProvider) {
        this.module = module;
        this.envProvider = envProvider;
        this.decryptionHandlerProvider = decryptionHandlerProvider;
    }

    public static PaymentsUIModule_ProvideWalletURLFactory create(PaymentsUIModule module, Provider<PaymentsEnvironment> envProvider, Provider<AESDecryptionHandler> decryptionHandlerProvider) {
        return new PaymentsUIModule_ProvideWalletURLFactory(module, envProvider, decryptionHandlerProvider);
    }

    /**
     * Static form for callers that already hold the environment and the handler. A null URL from
     * the module becomes a NullPointerException.
     */
    public static String provideWalletURL(PaymentsUIModule instance, PaymentsEnvironment env, AESDecryptionHandler decryptionHandler) {
      return Preconditions.checkNotNullFromProvides(instance.provideWalletURL(env, decryptionHandler));
    }

    @Override
    public String get() {
      return provideWalletURL(module, envProvider.get(), decryptionHandlerProvider.get());
    }
}
