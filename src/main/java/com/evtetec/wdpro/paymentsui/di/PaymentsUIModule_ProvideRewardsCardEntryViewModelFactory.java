/*
 * Supplies a RewardsCardEntryViewModel to the graph, typed only as the androidx ViewModel base
 * class. It passes an instance from modelProvider through the module's
 * provideRewardsCardEntryViewModel method. Each get call asks modelProvider for an instance and
 * runs the module method again.
 */
package com.evtetec.wdpro.paymentsui.di;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.paymentsui.viewmodel.RewardsCardEntryViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentsUIModule_ProvideRewardsCardEntryViewModelFactory implements Factory<ViewModel> {
    private final PaymentsUIModule module;

    private final Provider<RewardsCardEntryViewModel> modelProvider;

    public PaymentsUIModule_ProvideRewardsCardEntryViewModelFactory(PaymentsUIModule module, Provider<RewardsCardEntryViewModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static PaymentsUIModule_ProvideRewardsCardEntryViewModelFactory create(PaymentsUIModule module, Provider<RewardsCardEntryViewModel> modelProvider) {
        return new PaymentsUIModule_ProvideRewardsCardEntryViewModelFactory(module, modelProvider);
    }

    /**
     * Returns whatever the module produces for the given model, widened to ViewModel. A null
     * result raises a NullPointerException instead of being returned.
     */
    public static ViewModel provideRewardsCardEntryViewModel(PaymentsUIModule instance, RewardsCardEntryViewModel model) {
      return Preconditions.checkNotNullFromProvides(instance.provideRewardsCardEntryViewModel(model));
    }

    @Override
    public ViewModel get() {
      return provideRewardsCardEntryViewModel(module, modelProvider.get());
    }
}
