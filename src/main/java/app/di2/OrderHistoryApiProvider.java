/*
 * Builds OrderHistoryApi through ApiModule.orderHistoryApi from an RxCallAdapterFactoryWrapper,
 * OkHttpClientParameters and a GetCommerceGoogleClientWithError. The constructor and create() only
 * store the providers. get() resolves the wrapper first, then the parameters, then the client, and
 * the static method calls the module and null-checks the result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.OrderHistoryApi;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.okhttpclient.googleclient.GetCommerceGoogleClientWithError;

import javax.inject.Provider;

public final class OrderHistoryApiProvider implements Factory<OrderHistoryApi> {
  private final ApiModule module;

  private final Provider<RxCallAdapterFactoryWrapper> wrapperProvider;

  private final Provider<OkHttpClientParameters> parametersProvider;

  /**
   * This client type sets this API apart from the OCApi and facade adapters, which take the same
   * first two inputs.
   */
  private final Provider<GetCommerceGoogleClientWithError> clientProvider;

  public OrderHistoryApiProvider(ApiModule module,
      Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      Provider<OkHttpClientParameters> parametersProvider,
      Provider<GetCommerceGoogleClientWithError> clientProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
    this.parametersProvider = parametersProvider;
    this.clientProvider = clientProvider;
  }

  public static OrderHistoryApiProvider create(ApiModule module,
      Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      Provider<OkHttpClientParameters> parametersProvider,
      Provider<GetCommerceGoogleClientWithError> clientProvider) {
    return new OrderHistoryApiProvider(module, wrapperProvider, parametersProvider, clientProvider);
  }

  public static OrderHistoryApi provideOrderHistoryApi(ApiModule instance,
      RxCallAdapterFactoryWrapper wrapper, OkHttpClientParameters parameters,
      GetCommerceGoogleClientWithError client) {
    // A null return from the module throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.orderHistoryApi(wrapper, parameters, client));
  }

  @Override
  public OrderHistoryApi get() {
    // Each call resolves all three providers. The resulting OrderHistoryApi is the type
    // OrderHistoryRetryServiceFactory takes as input.
    return provideOrderHistoryApi(module, wrapperProvider.get(), parametersProvider.get(), clientProvider.get());
  }
}
