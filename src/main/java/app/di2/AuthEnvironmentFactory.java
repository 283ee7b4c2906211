package app.di2;

import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;

import app.environment.PaymentsEnvironmentConfig;
import lq.InjectFactory;
import lq.Preconditions2;

/**
 * Builds AuthEnvironment from PaymentsEnvironmentConfig through AuthAnalyticsModule, the same
 * input AnalyticsEnvironmentFactory takes.
 */
public final class AuthEnvironmentFactory implements InjectFactory<AuthEnvironment> {
  private final AuthAnalyticsModule module;

  private final javax.inject.Provider<PaymentsEnvironmentConfig> provider;

  public AuthEnvironmentFactory(AuthAnalyticsModule module,
      javax.inject.Provider<PaymentsEnvironmentConfig> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AuthEnvironmentFactory create(AuthAnalyticsModule module,
      javax.inject.Provider<PaymentsEnvironmentConfig> provider) {
    return new AuthEnvironmentFactory(module, provider);
  }

  /**
   * Callable without a factory. The result passes through Preconditions2.checkNotNull.
   */
  public static AuthEnvironment provideAuthEnvironment(AuthAnalyticsModule instance,
      PaymentsEnvironmentConfig environmentConfig) {
    return Preconditions2.checkNotNull(instance.provideAuthEnvironment(environmentConfig));
  }

  @Override
  public AuthEnvironment get() {
    // The config is fetched from the provider on each call.
    return provideAuthEnvironment(module, provider.get());
  }
}
