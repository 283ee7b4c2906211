/*
 * Builds a PaymentApiClient by calling the module's providePaymentApiClient$dpay_ui_release with a
 * ProxyFactory and a NodePaymentApiClient, each pulled from its own provider on every get(). The
 * module result is checked for null before it is returned, and nothing is cached.
 */
package com.evtetec.wdpro.paymentsui.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.payments.business.NodePaymentApiClient;
import com.evtetec.wdpro.payments.business.PaymentApiClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentsUIModule_ProvidePaymentApiClient$dpay_ui_releaseFactory implements Factory<PaymentApiClient> {
    /**
     * Despite its name, this field supplies the NodePaymentApiClient argument, not the
     * PaymentApiClient result.
     */
    private final Provider<NodePaymentApiClient> paymentApiClientProvider;
    private final PaymentsUIModule module;
    private final Provider<ProxyFactory> proxyFactoryProvider;

    /**
     * The first provider is the ProxyFactory source and the second the NodePaymentApiClient
     * source; create passes them in that same order.
     */
    public PaymentsUIModule_ProvidePaymentApiClient$dpay_ui_releaseFactory(PaymentsUIModule paymentsUIModule, Provider<ProxyFactory> provider, Provider<NodePaymentApiClient> provider2) {
        this.module = paymentsUIModule;
        this.proxyFactoryProvider = provider;
        this.paymentApiClientProvider = provider2;
    }

    public static PaymentsUIModule_ProvidePaymentApiClient$dpay_ui_releaseFactory create(PaymentsUIModule paymentsUIModule, Provider<ProxyFactory> provider, Provider<NodePaymentApiClient> provider2) {
        return new PaymentsUIModule_ProvidePaymentApiClient$dpay_ui_releaseFactory(paymentsUIModule, provider, provider2);
    }

    public static PaymentApiClient providePaymentApiClient$dpay_ui_release(PaymentsUIModule paymentsUIModule, ProxyFactory proxyFactory, NodePaymentApiClient nodePaymentApiClient) {
        return Preconditions.checkNotNullFromProvides(paymentsUIModule.providePaymentApiClient$dpay_ui_release(proxyFactory, nodePaymentApiClient));
    }

    @Override
    public PaymentApiClient get() {
        // Java evaluates arguments left to right, so the ProxyFactory is obtained before the
        // NodePaymentApiClient.
        return providePaymentApiClient$dpay_ui_release(this.module, this.proxyFactoryProvider.get(), this.paymentApiClientProvider.get());
    }
}
