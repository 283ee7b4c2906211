/*
 * Builds the store API via ApiModule.disneyStoreApi from an Rx call adapter factory wrapper,
 * OkHttp client parameters and a commerce client. get() reads the three raw providers in that
 * order and casts each value. It passes them with the module to the static method, where a null
 * result throws NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.network.DisneyStoreApi;
import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.okhttpclient.googleclient.GetCommerceGoogleClientWithError;

import javax.inject.Provider;

public final class DisneyStoreApiFactory implements Factory<DisneyStoreApi> {
  private final ApiModule module;

  /**
   * This provider yields the RxCallAdapterFactoryWrapper, which get() casts.
   */
  private final Provider callAdapterProvider;

  private final Provider parametersProvider;

  /**
   * This provider yields the GetCommerceGoogleClientWithError that is passed to the module as the
   * client.
   */
  private final Provider clientProvider;

  /**
   * It takes the same three dependency types in the same order as EinsteinApiFactory; only the
   * module method it calls differs.
   */
  public DisneyStoreApiFactory(ApiModule module, Provider callAdapterProvider,
      Provider parametersProvider, Provider clientProvider) {
    this.module = module;
    this.callAdapterProvider = callAdapterProvider;
    this.parametersProvider = parametersProvider;
    this.clientProvider = clientProvider;
  }

  public static DisneyStoreApiFactory create(ApiModule module, Provider callAdapterProvider,
      Provider parametersProvider, Provider clientProvider) {
    return new DisneyStoreApiFactory(module, callAdapterProvider, parametersProvider, clientProvider);
  }

  public static DisneyStoreApi provideDisneyStoreApi(ApiModule instance,
      RxCallAdapterFactoryWrapper callAdapterFactoryWrapper,
      OkHttpClientParameters parameters, GetCommerceGoogleClientWithError client) {
    return Preconditions.checkNotNullFromProvides(instance.disneyStoreApi(callAdapterFactoryWrapper, parameters, client));
  }

  @Override
  public DisneyStoreApi get() {
    return provideDisneyStoreApi(module, (RxCallAdapterFactoryWrapper) callAdapterProvider.get(), (OkHttpClientParameters) parametersProvider.get(), (GetCommerceGoogleClientWithError) clientProvider.get());
  }
}
