package app.di2;

import cart.AddProduct;
import app.basket2.AddOcapiProduct;
import recommendations3.GetProductRecommendations;

import javax.inject.Provider;

/**
 * Supplies AddProduct from DataModule.provideAddToCartAction. It takes the same two inputs as
 * ComponentBuilderFactory but calls a different module method.
 */
public final class ComponentProvider implements lq.d_2<AddProduct> {
  private final DataModule module;

  private final Provider<AddOcapiProduct> configProvider;

  private final Provider<GetProductRecommendations> clientProvider;

  public ComponentProvider(DataModule module,
      Provider<AddOcapiProduct> configProvider,
      Provider<GetProductRecommendations> clientProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  public static ComponentProvider create(DataModule module,
      Provider<AddOcapiProduct> configProvider,
      Provider<GetProductRecommendations> clientProvider) {
    return new ComponentProvider(module, configProvider, clientProvider);
  }

  public static AddProduct provideComponent(DataModule instance, AddOcapiProduct config,
      GetProductRecommendations client) {
    return lq.g_2.e(instance.provideAddToCartAction(config, client));
  }

  /**
   * Both providers are resolved on every call, config first.
   */
  @Override
  public AddProduct get() {
    return provideComponent(module, configProvider.get(), clientProvider.get());
  }
}
