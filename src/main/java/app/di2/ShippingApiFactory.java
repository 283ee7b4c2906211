/*
 * Dagger factory for the shipping API: each get() reads the Rx wrapper, client parameters and
 * with-error commerce client provider, then calls ApiModule.shippingApi, which builds a new
 * Retrofit service from them.
 */
package app.di2;

import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.ShippingApi;
import com.evtetec.tdstoo.network.okhttpclient.googleclient.GetCommerceGoogleClientWithError;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShippingApiFactory implements Factory<ShippingApi> {
   private final ApiModule module;
   /**
    * Raw Provider fields; get() casts each value, so a provider of the wrong type fails there with
    * ClassCastException.
    */
   private final Provider wrapperProvider;
   private final Provider parametersProvider;
   private final Provider clientProvider;

   public ShippingApiFactory(ApiModule module, Provider wrapperProvider, Provider parametersProvider, Provider clientProvider) {
      this.module = module;
      this.wrapperProvider = wrapperProvider;
      this.parametersProvider = parametersProvider;
      this.clientProvider = clientProvider;
   }

   @Override
   public ShippingApi get() {
      // Cast order must match the constructor order: wrapper, parameters, client. Swapped
      // providers compile but fail at runtime.
      return provideShippingApi(module, (RxCallAdapterFactoryWrapper)wrapperProvider.get(), (OkHttpClientParameters)parametersProvider.get(), (GetCommerceGoogleClientWithError)clientProvider.get());
   }

   /**
    * Providers are stored, not read; the first read happens in get().
    */
   public static ShippingApiFactory create(ApiModule module, Provider wrapperProvider, Provider parametersProvider, Provider clientProvider) {
      return new ShippingApiFactory(module, wrapperProvider, parametersProvider, clientProvider);
   }

   /**
    * A null service from the module becomes a NullPointerException.
    */
   public static ShippingApi provideShippingApi(ApiModule instance, RxCallAdapterFactoryWrapper wrapper, OkHttpClientParameters parameters, GetCommerceGoogleClientWithError client) {
      return Preconditions.checkNotNullFromProvides(instance.shippingApi(wrapper, parameters, client));
   }
}
