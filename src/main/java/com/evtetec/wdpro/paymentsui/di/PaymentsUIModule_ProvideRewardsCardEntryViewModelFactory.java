package com.evtetec.wdpro.paymentsui.di;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.paymentsui.viewmodel.RewardsCardEntryViewModel;

import javax.inject.Provider;

import lq.d_2;
import lq.g_2;

/**
 * Supplies the RewardsCardEntryViewModel exposed under the base ViewModel type instead of its own
 * class.
 */
public final class PaymentsUIModule_ProvideRewardsCardEntryViewModelFactory implements d_2 {
    private final PaymentsUIModule module;

    private final Provider<RewardsCardEntryViewModel> modelProvider;

    public PaymentsUIModule_ProvideRewardsCardEntryViewModelFactory(PaymentsUIModule module, Provider<RewardsCardEntryViewModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static PaymentsUIModule_ProvideRewardsCardEntryViewModelFactory create(PaymentsUIModule module, Provider<RewardsCardEntryViewModel> modelProvider) {
        return new PaymentsUIModule_ProvideRewardsCardEntryViewModelFactory(module, modelProvider);
    }

    public static ViewModel provideRewardsCardEntryViewModel(PaymentsUIModule instance, RewardsCardEntryViewModel model) {
      return g_2.e(instance.provideRewardsCardEntryViewModel(model));
    }

    @Override
    public ViewModel get() {
      return provideRewardsCardEntryViewModel(module, modelProvider.get());
    }
}
