/*
 * Derives a PaymentsEnvironmentConfig from the app's EnvironmentConfiguration through
 * AppModule2.provideAppEnvironment. get() fetches and casts the configuration on every call and
 * calls the static provideAppEnvironment. That method takes its name from the module method rather
 * than from the returned type.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;

import app.environment.PaymentsEnvironmentConfig;

import javax.inject.Provider;

/**
 * Provides PaymentsEnvironmentConfig, which
 * AppModule2.provideAppEnvironment derives from EnvironmentConfiguration. That is the type
 * CommonsEnvironmentFactory takes as input.
 */
public final class PaymentsEnvironmentConfigFactory implements Factory<PaymentsEnvironmentConfig> {
  private final AppModule2 module;

  /**
   * This provider must yield an EnvironmentConfiguration. get() casts it, so a different type
   * fails with ClassCastException.
   */
  private final Provider configurationProvider;

  public PaymentsEnvironmentConfigFactory(AppModule2 module, Provider configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  public static PaymentsEnvironmentConfigFactory create(AppModule2 module,
      Provider configurationProvider) {
    return new PaymentsEnvironmentConfigFactory(module, configurationProvider);
  }

  public static PaymentsEnvironmentConfig provideAppEnvironment(AppModule2 instance,
      EnvironmentConfiguration configuration) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAppEnvironment(configuration));
  }

  @Override
  public PaymentsEnvironmentConfig get() {
    return provideAppEnvironment(module, (EnvironmentConfiguration) configurationProvider.get());
  }
}
