package app.di2;

import com.evtetec.tdstoo.network.ApiAdapter;
import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.okhttpclient.commerceclient.GetCommerceClient;

import lq.InjectFactory;
import lq.Preconditions2;

/**
 * Builds ApiAdapter through NetworkModule.apiAdapter from a call adapter wrapper, client
 * parameters and a GetCommerceClient.
 */
public final class ApiAdapterFactory implements InjectFactory<ApiAdapter> {
  private final NetworkModule module;

  private final javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider;

  private final javax.inject.Provider<OkHttpClientParameters> parametersProvider;

  private final javax.inject.Provider<GetCommerceClient> clientProvider;

  public ApiAdapterFactory(NetworkModule module,
      javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      javax.inject.Provider<OkHttpClientParameters> parametersProvider,
      javax.inject.Provider<GetCommerceClient> clientProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
    this.parametersProvider = parametersProvider;
    this.clientProvider = clientProvider;
  }

  public static ApiAdapterFactory create(NetworkModule module,
      javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      javax.inject.Provider<OkHttpClientParameters> parametersProvider,
      javax.inject.Provider<GetCommerceClient> clientProvider) {
    return new ApiAdapterFactory(module, wrapperProvider, parametersProvider, clientProvider);
  }

  /**
   * Parameter order must match apiAdapter's. The result goes through Preconditions2.checkNotNull.
   */
  public static ApiAdapter provideApiAdapter(NetworkModule instance,
      RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper,
      OkHttpClientParameters okHttpClientParameters, GetCommerceClient getCommerceClient) {
    return Preconditions2.checkNotNull(instance.apiAdapter(rxCallAdapterFactoryWrapper, okHttpClientParameters, getCommerceClient));
  }

  @Override
  public ApiAdapter get() {
    // Providers are resolved left to right on every call, so this factory caches no adapter.
    // Whether one is shared depends on the providers' scopes.
    return provideApiAdapter(
        module, wrapperProvider.get(), parametersProvider.get(), clientProvider.get());
  }
}
