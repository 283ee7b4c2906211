/*
 * Supplies BagApi. get gathers a call adapter wrapper, client parameters and the bag client from
 * three providers and passes them, with the stored ApiModule, to the static provideBagApi. That
 * method calls bagApi and refuses a null result. BagApi is also an input type of
 * BasketRemoteRepositoryFactory and ProfileSyncCoordinatorFactory.
 */
package app.di2;

import com.evtetec.tdstoo.network.BagApi;
import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.okhttpclient.googleclient.GetCommerceGoogleClientWithError;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds BagApi via ApiModule.bagApi using a GetCommerceGoogleClientWithError, not the client
 * types the other API factories use.
 */
public final class BagApiFactory implements Factory<BagApi> {
  private final ApiModule module;

  private final javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider;

  private final javax.inject.Provider<OkHttpClientParameters> parametersProvider;

  private final javax.inject.Provider<GetCommerceGoogleClientWithError> clientProvider;

  public BagApiFactory(ApiModule module,
      javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      javax.inject.Provider<OkHttpClientParameters> parametersProvider,
      javax.inject.Provider<GetCommerceGoogleClientWithError> clientProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
    this.parametersProvider = parametersProvider;
    this.clientProvider = clientProvider;
  }

  public static BagApiFactory create(ApiModule module,
      javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      javax.inject.Provider<OkHttpClientParameters> parametersProvider,
      javax.inject.Provider<GetCommerceGoogleClientWithError> clientProvider) {
    return new BagApiFactory(module, wrapperProvider, parametersProvider, clientProvider);
  }

  public static BagApi provideBagApi(ApiModule instance,
      RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper,
      OkHttpClientParameters okHttpClientParameters, GetCommerceGoogleClientWithError serviceFactory) {
    // The client is passed as the third argument, after the wrapper and parameters. A null from
    // bagApi makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(instance.bagApi(rxCallAdapterFactoryWrapper, okHttpClientParameters, serviceFactory));
  }

  @Override
  public BagApi get() {
    // Providers are called left to right on every get, and this factory keeps no copy of the built
    // BagApi.
    return provideBagApi(
        module, wrapperProvider.get(), parametersProvider.get(), clientProvider.get());
  }
}
