/*
 * Supplies the survey helper from AppModule.provideMedalliaHelper using the environment
 * configuration. get() reads and casts the configuration on each call and hands it to the static
 * method. That method rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.utils.medallia.MedalliaHelper;

import javax.inject.Provider;

public final class MedalliaHelperFactory implements Factory<MedalliaHelper> {
  private final AppModule module;

  /**
   * This is a raw provider. Its value must be an EnvironmentConfiguration, or the cast in get()
   * throws ClassCastException.
   */
  private final Provider configurationProvider;

  public MedalliaHelperFactory(AppModule module, Provider configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  public static MedalliaHelperFactory create(AppModule module, Provider configurationProvider) {
    return new MedalliaHelperFactory(module, configurationProvider);
  }

  public static MedalliaHelper provideMedalliaHelper(AppModule instance,
      EnvironmentConfiguration configuration) {
    return Preconditions.checkNotNullFromProvides(instance.provideMedalliaHelper(configuration));
  }

  @Override
  public MedalliaHelper get() {
    return provideMedalliaHelper(module, (EnvironmentConfiguration) configurationProvider.get());
  }
}
