/*
 * Supplies the JWT credentials type from an EnvironmentConfiguration through
 * AppModule.provideJwtCredentials. get reads the configuration from its provider and routes it
 * through the static method, which rejects null.
 */
package app.di2;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.network.ShopDisneyJwtCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JwtCredentialsFactory implements Factory<ShopDisneyJwtCredentials> {
  private final AppModule module;

  /**
   * Environment configuration source, queried on every get.
   */
  private final javax.inject.Provider<EnvironmentConfiguration> provider;

  public JwtCredentialsFactory(AppModule module,
      javax.inject.Provider<EnvironmentConfiguration> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static JwtCredentialsFactory create(AppModule module,
      javax.inject.Provider<EnvironmentConfiguration> provider) {
    return new JwtCredentialsFactory(module, provider);
  }

  /**
   * Static entry point. The result passes through Preconditions.checkNotNull before it is
   * returned.
   */
  public static ShopDisneyJwtCredentials provideJwtCredentials(AppModule instance,
      EnvironmentConfiguration environmentConfiguration) {
    // A null from the module makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(instance.provideJwtCredentials(environmentConfiguration));
  }

  @Override
  public ShopDisneyJwtCredentials get() {
    return provideJwtCredentials(module, provider.get());
  }
}
