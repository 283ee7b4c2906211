/*
 * Builds AddProduct.AddProductDetailAction for the dependency graph by handing one AddOcapiProduct
 * and one GetProductRecommendations to a UseCaseModule. get() resolves both providers, then the
 * static method calls the module and rejects a null result. A caller therefore either gets a
 * non-null action or an exception.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.basketactions.AddProduct;
import app.basket2.AddOcapiProduct;
import recommendations3.GetProductRecommendations;

import javax.inject.Provider;

/**
 * Supplies AddProduct.AddProductDetailAction from UseCaseModule.provideAddToCartAndTrackCallback. The
 * constructor only stores the two providers, so neither is resolved until get() runs.
 */
public final class AddProductDetailActionFactory implements Factory<AddProduct.AddProductDetailAction> {
  private final UseCaseModule module;

  private final Provider<AddOcapiProduct> configProvider;

  private final Provider<GetProductRecommendations> clientProvider;

  public AddProductDetailActionFactory(UseCaseModule module,
      Provider<AddOcapiProduct> configProvider,
      Provider<GetProductRecommendations> clientProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  public static AddProductDetailActionFactory create(UseCaseModule module,
      Provider<AddOcapiProduct> configProvider,
      Provider<GetProductRecommendations> clientProvider) {
    return new AddProductDetailActionFactory(module, configProvider, clientProvider);
  }

  public static AddProduct.AddProductDetailAction provideAddToCartAndTrackCallback(UseCaseModule instance,
      AddOcapiProduct config, GetProductRecommendations client) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddToCartAndTrackCallback(config, client));
  }

  @Override
  public AddProduct.AddProductDetailAction get() {
    // Java evaluates arguments left to right, so configProvider is resolved before clientProvider.
    // Nothing here caches the result, so each call asks both providers and the module again.
    return provideAddToCartAndTrackCallback(module, configProvider.get(), clientProvider.get());
  }
}
