/*
 * Builds PaymentsManagerImpl for Dagger. get() pulls a PaymentApiClient from the stored provider
 * and hands it to newInstance, which calls the constructor; create wraps a provider in a new
 * factory.
 */
package com.evtetec.wdpro.paymentsui.manager;

import com.evtetec.wdpro.payments.business.PaymentApiClient;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PaymentsManagerImpl_Factory implements Factory<PaymentsManagerImpl> {
  private final Provider<PaymentApiClient> paymentApiClientProvider;

  public PaymentsManagerImpl_Factory(Provider<PaymentApiClient> paymentApiClientProvider) {
    this.paymentApiClientProvider = paymentApiClientProvider;
  }

  @Override
  public PaymentsManagerImpl get() {
    // The provider is queried on every call and a new manager is built each time, because nothing
    // is cached here.
    return newInstance(paymentApiClientProvider.get());
  }

  public static PaymentsManagerImpl_Factory create(
      Provider<PaymentApiClient> paymentApiClientProvider) {
    return new PaymentsManagerImpl_Factory(paymentApiClientProvider);
  }

  public static PaymentsManagerImpl newInstance(PaymentApiClient paymentApiClient) {
    return new PaymentsManagerImpl(paymentApiClient);
  }
}
