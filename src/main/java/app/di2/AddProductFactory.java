/*
 * Produces AddProduct for injection. get() pulls an AddOcapiProduct and a
 * GetProductRecommendations from their providers, and the static provideAddToCartAndTrackAction
 * passes them to UseCaseModule. Code that already holds both values can call the static method
 * directly.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.basketactions.AddProduct;
import app.basket2.AddOcapiProduct;
import recommendations3.GetProductRecommendations;

import javax.inject.Provider;

/**
 * Supplies AddProduct from UseCaseModule.provideAddToCartAndTrackAction. It takes the same two inputs as
 * AddProductDetailActionFactory but calls a different module method.
 */
public final class AddProductFactory implements Factory<AddProduct> {
  private final UseCaseModule module;

  private final Provider<AddOcapiProduct> configProvider;

  private final Provider<GetProductRecommendations> clientProvider;

  public AddProductFactory(UseCaseModule module,
      Provider<AddOcapiProduct> configProvider,
      Provider<GetProductRecommendations> clientProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  public static AddProductFactory create(UseCaseModule module,
      Provider<AddOcapiProduct> configProvider,
      Provider<GetProductRecommendations> clientProvider) {
    return new AddProductFactory(module, configProvider, clientProvider);
  }

  public static AddProduct provideAddToCartAndTrackAction(UseCaseModule instance, AddOcapiProduct config,
      GetProductRecommendations client) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAddToCartAndTrackAction(config, client));
  }

  @Override
  public AddProduct get() {
    // No instance is kept here, so repeated get() calls each return whatever the module builds at
    // that moment.
    return provideAddToCartAndTrackAction(module, configProvider.get(), clientProvider.get());
  }
}
