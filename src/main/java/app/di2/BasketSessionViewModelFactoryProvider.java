/*
 * The class is abstract and declares no get, so only its static method is usable directly. That
 * method asks FlowModule for the basket session view-model factory.
 */
package app.di2;

import com.evtetec.tdstoo.managers.SessionHelper;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.checkout.BasketSessionViewModel;
import app.checkout2.ReviewBasket;
import wallet.checkout.PaymentAppsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless. Builds BasketSessionViewModel.BasketSessionViewModelFactory from four caller-supplied dependencies via
 * FlowModule.
 */
public abstract class BasketSessionViewModelFactoryProvider implements Factory<BasketSessionViewModel.BasketSessionViewModelFactory> {

  public static BasketSessionViewModel.BasketSessionViewModelFactory provideEstablishSessionFactory(
      final FlowModule module,
      final PaymentAppsUseCase getPaymentAppsUseCase,
      final UserProfile userProfile,
      final SessionHelper sessionHelper,
      final ReviewBasket beginCheckout) {

    // Arguments go to the module in the same order they arrive. A null result makes checkNotNull
    // throw NullPointerException.
    return Preconditions.checkNotNull(module.provideEstablishSessionFactory(getPaymentAppsUseCase, userProfile, sessionHelper, beginCheckout));
  }
}
