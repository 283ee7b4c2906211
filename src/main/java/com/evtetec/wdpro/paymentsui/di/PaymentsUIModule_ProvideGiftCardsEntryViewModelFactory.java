/*
 * Turns a GiftCardsEntryViewModel from its provider into a ViewModel through the module's
 * provideGiftCardsEntryViewModel, with a non-null check on the result. No instance is stored; each
 * get() calls the provider and the module again.
 */
package com.evtetec.wdpro.paymentsui.di;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.paymentsui.viewmodel.GiftCardsEntryViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentsUIModule_ProvideGiftCardsEntryViewModelFactory implements Factory<ViewModel> {
    private final Provider<GiftCardsEntryViewModel> modelProvider;
    private final PaymentsUIModule module;

    /**
     * Keeps only the module and the provider; the model itself is fetched lazily in get().
     */
    public PaymentsUIModule_ProvideGiftCardsEntryViewModelFactory(PaymentsUIModule paymentsUIModule, Provider<GiftCardsEntryViewModel> provider) {
        this.module = paymentsUIModule;
        this.modelProvider = provider;
    }

    public static PaymentsUIModule_ProvideGiftCardsEntryViewModelFactory create(PaymentsUIModule paymentsUIModule, Provider<GiftCardsEntryViewModel> provider) {
        return new PaymentsUIModule_ProvideGiftCardsEntryViewModelFactory(paymentsUIModule, provider);
    }

    /**
     * Checked static form: a null from the module throws instead of reaching the caller.
     */
    public static ViewModel provideGiftCardsEntryViewModel(PaymentsUIModule paymentsUIModule, GiftCardsEntryViewModel giftCardsEntryViewModel) {
        return Preconditions.checkNotNullFromProvides(paymentsUIModule.provideGiftCardsEntryViewModel(giftCardsEntryViewModel));
    }

    @Override
    public ViewModel get() {
        return provideGiftCardsEntryViewModel(this.module, this.modelProvider.get());
    }
}
