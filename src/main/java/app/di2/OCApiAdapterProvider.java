/*
 * Produces OCApiAdapter from ApiModule.ocApiAdapter, given an RxCallAdapterFactoryWrapper,
 * OkHttpClientParameters and a GetOcapiClient. It has the same shape as FacadeApiAdapterProvider
 * but uses a different client type and module method. get() resolves the three providers in order,
 * and the static method null-checks the result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.network.OCApiAdapter;
import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.okhttpclient.ocapiclient.GetOcapiClient;

import javax.inject.Provider;

public final class OCApiAdapterProvider implements Factory<OCApiAdapter> {
  private final ApiModule module;

  private final Provider<RxCallAdapterFactoryWrapper> wrapperProvider;

  private final Provider<OkHttpClientParameters> parametersProvider;

  /**
   * The only input that differs from the facade adapter's; it is resolved after the wrapper and
   * the parameters.
   */
  private final Provider<GetOcapiClient> clientProvider;

  public OCApiAdapterProvider(ApiModule module,
      Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      Provider<OkHttpClientParameters> parametersProvider,
      Provider<GetOcapiClient> clientProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
    this.parametersProvider = parametersProvider;
    this.clientProvider = clientProvider;
  }

  public static OCApiAdapterProvider create(ApiModule module,
      Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      Provider<OkHttpClientParameters> parametersProvider,
      Provider<GetOcapiClient> clientProvider) {
    return new OCApiAdapterProvider(module, wrapperProvider, parametersProvider, clientProvider);
  }

  public static OCApiAdapter provideOcApiAdapter(ApiModule instance,
      RxCallAdapterFactoryWrapper wrapper, OkHttpClientParameters parameters,
      GetOcapiClient client) {
    // A null adapter from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.ocApiAdapter(wrapper, parameters, client));
  }

  @Override
  public OCApiAdapter get() {
    // No adapter is cached, so each call returns whatever the module builds from freshly resolved
    // inputs.
    return provideOcApiAdapter(module, wrapperProvider.get(), parametersProvider.get(), clientProvider.get());
  }
}
