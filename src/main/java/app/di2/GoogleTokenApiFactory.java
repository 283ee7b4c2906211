/*
 * Dagger factory for the token API adapter: on each get() it pulls the configuration and OkHttp
 * client factory from their providers and has ApiModule.googleTokenApiAdapter build a fresh
 * Retrofit service.
 */
package app.di2;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.network.jwt.GoogleTokenApiAdapter;
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleTokenApiFactory implements Factory<GoogleTokenApiAdapter> {
   private final ApiModule module;
   /**
    * Raw Provider, so get() casts its value; a provider of the wrong type fails with
    * ClassCastException there.
    */
   private final Provider configProvider;
   /**
    * Same raw-type rule as configProvider.
    */
   private final Provider factoryProvider;

   public GoogleTokenApiFactory(ApiModule module, Provider configProvider, Provider factoryProvider) {
      this.module = module;
      this.configProvider = configProvider;
      this.factoryProvider = factoryProvider;
   }

   @Override
   public GoogleTokenApiAdapter get() {
      // Both providers are queried on every call, and each call builds a new adapter.
      return provideGoogleTokenApiAdapter(module, (EnvironmentConfiguration)configProvider.get(), (OkHttpClientFactory)factoryProvider.get());
   }

   /**
    * Creation does not call either provider; they are first read in get().
    */
   public static GoogleTokenApiFactory create(ApiModule module, Provider configProvider, Provider factoryProvider) {
      return new GoogleTokenApiFactory(module, configProvider, factoryProvider);
   }

   /**
    * Fails with NullPointerException if the module returns null.
    */
   public static GoogleTokenApiAdapter provideGoogleTokenApiAdapter(ApiModule instance, EnvironmentConfiguration configuration, OkHttpClientFactory okHttpClientFactory) {
      return Preconditions.checkNotNullFromProvides(instance.googleTokenApiAdapter(configuration, okHttpClientFactory));
   }
}
