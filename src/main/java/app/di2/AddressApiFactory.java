/*
 * Supplies an AddressApi to the dependency graph. get pulls a call adapter wrapper, client
 * parameters and an address client from three providers and hands them, with the held module, to
 * the static provideAddressApi. That method calls the module and rejects a null result. Code that
 * already holds the three inputs can call the static method directly and skip the providers.
 */
package app.di2;

import com.evtetec.tdstoo.network.AddressApi;
import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.okhttpclient.addressclient.GetCommerceAddressClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds AddressApi through ApiModule.addressApi, using a GetCommerceAddressClient rather than
 * the client types the other API factories take.
 */
public final class AddressApiFactory implements Factory<AddressApi> {
  /**
   * Held for the factory's life, so every get call reuses this same module instance.
   */
  private final ApiModule module;

  private final javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider;

  private final javax.inject.Provider<OkHttpClientParameters> parametersProvider;

  private final javax.inject.Provider<GetCommerceAddressClient> clientProvider;

  public AddressApiFactory(ApiModule module,
      javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      javax.inject.Provider<OkHttpClientParameters> parametersProvider,
      javax.inject.Provider<GetCommerceAddressClient> clientProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
    this.parametersProvider = parametersProvider;
    this.clientProvider = clientProvider;
  }

  public static AddressApiFactory create(ApiModule module,
      javax.inject.Provider<RxCallAdapterFactoryWrapper> wrapperProvider,
      javax.inject.Provider<OkHttpClientParameters> parametersProvider,
      javax.inject.Provider<GetCommerceAddressClient> clientProvider) {
    return new AddressApiFactory(module, wrapperProvider, parametersProvider, clientProvider);
  }

  /**
   * Arguments pass to addressApi in the order received. A null from the module makes checkNotNull
   * throw NullPointerException instead of returning.
   */
  public static AddressApi provideAddressApi(ApiModule instance,
      RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper,
      OkHttpClientParameters okHttpClientParameters, GetCommerceAddressClient getCommerceClient) {
    return Preconditions.checkNotNull(instance.addressApi(rxCallAdapterFactoryWrapper, okHttpClientParameters, getCommerceClient));
  }

  @Override
  public AddressApi get() {
    // Each call asks every provider again, left to right, so whether the inputs are shared or
    // fresh depends on how those providers are scoped.
    return provideAddressApi(
        module, wrapperProvider.get(), parametersProvider.get(), clientProvider.get());
  }
}
