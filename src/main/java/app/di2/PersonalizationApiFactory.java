/*
 * Builds the PersonalizationApi through ApiModule.personalizationApi from three provider-supplied
 * parts. The parts are the Rx call adapter wrapper, the OkHttp client parameters and the OkHttp
 * client factory. Each get resolves all three again, and the result goes through Dagger's non-null
 * check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.PersonalizationApi;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;

import javax.inject.Provider;

public final class PersonalizationApiFactory implements Factory<PersonalizationApi> {
    private final ApiModule module;
    private final Provider callAdapterFactoryProvider;
    private final Provider okHttpFactoryProvider;
    private final Provider parametersProvider;

    /**
     * The constructor's order differs from the field order. The second provider supplies the
     * client parameters and the third supplies the client factory, so callers of create must pass
     * them in that order.
     */
    public PersonalizationApiFactory(ApiModule module, Provider provider, Provider provider2, Provider provider3) {
        this.module = module;
        this.callAdapterFactoryProvider = provider;
        this.parametersProvider = provider2;
        this.okHttpFactoryProvider = provider3;
    }

    public static PersonalizationApiFactory create(ApiModule module, Provider provider, Provider provider2, Provider provider3) {
        return new PersonalizationApiFactory(module, provider, provider2, provider3);
    }

    public static PersonalizationApi providePersonalizationApi(ApiModule module, RxCallAdapterFactoryWrapper callAdapterFactory, OkHttpClientParameters okHttpParameters, OkHttpClientFactory okHttpClientFactory) {
        return Preconditions.checkNotNullFromProvides(module.personalizationApi(callAdapterFactory, okHttpParameters, okHttpClientFactory));
    }

    @Override
    public PersonalizationApi get() {
        // The casts follow the constructor's mapping. If the second and third providers were
        // swapped at creation, the mistake would surface here as a ClassCastException.
        return providePersonalizationApi(this.module, (RxCallAdapterFactoryWrapper) this.callAdapterFactoryProvider.get(), (OkHttpClientParameters) this.parametersProvider.get(), (OkHttpClientFactory) this.okHttpFactoryProvider.get());
    }
}
