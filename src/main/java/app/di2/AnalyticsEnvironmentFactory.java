/*
 * Supplies an AnalyticsEnvironment by reading a PaymentsEnvironmentConfig from its provider on
 * each get and passing it to AppModule2 through the static provideAnalyticsEnvironment.
 */
package app.di2;

import com.evtetec.wdpro.analytics.AnalyticsEnvironment;

import app.environment.PaymentsEnvironmentConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds AnalyticsEnvironment from PaymentsEnvironmentConfig through AppModule2.
 */
public final class AnalyticsEnvironmentFactory implements Factory<AnalyticsEnvironment> {
  private final AppModule2 module;

  /**
   * Source of the environment config, queried afresh on every get and never cached here.
   */
  private final javax.inject.Provider<PaymentsEnvironmentConfig> provider;

  public AnalyticsEnvironmentFactory(AppModule2 module,
      javax.inject.Provider<PaymentsEnvironmentConfig> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AnalyticsEnvironmentFactory create(AppModule2 module,
      javax.inject.Provider<PaymentsEnvironmentConfig> provider) {
    return new AnalyticsEnvironmentFactory(module, provider);
  }

  /**
   * Static entry point. The module result passes through Preconditions.checkNotNull before it is
   * returned.
   */
  public static AnalyticsEnvironment provideAnalyticsEnvironment(AppModule2 instance,
      PaymentsEnvironmentConfig env) {
    // A null from the module makes checkNotNull throw NullPointerException, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.provideAnalyticsEnvironment(env));
  }

  @Override
  public AnalyticsEnvironment get() {
    return provideAnalyticsEnvironment(module, provider.get());
  }
}
