/*
 * Supplies the VPPA information object built from the environment configuration. get() reads and
 * casts the configuration and calls the static provider. That method delegates to
 * AppModule.provideVppaInformation.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.network.vppa.ShopDisneyVPPAInformation;

import javax.inject.Provider;

public final class ShopDisneyVPPAInformationFactory implements Factory<ShopDisneyVPPAInformation> {
  private final AppModule module;

  /**
   * This provider must return an EnvironmentConfiguration, or the cast in get() throws.
   */
  private final Provider configurationProvider;

  public ShopDisneyVPPAInformationFactory(AppModule module, Provider configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  public static ShopDisneyVPPAInformationFactory create(AppModule module,
      Provider configurationProvider) {
    return new ShopDisneyVPPAInformationFactory(module, configurationProvider);
  }

  public static ShopDisneyVPPAInformation provideShopDisneyVPPAInformation(AppModule instance,
      EnvironmentConfiguration configuration) {
    // The module method's name differs from this wrapper's. A null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVppaInformation(configuration));
  }

  @Override
  public ShopDisneyVPPAInformation get() {
    return provideShopDisneyVPPAInformation(module,
        (EnvironmentConfiguration) configurationProvider.get());
  }
}
