/*
 * Dagger Factory for GiftCardsEntryViewModel that takes the same two inputs as the credit-card
 * factory: a StickyEventBus and a PaymentsManager. get asks both Providers for a value on each
 * call and passes them to newInstance, so every call yields a new view model.
 */
package com.evtetec.wdpro.paymentsui.viewmodel;

import com.evtetec.wdpro.paymentsui.manager.PaymentsManager;
import com.squareup.otto.StickyEventBus;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GiftCardsEntryViewModel_Factory implements Factory<GiftCardsEntryViewModel> {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<PaymentsManager> paymentsManagerProvider;

  @Override
  public GiftCardsEntryViewModel get() {
    // The Providers are read in the constructor's argument order: bus first, then manager.
    return newInstance(busProvider.get(), paymentsManagerProvider.get());
  }

  public GiftCardsEntryViewModel_Factory(Provider<StickyEventBus> busProvider,
      Provider<PaymentsManager> paymentsManagerProvider) {
    this.busProvider = busProvider;
    this.paymentsManagerProvider = paymentsManagerProvider;
  }

  /**
   * Static equivalent of the constructor, for callers that build the factory directly.
   */
  public static GiftCardsEntryViewModel_Factory create(Provider<StickyEventBus> busProvider,
      Provider<PaymentsManager> paymentsManagerProvider) {
    return new GiftCardsEntryViewModel_Factory(busProvider, paymentsManagerProvider);
  }

  public static GiftCardsEntryViewModel newInstance(StickyEventBus bus,
      PaymentsManager paymentsManager) {
    return new GiftCardsEntryViewModel(bus, paymentsManager);
  }
}
