/*
 * Supplies ApiAdapter instances. get collects a call adapter wrapper, client parameters and a
 * commerce client from three providers. The static provideApiAdapter passes them to the stored
 * ApiModule and rejects a null result. The factory has the same shape as the address, bag and
 * checkout API factories and differs only in the client type and the module method it calls.
 */
package app.di2;

import com.evtetec.tdstoo.network.ApiAdapter;
import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.okhttpclient.commerceclient.GetCommerceClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds ApiAdapter through ApiModule.apiAdapter from a call adapter wrapper, client
 * parameters and a GetCommerceClient.
 */
public final class ApiAdapterFactory implements Factory<ApiAdapter> {
  private final ApiModule module;

  /**
   * An input shared with the other API factories in this package, and the first one fetched on
   * each get.
   */
  private final javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider;

  private final javax.inject.Provider<OkHttpClientParameters> parametersProvider;

  /**
   * Third argument to apiAdapter, fetched last on each get.
   */
  private final javax.inject.Provider<GetCommerceClient> clientProvider;

  public ApiAdapterFactory(ApiModule module,
      javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      javax.inject.Provider<OkHttpClientParameters> parametersProvider,
      javax.inject.Provider<GetCommerceClient> clientProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
    this.parametersProvider = parametersProvider;
    this.clientProvider = clientProvider;
  }

  public static ApiAdapterFactory create(ApiModule module,
      javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      javax.inject.Provider<OkHttpClientParameters> parametersProvider,
      javax.inject.Provider<GetCommerceClient> clientProvider) {
    return new ApiAdapterFactory(module, wrapperProvider, parametersProvider, clientProvider);
  }

  /**
   * Parameter order must match apiAdapter's. The result goes through Preconditions.checkNotNull.
   */
  public static ApiAdapter provideApiAdapter(ApiModule instance,
      RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper,
      OkHttpClientParameters okHttpClientParameters, GetCommerceClient getCommerceClient) {
    // A null from apiAdapter makes checkNotNull throw NullPointerException rather than hand null
    // to the graph.
    return Preconditions.checkNotNull(instance.apiAdapter(rxCallAdapterFactoryWrapper, okHttpClientParameters, getCommerceClient));
  }

  @Override
  public ApiAdapter get() {
    // Providers are queried in field order on every call. Nothing is memoized, so any reuse of the
    // adapter depends on the providers' own scoping.
    return provideApiAdapter(
        module, wrapperProvider.get(), parametersProvider.get(), clientProvider.get());
  }
}
