/*
 * Supplies FacadeApiAdapter by combining an RxCallAdapterFactoryWrapper, OkHttpClientParameters
 * and a GetFacadeAppClient in ApiModule.facadeApiAdapter. The constructor and create() only store
 * the module and the three providers. get() resolves the providers in that order, and the static
 * method calls the module and null-checks the result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.network.FacadeApiAdapter;
import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.okhttpclient.appclient.GetFacadeAppClient;

import javax.inject.Provider;

public final class FacadeApiAdapterProvider implements Factory<FacadeApiAdapter> {
  /**
   * Shared by every get() call. A null module fails only once get() runs.
   */
  private final ApiModule module;

  private final Provider<RxCallAdapterFactoryWrapper> wrapperProvider;

  private final Provider<OkHttpClientParameters> parametersProvider;

  private final Provider<GetFacadeAppClient> clientProvider;

  public FacadeApiAdapterProvider(ApiModule module,
      Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      Provider<OkHttpClientParameters> parametersProvider,
      Provider<GetFacadeAppClient> clientProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
    this.parametersProvider = parametersProvider;
    this.clientProvider = clientProvider;
  }

  public static FacadeApiAdapterProvider create(ApiModule module,
      Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      Provider<OkHttpClientParameters> parametersProvider,
      Provider<GetFacadeAppClient> clientProvider) {
    return new FacadeApiAdapterProvider(module, wrapperProvider, parametersProvider, clientProvider);
  }

  public static FacadeApiAdapter provideFacadeApiAdapter(ApiModule instance,
      RxCallAdapterFactoryWrapper wrapper, OkHttpClientParameters parameters,
      GetFacadeAppClient client) {
    // The module method is facadeApiAdapter, not provideFacadeApiAdapter. A null return becomes a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.facadeApiAdapter(wrapper, parameters, client));
  }

  @Override
  public FacadeApiAdapter get() {
    // Each provider is asked once per call and no adapter is cached, so repeated calls build new
    // adapters unless the providers or the module reuse instances.
    return provideFacadeApiAdapter(module, wrapperProvider.get(), parametersProvider.get(), clientProvider.get());
  }
}
