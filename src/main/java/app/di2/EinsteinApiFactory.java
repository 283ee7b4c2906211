/*
 * Creates the recommendation API client from the ApiModule method einsteinApi. That method
 * receives the Rx call adapter factory wrapper, the OkHttp client parameters and the commerce
 * client. EinsteinRepositoryFactory in this package takes this API type as its first input. get()
 * reads the providers in order, casts them and calls the static method, which null-checks the
 * module's return.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.einstein.EinsteinApi;
import com.evtetec.tdstoo.network.okhttpclient.googleclient.GetCommerceGoogleClientWithError;

import javax.inject.Provider;

public final class EinsteinApiFactory implements Factory<EinsteinApi> {
  private final ApiModule module;

  private final Provider callAdapterProvider;

  /**
   * This provider yields OkHttpClientParameters; the cast in get() throws ClassCastException for
   * any other type.
   */
  private final Provider parametersProvider;

  private final Provider clientProvider;

  public EinsteinApiFactory(ApiModule module, Provider callAdapterProvider,
      Provider parametersProvider, Provider clientProvider) {
    this.module = module;
    this.callAdapterProvider = callAdapterProvider;
    this.parametersProvider = parametersProvider;
    this.clientProvider = clientProvider;
  }

  public static EinsteinApiFactory create(ApiModule module, Provider callAdapterProvider,
      Provider parametersProvider, Provider clientProvider) {
    return new EinsteinApiFactory(module, callAdapterProvider, parametersProvider, clientProvider);
  }

  public static EinsteinApi provideEinsteinApi(ApiModule instance,
      RxCallAdapterFactoryWrapper callAdapterFactoryWrapper,
      OkHttpClientParameters parameters, GetCommerceGoogleClientWithError client) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.einsteinApi(callAdapterFactoryWrapper, parameters, client));
  }

  @Override
  public EinsteinApi get() {
    return provideEinsteinApi(module, (RxCallAdapterFactoryWrapper) callAdapterProvider.get(), (OkHttpClientParameters) parametersProvider.get(), (GetCommerceGoogleClientWithError) clientProvider.get());
  }
}
