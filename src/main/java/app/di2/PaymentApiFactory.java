/*
 * Builds PaymentApi through ApiModule.paymentApi from a call-adapter wrapper, OkHttp client
 * parameters and a commerce client-with-error object. An instance keeps three providers and
 * resolves all of them on each get call; the static providePaymentApi does the same work with
 * values the caller already holds. A null result raises NullPointerException.
 */
package app.di2;

import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.PaymentApi;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.okhttpclient.googleclient.GetCommerceGoogleClientWithError;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentApiFactory implements Factory<PaymentApi> {
    private final ApiModule module;
    /**
     * The three providers are raw types, so the type of each value is only checked by the casts in
     * get; a provider that yields the wrong type fails there with ClassCastException.
     */
    private final Provider rxCallAdapterFactoryWrapperProvider;
    private final Provider okHttpClientParametersProvider;
    private final Provider getCommerceGoogleClientWithErrorProvider;

    /**
     * Order matters: provider, provider2 and provider3 must supply the wrapper, the client
     * parameters and the client, in that order.
     */
    public PaymentApiFactory(ApiModule apiModule, Provider provider, Provider provider2, Provider provider3) {
        module = apiModule;
        rxCallAdapterFactoryWrapperProvider = provider;
        okHttpClientParametersProvider = provider2;
        getCommerceGoogleClientWithErrorProvider = provider3;
    }

    public static PaymentApiFactory create(ApiModule apiModule, Provider provider, Provider provider2, Provider provider3) {
        return new PaymentApiFactory(apiModule, provider, provider2, provider3);
    }

    public static PaymentApi providePaymentApi(ApiModule apiModule, RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper, OkHttpClientParameters okHttpClientParameters, GetCommerceGoogleClientWithError getCommerceGoogleClientWithError) {
        return Preconditions.checkNotNullFromProvides(apiModule.paymentApi(rxCallAdapterFactoryWrapper, okHttpClientParameters, getCommerceGoogleClientWithError));
    }

    @Override
    public PaymentApi get() {
        return providePaymentApi(module, (RxCallAdapterFactoryWrapper) rxCallAdapterFactoryWrapperProvider.get(), (OkHttpClientParameters) okHttpClientParametersProvider.get(), (GetCommerceGoogleClientWithError) getCommerceGoogleClientWithErrorProvider.get());
    }
}
