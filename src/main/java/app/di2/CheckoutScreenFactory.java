package app.di2;

import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;

import app.checkout.CheckoutAnalyticsViewModel;
import lq.InjectFactory;
import lq.Preconditions2;

/**
 * Stateless. Builds CheckoutAnalyticsViewModel.Factory from CheckoutAnalyticsManager via
 * FlowModule.
 */
public abstract class CheckoutScreenFactory implements InjectFactory<CheckoutAnalyticsViewModel.Factory> {

  public static CheckoutAnalyticsViewModel.Factory provideCheckoutScreen(
      final FlowModule module,
      final CheckoutAnalyticsManager checkoutAnalyticsManager) {

    return Preconditions2.checkNotNull(module.provideCheckoutAnalyticsFactory(checkoutAnalyticsManager));
  }
}
