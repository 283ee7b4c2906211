/*
 * Produces a BasketAddressService from a PaymentApi and a BasketRemoteRepository. A single static
 * method delegates the work to RepositoryModule.provideBasketPaymentRepository.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.BasketAddressService;
import app.basket4.BasketRemoteRepository;
import com.evtetec.tdstoo.network.PaymentApi;

public abstract class BasketAddressServiceFactory implements Factory<BasketAddressService> {

    public static BasketAddressService providePaymentRepository(RepositoryModule repositoryModule,
                                                         PaymentApi paymentApi, BasketRemoteRepository basketRemoteRepository) {
        // The module's result is null-checked, so a null throws NullPointerException instead of
        // being returned.
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideBasketPaymentRepository(paymentApi,basketRemoteRepository));
    }
}
