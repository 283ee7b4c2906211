/*
 * Turns a PaymentsEnvironmentConfig into a CommonsEnvironment via
 * AppModule2.provideCommonsEnvironment. get() pulls the config from its provider on every call and
 * passes it to the static method. That method rejects a null result with NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.CommonsEnvironment;

import app.environment.PaymentsEnvironmentConfig;

import javax.inject.Provider;

/**
 * Builds CommonsEnvironment from PaymentsEnvironmentConfig, the type that
 * PaymentsEnvironmentConfigFactory produces from EnvironmentConfiguration.
 */
public final class CommonsEnvironmentFactory implements Factory<CommonsEnvironment> {
  private final AppModule2 module;

  /**
   * This is a raw provider whose value is cast to PaymentsEnvironmentConfig in get(), so binding
   * any other type fails at that cast.
   */
  private final Provider configProvider;

  public CommonsEnvironmentFactory(AppModule2 module, Provider configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static CommonsEnvironmentFactory create(AppModule2 module,
      Provider configProvider) {
    return new CommonsEnvironmentFactory(module, configProvider);
  }

  public static CommonsEnvironment provideCommonsEnvironment(AppModule2 instance,
      PaymentsEnvironmentConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommonsEnvironment(config));
  }

  @Override
  public CommonsEnvironment get() {
    return provideCommonsEnvironment(module, (PaymentsEnvironmentConfig) configProvider.get());
  }
}
