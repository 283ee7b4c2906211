/*
 * Single static setter that hands the activity its view-model factory.
 */
package activities;

import com.evtetec.tdstoo.ui.activities.OrderConfirmationActivity;

import app.checkout.ReviewViewModel;

import dagger.MembersInjector;

public abstract class OrderConfirmationActivityInjector implements MembersInjector<OrderConfirmationActivity> {

  /**
   * Stores a ReviewViewModel factory in the field named orderConfirmationViewModelFactory; null is
   * stored as given.
   */
  public static void injectOrderConfirmationFactory(
          OrderConfirmationActivity instance,
          ReviewViewModel.ReviewViewModelFactory orderConfirmationViewModelFactory) {
    instance.orderConfirmationViewModelFactory = orderConfirmationViewModelFactory;
  }
}
