package app.di2;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;

import app.environment.PaymentsEnvironmentConfig;

import javax.inject.Provider;

/**
 * Despite its name, this provides PaymentsEnvironmentConfig, which
 * AppModule2.provideAppEnvironment derives from EnvironmentConfiguration. That is the type
 * CommonsEnvironmentFactory takes as input.
 */
public final class ConfigurationProviderFactory implements lq.d_2 {
  private final AppModule2 module;

  private final Provider configurationProvider;

  public ConfigurationProviderFactory(AppModule2 module, Provider configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  public static ConfigurationProviderFactory create(AppModule2 module,
      Provider configurationProvider) {
    return new ConfigurationProviderFactory(module, configurationProvider);
  }

  public static PaymentsEnvironmentConfig provideConfiguration(AppModule2 instance,
      EnvironmentConfiguration configuration) {
    return lq.g_2.e(instance.provideAppEnvironment(configuration));
  }

  @Override
  public PaymentsEnvironmentConfig get() {
    return provideConfiguration(module, (EnvironmentConfiguration) configurationProvider.get());
  }
}
