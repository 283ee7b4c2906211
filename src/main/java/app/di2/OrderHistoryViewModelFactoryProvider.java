/*
 * Wraps FlowModule.provideOrdersFactory so that the order history view model factory is reachable
 * through one static call. The class is abstract and holds no fields, so no instance is needed or
 * created. The value returned by the module must pass Dagger's non-null check before it reaches
 * the caller.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.checkout2.GetBasketItemCount;
import app.checkout2.GetVppaHashedProductId;
import app.orderhistory2.CancelOrderUseCase;
import app.orderhistory2.LegacyOrderLoader;
import app.orderhistory2.OrderDetailsLoader;
import app.orderhistory2.OrderHistoryLoader;
import app.orderhistory3.OrderHistoryViewModel;
import app.pritazo.GetProductDetail;
import app.pritazo.ProductEligibilityChecker;

public abstract class OrderHistoryViewModelFactoryProvider implements Factory<OrderHistoryViewModel.OrderHistoryViewModelFactory> {
    /**
     * Abstract and stateless; every dependency is passed in. Arguments go to FlowModule.provideOrdersFactory
     * in the same order, so adding a dependency means changing both signatures together.
     */
    public static OrderHistoryViewModel.OrderHistoryViewModelFactory provideOrdersFactory(FlowModule service, LegacyOrderLoader loader, OrderHistoryLoader historyLoader, OrderDetailsLoader detailsLoader, CancelOrderUseCase useCase, GetBasketItemCount itemCount, CheckoutAnalyticsManager analytics, UserProfile userProfile, GetVppaHashedProductId hashIdUseCase, GetProductDetail getProductDetail, ProductEligibilityChecker checker) {
        // The FlowModule is only the receiver; the remaining ten arguments are forwarded. A null
        // from the module raises NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(service.provideOrdersFactory(loader, historyLoader, detailsLoader, useCase, itemCount, analytics, userProfile, hashIdUseCase, getProductDetail, checker));
    }
}
