package app.di2;

import com.evtetec.wdpro.commons.CommonsEnvironment;

import app.environment.PaymentsEnvironmentConfig;

import javax.inject.Provider;

/**
 * Builds CommonsEnvironment from PaymentsEnvironmentConfig, the type that
 * ConfigurationProviderFactory produces from EnvironmentConfiguration.
 */
public final class CommonsEnvironmentFactory implements lq.d_2 {
  private final AppModule2 module;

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
    return lq.g_2.e(instance.provideCommonsEnvironment(config));
  }

  @Override
  public CommonsEnvironment get() {
    // The raw configProvider must yield a PaymentsEnvironmentConfig, or this cast throws
    // ClassCastException.
    return provideCommonsEnvironment(module, (PaymentsEnvironmentConfig) configProvider.get());
  }
}
