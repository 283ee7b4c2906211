/*
 * Dagger Factory for PaymentViewModel, which needs a third input beyond the bus and payments
 * manager: a PaymentsEnvironment. get reads all three Providers on each call and hands the values
 * to newInstance, so each call creates a new view model. create and newInstance let callers build
 * the factory or the model without injection.
 */
package com.evtetec.wdpro.paymentsui.viewmodel;

import com.evtetec.wdpro.payments.models.PaymentsEnvironment;
import com.evtetec.wdpro.paymentsui.manager.PaymentsManager;
import com.squareup.otto.StickyEventBus;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<PaymentsManager> paymentsManagerProvider;

  private final Provider<PaymentsEnvironment> envProvider;

  @Override
  public PaymentViewModel get() {
    // The argument order here must match the PaymentViewModel constructor: bus, manager, then
    // environment.
    return newInstance(busProvider.get(), paymentsManagerProvider.get(), envProvider.get());
  }

  public PaymentViewModel_Factory(Provider<StickyEventBus> busProvider,
      Provider<PaymentsManager> paymentsManagerProvider, Provider<PaymentsEnvironment> envProvider) {
    this.busProvider = busProvider;
    this.paymentsManagerProvider = paymentsManagerProvider;
    this.envProvider = envProvider;
  }

  /**
   * Static equivalent of the constructor, taking the three Providers in the same order.
   */
  public static PaymentViewModel_Factory create(Provider<StickyEventBus> busProvider,
      Provider<PaymentsManager> paymentsManagerProvider, Provider<PaymentsEnvironment> envProvider) {
    return new PaymentViewModel_Factory(busProvider, paymentsManagerProvider, envProvider);
  }

  /**
   * Builds the model directly from ready values, with no Providers involved.
   */
  public static PaymentViewModel newInstance(StickyEventBus bus, PaymentsManager paymentsManager,
      PaymentsEnvironment env) {
    return new PaymentViewModel(bus, paymentsManager, env);
  }
}
