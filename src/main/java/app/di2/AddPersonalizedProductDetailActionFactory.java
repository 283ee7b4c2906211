/*
 * Creates the nested detail action for adding a personalized product by handing an AddOcapiProduct
 * to UseCaseModule.provideAddToCartCallback. The constructor and create() only store the module
 * and provider; nothing is resolved until get(), which fetches the provider's value, casts it and
 * calls the static method.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.basket2.AddOcapiProduct;
import app.basketactions.AddPersonalizedProductAction;

import javax.inject.Provider;

/**
 * Binds the nested AddPersonalizedProductDetailAction through UseCaseModule.provideAddToCartCallback.
 */
public final class AddPersonalizedProductDetailActionFactory implements Factory<AddPersonalizedProductAction.AddPersonalizedProductDetailAction> {
  private final UseCaseModule module;

  /**
   * Must supply an AddOcapiProduct, whatever the field name suggests.
   */
  private final Provider retrofitProvider;

  public AddPersonalizedProductDetailActionFactory(UseCaseModule module, Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static AddPersonalizedProductDetailActionFactory create(UseCaseModule module, Provider retrofitProvider) {
    return new AddPersonalizedProductDetailActionFactory(module, retrofitProvider);
  }

  /**
   * Usable without an instance; a null result from the module is rejected with a
   * NullPointerException rather than returned.
   */
  public static AddPersonalizedProductAction.AddPersonalizedProductDetailAction provideAddToCartCallback(UseCaseModule instance, AddOcapiProduct retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddToCartCallback(retrofit));
  }

  @Override
  public AddPersonalizedProductAction.AddPersonalizedProductDetailAction get() {
    // Each call goes to the module again; this class keeps no result between calls.
    return provideAddToCartCallback(module, (AddOcapiProduct) retrofitProvider.get());
  }
}
