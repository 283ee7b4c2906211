package app.di2;

import com.evtetec.tdstoo.network.CheckoutApiAdapter;
import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.okhttpclient.appclient.GetAppClient;

import lq.InjectFactory;
import lq.Preconditions2;

/**
 * Builds CheckoutApiAdapter through NetworkModule.checkoutApiAdapter from a call adapter wrapper,
 * client parameters and a GetAppClient.
 */
public final class CheckoutApiFactory implements InjectFactory<CheckoutApiAdapter> {
  private final NetworkModule module;

  private final javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider;

  private final javax.inject.Provider<OkHttpClientParameters> parametersProvider;

  private final javax.inject.Provider<GetAppClient> clientProvider;

  public CheckoutApiFactory(NetworkModule module,
      javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      javax.inject.Provider<OkHttpClientParameters> parametersProvider,
      javax.inject.Provider<GetAppClient> clientProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
    this.parametersProvider = parametersProvider;
    this.clientProvider = clientProvider;
  }

  public static CheckoutApiFactory create(NetworkModule module,
      javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      javax.inject.Provider<OkHttpClientParameters> parametersProvider,
      javax.inject.Provider<GetAppClient> clientProvider) {
    return new CheckoutApiFactory(module, wrapperProvider, parametersProvider, clientProvider);
  }

  /**
   * Argument order must match checkoutApiAdapter's parameters. The result passes through
   * Preconditions2.checkNotNull.
   */
  public static CheckoutApiAdapter provideCheckoutApi(NetworkModule instance,
      RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper,
      OkHttpClientParameters okHttpClientParameters, GetAppClient getAppClient) {
    return Preconditions2.checkNotNull(instance.checkoutApiAdapter(rxCallAdapterFactoryWrapper, okHttpClientParameters, getAppClient));
  }

  @Override
  public CheckoutApiAdapter get() {
    // Java evaluates the three provider calls left to right, so the wrapper is resolved first.
    // Each get() may yield a fresh instance, depending on scope.
    return provideCheckoutApi(
        module, wrapperProvider.get(), parametersProvider.get(), clientProvider.get());
  }
}
