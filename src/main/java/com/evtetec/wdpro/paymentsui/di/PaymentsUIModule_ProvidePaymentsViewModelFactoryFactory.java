/*
 * Supplies a PaymentViewModelFactory that the module builds from a Provider of PaymentViewModel.
 * Unlike the other factories in this package, get passes the stored Provider itself instead of
 * calling its get. As a result, no PaymentViewModel is created when the factory object is made;
 * the factory only receives the means to make one later.
 */
package com.evtetec.wdpro.paymentsui.di;

import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel;
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentsUIModule_ProvidePaymentsViewModelFactoryFactory implements Factory<PaymentViewModelFactory> {
    private final PaymentsUIModule module;

    private final Provider<PaymentViewModel> providerProvider;

    public PaymentsUIModule_ProvidePaymentsViewModelFactoryFactory(PaymentsUIModule module, Provider<PaymentViewModel> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static PaymentsUIModule_ProvidePaymentsViewModelFactoryFactory create(PaymentsUIModule module, Provider<PaymentViewModel> providerProvider) {
        return new PaymentsUIModule_ProvidePaymentsViewModelFactoryFactory(module, providerProvider);
    }

    /**
     * A null return from the module method becomes a NullPointerException through
     * checkNotNullFromProvides, so callers never receive null.
     */
    public static PaymentViewModelFactory providePaymentsViewModelFactory(PaymentsUIModule instance, Provider<PaymentViewModel> provider) {
      return Preconditions.checkNotNullFromProvides(instance.providePaymentsViewModelFactory(provider));
    }

    @Override
    public PaymentViewModelFactory get() {
      return providePaymentsViewModelFactory(module, providerProvider);
    }
}
