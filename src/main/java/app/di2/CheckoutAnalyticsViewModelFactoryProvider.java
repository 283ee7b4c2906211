/*
 * Provides a static route from a CheckoutAnalyticsManager to the checkout analytics view-model
 * factory. The class is abstract with no get, so it is used only through that method.
 */
package app.di2;

import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;

import app.checkout.CheckoutAnalyticsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless. Builds CheckoutAnalyticsViewModel.CheckoutAnalyticsViewModelFactory from CheckoutAnalyticsManager via
 * FlowModule.
 */
public abstract class CheckoutAnalyticsViewModelFactoryProvider implements Factory<CheckoutAnalyticsViewModel.CheckoutAnalyticsViewModelFactory> {

  public static CheckoutAnalyticsViewModel.CheckoutAnalyticsViewModelFactory provideCheckoutAnalyticsFactory(
      final FlowModule module,
      final CheckoutAnalyticsManager checkoutAnalyticsManager) {

    // The manager is passed through unchanged. A null module result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideCheckoutAnalyticsFactory(checkoutAnalyticsManager));
  }
}
