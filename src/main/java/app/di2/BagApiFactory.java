package app.di2;

import com.evtetec.tdstoo.network.BagApi;
import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.okhttpclient.googleclient.GetCommerceGoogleClientWithError;

import lq.InjectFactory;
import lq.Preconditions2;

/**
 * Builds BagApi via NetworkModule.bagApi using a GetCommerceGoogleClientWithError, not the client
 * types the other API factories use.
 */
public final class BagApiFactory implements InjectFactory<BagApi> {
  private final NetworkModule module;

  private final javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider;

  private final javax.inject.Provider<OkHttpClientParameters> parametersProvider;

  private final javax.inject.Provider<GetCommerceGoogleClientWithError> clientProvider;

  public BagApiFactory(NetworkModule module,
      javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      javax.inject.Provider<OkHttpClientParameters> parametersProvider,
      javax.inject.Provider<GetCommerceGoogleClientWithError> clientProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
    this.parametersProvider = parametersProvider;
    this.clientProvider = clientProvider;
  }

  public static BagApiFactory create(NetworkModule module,
      javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      javax.inject.Provider<OkHttpClientParameters> parametersProvider,
      javax.inject.Provider<GetCommerceGoogleClientWithError> clientProvider) {
    return new BagApiFactory(module, wrapperProvider, parametersProvider, clientProvider);
  }

  /**
   * The last argument is named serviceFactory but is the client. Parameter order must match
   * bagApi.
   */
  public static BagApi provideBagApi(NetworkModule instance,
      RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper,
      OkHttpClientParameters okHttpClientParameters, GetCommerceGoogleClientWithError serviceFactory) {
    return Preconditions2.checkNotNull(instance.bagApi(rxCallAdapterFactoryWrapper, okHttpClientParameters, serviceFactory));
  }

  @Override
  public BagApi get() {
    // Providers resolve left to right on every call, so this factory caches no BagApi.
    return provideBagApi(
        module, wrapperProvider.get(), parametersProvider.get(), clientProvider.get());
  }
}
