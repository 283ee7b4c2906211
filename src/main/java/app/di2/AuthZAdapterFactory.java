/*
 * Supplies an AuthZAdapter built by ApiModule.authZAdapter from an EnvironmentConfiguration and an
 * OkHttpClientFactory. This differs from the address, bag, checkout and ApiAdapter factories,
 * which take a call adapter wrapper and client parameters. get reads both inputs from providers
 * and routes them through the static provideAuthZAdapter, which rejects null.
 */
package app.di2;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.network.AuthZAdapter;
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthZAdapterFactory implements Factory<AuthZAdapter> {
  private final ApiModule module;

  private final javax.inject.Provider<EnvironmentConfiguration> configProvider;

  /**
   * Second module argument, fetched after the configuration on each get.
   */
  private final javax.inject.Provider<OkHttpClientFactory> factoryProvider;

  public AuthZAdapterFactory(ApiModule module,
      javax.inject.Provider<EnvironmentConfiguration> configProvider,
      javax.inject.Provider<OkHttpClientFactory> factoryProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.factoryProvider = factoryProvider;
  }

  public static AuthZAdapterFactory create(ApiModule module,
      javax.inject.Provider<EnvironmentConfiguration> configProvider,
      javax.inject.Provider<OkHttpClientFactory> factoryProvider) {
    return new AuthZAdapterFactory(module, configProvider, factoryProvider);
  }

  /**
   * The configuration comes first in the module call. The result passes through
   * Preconditions.checkNotNull.
   */
  public static AuthZAdapter provideAuthZAdapter(ApiModule instance,
      EnvironmentConfiguration environmentConfiguration, OkHttpClientFactory okHttpClientFactory) {
    return Preconditions.checkNotNull(instance.authZAdapter(environmentConfiguration, okHttpClientFactory));
  }

  @Override
  public AuthZAdapter get() {
    // The configuration provider is called first and the client factory provider second, matching
    // the module's parameter order.
    return provideAuthZAdapter(module, configProvider.get(), factoryProvider.get());
  }
}
