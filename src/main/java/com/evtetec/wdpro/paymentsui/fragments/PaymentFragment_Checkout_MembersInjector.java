/*
 * Sets only the view model factory on a PaymentFragment.Checkout; unlike the other injectors here,
 * it writes none of the BaseFragment_MembersInjector members.
 */
package com.evtetec.wdpro.paymentsui.fragments;

import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PaymentFragment_Checkout_MembersInjector implements MembersInjector<PaymentFragment.Checkout> {
  private final Provider<PaymentViewModelFactory> viewModelFactoryProvider;

  public PaymentFragment_Checkout_MembersInjector(
      Provider<PaymentViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentFragment.Checkout> create(
      Provider<PaymentViewModelFactory> viewModelFactoryProvider) {
    return new PaymentFragment_Checkout_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentFragment.Checkout instance) {
    // The provider is asked once per call, so re-injecting a Checkout replaces viewModelFactory
    // with whatever the provider returns then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PaymentFragment.Checkout instance,
      PaymentViewModelFactory viewModelFactory) {
    // This writes the field directly, so viewModelFactory on the nested Checkout must stay visible
    // within the package.
    instance.viewModelFactory = viewModelFactory;
  }
}
