package app.di2;

import app.api.BasketAddressService;
import app.basket4.BasketRemoteRepository;
import com.evtetec.tdstoo.network.PaymentApi;

public abstract class PaymentModule implements lq.d_2 {

    /**
     * Binds BasketAddressService to the repository that
     * RepositoryModule.provideBasketPaymentRepository builds from the payment API and the remote
     * basket repository.
     */
    public static BasketAddressService providePaymentRepository(RepositoryModule repositoryModule,
                                                         PaymentApi paymentApi, BasketRemoteRepository basketRemoteRepository) {
        return lq.g_2.e(repositoryModule.provideBasketPaymentRepository(paymentApi,basketRemoteRepository));
    }
}
