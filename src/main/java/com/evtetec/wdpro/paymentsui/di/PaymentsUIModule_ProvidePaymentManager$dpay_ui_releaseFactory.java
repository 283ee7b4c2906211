/*
 * Supplies a PaymentsManager to the Dagger graph by handing a ProxyFactory and a
 * PaymentsManagerImpl, each taken from its own Provider, to the module's
 * providePaymentManager$dpay_ui_release method. The constructor and create only store the module
 * and the two providers, so nothing is built until get is called. Each get call asks both
 * providers and the module again; this class keeps no result between calls.
 */
package com.evtetec.wdpro.paymentsui.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.paymentsui.manager.PaymentsManager;
import com.evtetec.wdpro.paymentsui.manager.PaymentsManagerImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentsUIModule_ProvidePaymentManager$dpay_ui_releaseFactory implements Factory<PaymentsManager> {
    private final PaymentsUIModule module;

    private final Provider<ProxyFactory> proxyFactoryProvider;

    private final Provider<PaymentsManagerImpl> paymentsManagerImplProvider;

    public PaymentsUIModule_ProvidePaymentManager$dpay_ui_releaseFactory(PaymentsUIModule module, Provider<ProxyFactory> proxyFactoryProvider, Provider<PaymentsManagerImpl> paymentsManagerImplProvider) {
        this.module = module;
        this.proxyFactoryProvider = proxyFactoryProvider;
        this.paymentsManagerImplProvider = paymentsManagerImplProvider;
    }

    public static PaymentsUIModule_ProvidePaymentManager$dpay_ui_releaseFactory create(PaymentsUIModule module, Provider<ProxyFactory> proxyFactoryProvider, Provider<PaymentsManagerImpl> paymentsManagerImplProvider) {
        return new PaymentsUIModule_ProvidePaymentManager$dpay_ui_releaseFactory(module, proxyFactoryProvider, paymentsManagerImplProvider);
    }

    /**
     * Static entry for callers that already hold both arguments and need no providers.
     * checkNotNullFromProvides throws a NullPointerException if the module returns null, so
     * neither this method nor get ever hands out null.
     */
    public static PaymentsManager providePaymentManager$dpay_ui_release(PaymentsUIModule instance, ProxyFactory proxyFactory, PaymentsManagerImpl paymentsManagerImpl) {
      return Preconditions.checkNotNullFromProvides(instance.providePaymentManager$dpay_ui_release(proxyFactory, paymentsManagerImpl));
    }

    @Override
    public PaymentsManager get() {
      return providePaymentManager$dpay_ui_release(module, proxyFactoryProvider.get(), paymentsManagerImplProvider.get());
    }
}
