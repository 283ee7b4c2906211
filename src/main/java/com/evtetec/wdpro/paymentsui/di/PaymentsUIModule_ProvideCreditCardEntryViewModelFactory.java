/*
 * Supplies a ViewModel by asking the provider for a CreditCardEntryViewModel and handing it to the
 * module's provideCreditCardEntryViewModel, whose result is typed as ViewModel. Every get() asks
 * the provider again, so whether the model is new each time depends on that provider.
 */
package com.evtetec.wdpro.paymentsui.di;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentsUIModule_ProvideCreditCardEntryViewModelFactory implements Factory<ViewModel> {
    private final Provider<CreditCardEntryViewModel> modelProvider;
    private final PaymentsUIModule module;

    public PaymentsUIModule_ProvideCreditCardEntryViewModelFactory(PaymentsUIModule paymentsUIModule, Provider<CreditCardEntryViewModel> provider) {
        this.module = paymentsUIModule;
        this.modelProvider = provider;
    }

    public static PaymentsUIModule_ProvideCreditCardEntryViewModelFactory create(PaymentsUIModule paymentsUIModule, Provider<CreditCardEntryViewModel> provider) {
        return new PaymentsUIModule_ProvideCreditCardEntryViewModelFactory(paymentsUIModule, provider);
    }

    /**
     * Also usable without a Provider; a null result from the module makes checkNotNullFromProvides
     * throw rather than return null.
     */
    public static ViewModel provideCreditCardEntryViewModel(PaymentsUIModule paymentsUIModule, CreditCardEntryViewModel creditCardEntryViewModel) {
        return Preconditions.checkNotNullFromProvides(paymentsUIModule.provideCreditCardEntryViewModel(creditCardEntryViewModel));
    }

    @Override
    public ViewModel get() {
        return provideCreditCardEntryViewModel(this.module, this.modelProvider.get());
    }
}
