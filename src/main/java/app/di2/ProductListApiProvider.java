/*
 * Dagger factory for the product list API. get resolves the Rx call adapter wrapper, the OkHttp
 * client parameters and the WithError commerce client from their providers and passes them, in
 * that order, to ApiModule's productListApi. The static helper serves callers that already hold
 * these values. Null results are rejected, and nothing is cached between calls.
 */
package app.di2;

import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.ProductListApi;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.okhttpclient.googleclient.GetCommerceGoogleClientWithError;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductListApiProvider implements Factory<ProductListApi> {
    private final ApiModule module;
    private final Provider<RxCallAdapterFactoryWrapper> rxCallAdapterFactoryProvider;
    private final Provider<OkHttpClientParameters> okHttpClientParametersProvider;
    /**
     * Holds the WithError client type. SessionCustomControllerAdapterProvider takes the plain
     * client type instead, so the two providers are not interchangeable.
     */
    private final Provider<GetCommerceGoogleClientWithError> commerceGoogleClientProvider;

    public ProductListApiProvider(
            final ApiModule module,
            final Provider<RxCallAdapterFactoryWrapper> rxCallAdapterFactoryProvider,
            final Provider<OkHttpClientParameters> okHttpClientParametersProvider,
            final Provider<GetCommerceGoogleClientWithError> commerceGoogleClientProvider) {
        this.module = module;
        this.rxCallAdapterFactoryProvider = rxCallAdapterFactoryProvider;
        this.okHttpClientParametersProvider = okHttpClientParametersProvider;
        this.commerceGoogleClientProvider = commerceGoogleClientProvider;
    }

    public static ProductListApiProvider create(
            final ApiModule module,
            final Provider<RxCallAdapterFactoryWrapper> rxCallAdapterFactoryProvider,
            final Provider<OkHttpClientParameters> okHttpClientParametersProvider,
            final Provider<GetCommerceGoogleClientWithError> commerceGoogleClientProvider) {
        return new ProductListApiProvider(
                module,
                rxCallAdapterFactoryProvider,
                okHttpClientParametersProvider,
                commerceGoogleClientProvider);
    }

    /**
     * For callers holding resolved dependencies.
     */
    public static ProductListApi provideProductListApi(
            final ApiModule module,
            final RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper,
            final OkHttpClientParameters okHttpClientParameters,
            final GetCommerceGoogleClientWithError getCommerceGoogleClientWithError) {
        // Arguments reach productListApi in its parameter order; a null return raises
        // NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.productListApi(
                rxCallAdapterFactoryWrapper,
                okHttpClientParameters,
                getCommerceGoogleClientWithError));
    }

    @Override
    public ProductListApi get() {
        // All three providers are asked on every get, before the module method runs.
        return provideProductListApi(
                module,
                rxCallAdapterFactoryProvider.get(),
                okHttpClientParametersProvider.get(),
                commerceGoogleClientProvider.get());
    }
}
