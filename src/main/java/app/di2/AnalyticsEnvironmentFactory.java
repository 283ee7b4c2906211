package app.di2;

import com.evtetec.wdpro.analytics.AnalyticsEnvironment;

import app.environment.PaymentsEnvironmentConfig;
import lq.InjectFactory;
import lq.Preconditions2;

/**
 * Builds AnalyticsEnvironment from PaymentsEnvironmentConfig through AuthAnalyticsModule.
 */
public final class AnalyticsEnvironmentFactory implements InjectFactory<AnalyticsEnvironment> {
  private final AuthAnalyticsModule module;

  private final javax.inject.Provider<PaymentsEnvironmentConfig> provider;

  public AnalyticsEnvironmentFactory(AuthAnalyticsModule module,
      javax.inject.Provider<PaymentsEnvironmentConfig> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AnalyticsEnvironmentFactory create(AuthAnalyticsModule module,
      javax.inject.Provider<PaymentsEnvironmentConfig> provider) {
    return new AnalyticsEnvironmentFactory(module, provider);
  }

  /**
   * Static entry point. The module result passes through Preconditions2.checkNotNull before it is
   * returned.
   */
  public static AnalyticsEnvironment provideAnalyticsEnvironment(AuthAnalyticsModule instance,
      PaymentsEnvironmentConfig env) {
    return Preconditions2.checkNotNull(instance.provideAnalyticsEnvironment(env));
  }

  @Override
  public AnalyticsEnvironment get() {
    // The config is fetched anew from the provider on each call.
    return provideAnalyticsEnvironment(module, provider.get());
  }
}
