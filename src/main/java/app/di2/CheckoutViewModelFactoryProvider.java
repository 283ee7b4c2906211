/*
 * Gives static access to CheckoutViewModel.CheckoutViewModelFactory, which FlowModule builds from
 * GetPaymentApp, UserProfile, the checkout analytics manager, GetCurrentBasket, GetBasketUseCase,
 * LoadCheckoutBasket, BasketShippingValidator, GetVppaHashedProductId and
 * AddressAssignmentUseCase. The class stores nothing, so each call builds a new result from
 * whatever the caller passes.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.ui.activities.mybag.CheckoutViewModel;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.checkout2.AddressAssignmentUseCase;
import app.checkout2.GetBasketUseCase;
import app.checkout2.GetCurrentBasket;
import app.checkout2.GetPaymentApp;
import app.checkout2.GetVppaHashedProductId;
import app.checkout2.LoadCheckoutBasket;
import checkout2.BasketShippingValidator;

/**
 * Abstract and field-free. It defines no get() of its own, and the static method below is its
 * usable entry point.
 */
public abstract class CheckoutViewModelFactoryProvider implements Factory<CheckoutViewModel.CheckoutViewModelFactory> {

        /**
         * A null flowModule throws NullPointerException before anything is built. The nine inputs
         * reach FlowModule.provideBasketValidationFactory in the same order, and the module's
         * result passes through Preconditions.checkNotNullFromProvides before it is returned.
         */
        public static CheckoutViewModel.CheckoutViewModelFactory provideBasketValidationFactory(FlowModule flowModule, GetPaymentApp getPaymentApp,
                                                                                        UserProfile userProfile,
                                                                                        CheckoutAnalyticsManager checkoutAnalyticsManager,
                                                                                        GetCurrentBasket currentBasket,
                                                                                        GetBasketUseCase getBasketUseCase,
                                                                                        LoadCheckoutBasket loadCheckoutBasket,
                                                                                          BasketShippingValidator basketShippingValidator,
                                                                                          GetVppaHashedProductId getVppaHashedProductId,
                                                                                          AddressAssignmentUseCase addressAssignmentUseCase) {
            // Every dependency must already be built by the caller, because this method fetches
            // nothing lazily. A null argument is passed on as is; only the module's return value
            // is checked.
            return Preconditions.checkNotNullFromProvides(flowModule.provideBasketValidationFactory(getPaymentApp, userProfile, checkoutAnalyticsManager, currentBasket, getBasketUseCase, loadCheckoutBasket, basketShippingValidator, getVppaHashedProductId, addressAssignmentUseCase));
        }

}
