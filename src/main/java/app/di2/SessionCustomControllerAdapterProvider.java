/*
 * Dagger factory for the session controller adapter. get resolves the Rx call adapter wrapper, the
 * OkHttp client parameters and the plain commerce client from their providers and passes them, in
 * that order, to ApiModule's sessionCustomControllerAdapter. The static helper takes already
 * resolved values, and create mirrors the constructor. A null result is rejected with
 * NullPointerException, and no instance is kept between calls.
 */
package app.di2;

import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.SessionCustomControllerAdapter;
import com.evtetec.tdstoo.network.okhttpclient.googleclient.GetCommerceGoogleClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionCustomControllerAdapterProvider implements Factory<SessionCustomControllerAdapter> {
    /**
     * The module that builds the adapter; this class only gathers its inputs.
     */
    private final ApiModule module;
    private final Provider<RxCallAdapterFactoryWrapper> rxCallAdapterFactoryProvider;
    private final Provider<OkHttpClientParameters> okHttpClientParametersProvider;
    /**
     * Uses the plain commerce client type, not the WithError type that ProductListApiProvider
     * takes, so the two factories draw on different client bindings.
     */
    private final Provider<GetCommerceGoogleClient> commerceGoogleClientProvider;

    public SessionCustomControllerAdapterProvider(
            final ApiModule module,
            final Provider<RxCallAdapterFactoryWrapper> rxCallAdapterFactoryProvider,
            final Provider<OkHttpClientParameters> okHttpClientParametersProvider,
            final Provider<GetCommerceGoogleClient> commerceGoogleClientProvider) {
        this.module = module;
        this.rxCallAdapterFactoryProvider = rxCallAdapterFactoryProvider;
        this.okHttpClientParametersProvider = okHttpClientParametersProvider;
        this.commerceGoogleClientProvider = commerceGoogleClientProvider;
    }

    public static SessionCustomControllerAdapterProvider create(
            final ApiModule module,
            final Provider<RxCallAdapterFactoryWrapper> rxCallAdapterFactoryProvider,
            final Provider<OkHttpClientParameters> okHttpClientParametersProvider,
            final Provider<GetCommerceGoogleClient> commerceGoogleClientProvider) {
        return new SessionCustomControllerAdapterProvider(
                module,
                rxCallAdapterFactoryProvider,
                okHttpClientParametersProvider,
                commerceGoogleClientProvider);
    }

    /**
     * For callers holding resolved dependencies.
     */
    public static SessionCustomControllerAdapter provideSessionCustomControllerAdapter(
            final ApiModule module,
            final RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper,
            final OkHttpClientParameters okHttpClientParameters,
            final GetCommerceGoogleClient getCommerceGoogleClient) {
        // The three values go to the module in its parameter order.
        return Preconditions.checkNotNullFromProvides(module.sessionCustomControllerAdapter(
                rxCallAdapterFactoryWrapper,
                okHttpClientParameters,
                getCommerceGoogleClient));
    }

    @Override
    public SessionCustomControllerAdapter get() {
        // Each get asks every provider again before building. An exception from a provider stops
        // the call before the module runs.
        return provideSessionCustomControllerAdapter(
                module,
                rxCallAdapterFactoryProvider.get(),
                okHttpClientParametersProvider.get(),
                commerceGoogleClientProvider.get());
    }
}
