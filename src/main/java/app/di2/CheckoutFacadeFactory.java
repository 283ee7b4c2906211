package app.di2;

import com.evtetec.tdstoo.network.CheckoutApiAdapter;
import com.evtetec.tdstoo.network.FacadeApiAdapter;

import app.api.OrderService;
import lq.d_2;
import lq.g_2;

/**
 * Static-only and abstract, so it is used without an instance.
 */
public abstract class CheckoutFacadeFactory implements d_2 {
    public static OrderService provideCheckoutFacade(
            final RepositoryModule module,
            final CheckoutApiAdapter checkoutApiAdapter,
            final FacadeApiAdapter facadeApiAdapter) {
        // The facade repository must be an OrderService, or the cast throws.
        return (OrderService) g_2.e(module.provideFacadeRepository(checkoutApiAdapter, facadeApiAdapter));
    }
}
