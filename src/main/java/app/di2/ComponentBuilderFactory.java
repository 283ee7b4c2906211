package app.di2;

import cart.AddProduct;
import app.basket2.AddOcapiProduct;
import recommendations3.GetProductRecommendations;

import javax.inject.Provider;

/**
 * Supplies AddProduct.AddProductDetailAction from DataModule.provideAddToCartAndTrackCallback. The
 * constructor only stores the two providers, so neither is resolved until get() runs.
 */
public final class ComponentBuilderFactory implements lq.d_2<AddProduct.AddProductDetailAction> {
  private final DataModule module;

  private final Provider<AddOcapiProduct> configProvider;

  private final Provider<GetProductRecommendations> clientProvider;

  public ComponentBuilderFactory(DataModule module,
      Provider<AddOcapiProduct> configProvider,
      Provider<GetProductRecommendations> clientProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  public static ComponentBuilderFactory create(DataModule module,
      Provider<AddOcapiProduct> configProvider,
      Provider<GetProductRecommendations> clientProvider) {
    return new ComponentBuilderFactory(module, configProvider, clientProvider);
  }

  public static AddProduct.AddProductDetailAction provideComponentBuilder(DataModule instance,
      AddOcapiProduct config, GetProductRecommendations client) {
    return lq.g_2.e(instance.provideAddToCartAndTrackCallback(config, client));
  }

  /**
   * Every call resolves both providers again and asks the module for a new result; nothing is
   * cached in this class.
   */
  @Override
  public AddProduct.AddProductDetailAction get() {
    return provideComponentBuilder(module, configProvider.get(), clientProvider.get());
  }
}
