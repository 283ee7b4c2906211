/*
 * Builds ContactInfoViewModel.ContactInfoViewModelFactory from GetCurrentBasket and BasketReviewer
 * via FlowModule, throwing NullPointerException if the module yields null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import checkout.basket.BasketReviewer;
import app.checkout2.GetCurrentBasket;
import app.checkout.ContactInfoViewModel;

public abstract class ContactInfoViewModelFactoryProvider implements Factory<ContactInfoViewModel.ContactInfoViewModelFactory> {


  /**
   * Static only; the caller supplies the module and both dependencies.
   */
  public static ContactInfoViewModel.ContactInfoViewModelFactory provideContactInfoFactory(FlowModule flowModule, GetCurrentBasket currentBasket, BasketReviewer basketReviewer) {
    return Preconditions.checkNotNullFromProvides(flowModule.provideContactInfoFactory(currentBasket, basketReviewer));
  }


}
