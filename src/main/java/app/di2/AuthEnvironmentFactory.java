/*
 * Each get reads the current PaymentsEnvironmentConfig from the provider and passes it through the
 * static provideAuthEnvironment to AppModule2.
 */
package app.di2;

import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;

import app.environment.PaymentsEnvironmentConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds AuthEnvironment from PaymentsEnvironmentConfig through AppModule2, the same
 * input AnalyticsEnvironmentFactory takes.
 */
public final class AuthEnvironmentFactory implements Factory<AuthEnvironment> {
  private final AppModule2 module;

  /**
   * Queried on every get, so a provider that returns a different config each time gives the module
   * a different input each time.
   */
  private final javax.inject.Provider<PaymentsEnvironmentConfig> provider;

  public AuthEnvironmentFactory(AppModule2 module,
      javax.inject.Provider<PaymentsEnvironmentConfig> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AuthEnvironmentFactory create(AppModule2 module,
      javax.inject.Provider<PaymentsEnvironmentConfig> provider) {
    return new AuthEnvironmentFactory(module, provider);
  }

  /**
   * Callable without a factory. The result passes through Preconditions.checkNotNull.
   */
  public static AuthEnvironment provideAuthEnvironment(AppModule2 instance,
      PaymentsEnvironmentConfig environmentConfig) {
    // A null from the module makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(instance.provideAuthEnvironment(environmentConfig));
  }

  @Override
  public AuthEnvironment get() {
    return provideAuthEnvironment(module, provider.get());
  }
}
