/*
 * Dagger Factory that builds a CreditCardEntryViewModel from a StickyEventBus and a
 * PaymentsManager. The instance keeps both Providers and asks each for a value on every get call,
 * so each call builds a new view model. The static create and newInstance build the factory or the
 * model directly.
 */
package com.evtetec.wdpro.paymentsui.viewmodel;

import com.evtetec.wdpro.paymentsui.manager.PaymentsManager;
import com.squareup.otto.StickyEventBus;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CreditCardEntryViewModel_Factory implements Factory<CreditCardEntryViewModel> {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<PaymentsManager> paymentsManagerProvider;

  @Override
  public CreditCardEntryViewModel get() {
    // Whether the bus and manager are shared between calls depends on how their Providers are
    // bound.
    return newInstance(busProvider.get(), paymentsManagerProvider.get());
  }

  public CreditCardEntryViewModel_Factory(Provider<StickyEventBus> busProvider,
      Provider<PaymentsManager> paymentsManagerProvider) {
    this.busProvider = busProvider;
    this.paymentsManagerProvider = paymentsManagerProvider;
  }

  public static CreditCardEntryViewModel_Factory create(Provider<StickyEventBus> busProvider,
      Provider<PaymentsManager> paymentsManagerProvider) {
    return new CreditCardEntryViewModel_Factory(busProvider, paymentsManagerProvider);
  }

  /**
   * Builds the model without Providers. It is used by get and also works on its own.
   */
  public static CreditCardEntryViewModel newInstance(StickyEventBus bus,
      PaymentsManager paymentsManager) {
    return new CreditCardEntryViewModel(bus, paymentsManager);
  }
}
