/*
 * Dagger Factory for RewardsCardEntryViewModel, built from a StickyEventBus and a PaymentsManager.
 * get reads both Providers on every call and passes the values to newInstance, so each call
 * returns a new view model. The static create and newInstance build the factory or the model
 * directly.
 */
package com.evtetec.wdpro.paymentsui.viewmodel;

import com.evtetec.wdpro.paymentsui.manager.PaymentsManager;
import com.squareup.otto.StickyEventBus;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RewardsCardEntryViewModel_Factory implements Factory<RewardsCardEntryViewModel> {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<PaymentsManager> paymentsManagerProvider;

  @Override
  public RewardsCardEntryViewModel get() {
    // Whether the same bus or manager is reused across calls depends on how the Providers are
    // bound.
    return newInstance(busProvider.get(), paymentsManagerProvider.get());
  }

  public RewardsCardEntryViewModel_Factory(Provider<StickyEventBus> busProvider,
      Provider<PaymentsManager> paymentsManagerProvider) {
    this.busProvider = busProvider;
    this.paymentsManagerProvider = paymentsManagerProvider;
  }

  public static RewardsCardEntryViewModel_Factory create(Provider<StickyEventBus> busProvider,
      Provider<PaymentsManager> paymentsManagerProvider) {
    return new RewardsCardEntryViewModel_Factory(busProvider, paymentsManagerProvider);
  }

  /**
   * Builds the model from ready values. It is used by get and also works on its own.
   */
  public static RewardsCardEntryViewModel newInstance(StickyEventBus bus,
      PaymentsManager paymentsManager) {
    return new RewardsCardEntryViewModel(bus, paymentsManager);
  }
}
