/*
 * Supplies CheckoutApiAdapter instances. get gathers a call adapter wrapper, client parameters and
 * an app client from its providers and passes them, with the held ApiModule, to the static
 * provideCheckoutApi, which rejects a null result. Its shape matches ApiAdapterFactory; only the
 * client type and the module method differ.
 */
package app.di2;

import com.evtetec.tdstoo.network.CheckoutApiAdapter;
import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.okhttpclient.appclient.GetAppClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds CheckoutApiAdapter through ApiModule.checkoutApiAdapter from a call adapter wrapper,
 * client parameters and a GetAppClient.
 */
public final class CheckoutApiFactory implements Factory<CheckoutApiAdapter> {
  private final ApiModule module;

  private final javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider;

  private final javax.inject.Provider<OkHttpClientParameters> parametersProvider;

  /**
   * The GetAppClient type is what sets this factory apart from ApiAdapterFactory, which takes a
   * commerce client instead.
   */
  private final javax.inject.Provider<GetAppClient> clientProvider;

  /**
   * Stores the providers without calling them, so no input is fetched until get runs.
   */
  public CheckoutApiFactory(ApiModule module,
      javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      javax.inject.Provider<OkHttpClientParameters> parametersProvider,
      javax.inject.Provider<GetAppClient> clientProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
    this.parametersProvider = parametersProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Static twin of the constructor, and it performs no validation.
   */
  public static CheckoutApiFactory create(ApiModule module,
      javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      javax.inject.Provider<OkHttpClientParameters> parametersProvider,
      javax.inject.Provider<GetAppClient> clientProvider) {
    return new CheckoutApiFactory(module, wrapperProvider, parametersProvider, clientProvider);
  }

  /**
   * Argument order must match checkoutApiAdapter's parameters. The result passes through
   * Preconditions.checkNotNull.
   */
  public static CheckoutApiAdapter provideCheckoutApi(ApiModule instance,
      RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper,
      OkHttpClientParameters okHttpClientParameters, GetAppClient getAppClient) {
    return Preconditions.checkNotNull(instance.checkoutApiAdapter(rxCallAdapterFactoryWrapper, okHttpClientParameters, getAppClient));
  }

  @Override
  public CheckoutApiAdapter get() {
    // Providers are called left to right on every get, so the wrapper is obtained before the
    // parameters and the client.
    return provideCheckoutApi(
        module, wrapperProvider.get(), parametersProvider.get(), clientProvider.get());
  }
}
