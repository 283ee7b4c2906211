/*
 * Creates the CDN adapter through ApiModule.cdnDisneyAdapter from the environment configuration
 * and an OkHttpClientFactory. get() reads both raw providers and casts their values to the
 * expected types. It then passes them to the static provideCdnDisneyAdapter, which null-checks the
 * module's result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.network.CdnDisneyAdapter;
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;

import javax.inject.Provider;

public final class CdnDisneyAdapterFactory implements Factory<CdnDisneyAdapter> {
  private final ApiModule module;

  /**
   * This provider must yield an EnvironmentConfiguration. get() casts its value and throws
   * ClassCastException otherwise.
   */
  private final Provider configurationProvider;

  /**
   * This provider must yield an OkHttpClientFactory, which get() casts the same way.
   */
  private final Provider clientFactoryProvider;

  public CdnDisneyAdapterFactory(ApiModule module, Provider configurationProvider,
      Provider clientFactoryProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.clientFactoryProvider = clientFactoryProvider;
  }

  public static CdnDisneyAdapterFactory create(ApiModule module, Provider configurationProvider,
      Provider clientFactoryProvider) {
    return new CdnDisneyAdapterFactory(module, configurationProvider, clientFactoryProvider);
  }

  public static CdnDisneyAdapter provideCdnDisneyAdapter(ApiModule instance,
      EnvironmentConfiguration configuration, OkHttpClientFactory clientFactory) {
    return Preconditions.checkNotNullFromProvides(instance.cdnDisneyAdapter(configuration, clientFactory));
  }

  @Override
  public CdnDisneyAdapter get() {
    // The configuration provider is read before the client factory provider.
    return provideCdnDisneyAdapter(module, (EnvironmentConfiguration) configurationProvider.get(), (OkHttpClientFactory) clientFactoryProvider.get());
  }
}
