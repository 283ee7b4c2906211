/*
 * Static helper that has RepositoryModule build the order service from the checkout and facade API
 * adapters, passed in that order, and turns a null result into a NullPointerException.
 */
package app.di2;

import com.evtetec.tdstoo.network.CheckoutApiAdapter;
import com.evtetec.tdstoo.network.FacadeApiAdapter;

import app.api.OrderService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class OrderServiceFactory implements Factory<OrderService> {
    public static OrderService provideFacadeRepository(
            final RepositoryModule module,
            final CheckoutApiAdapter checkoutApiAdapter,
            final FacadeApiAdapter facadeApiAdapter) {
        return Preconditions.checkNotNullFromProvides(module.provideFacadeRepository(checkoutApiAdapter, facadeApiAdapter));
    }
}
