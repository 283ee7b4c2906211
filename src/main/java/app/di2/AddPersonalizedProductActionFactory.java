/*
 * Supplies AddPersonalizedProductAction to the injector. get() pulls an AddOcapiProduct from the
 * stored provider and hands it, together with the module, to the static provideAddToCartAction.
 * That method calls UseCaseModule.provideAddToCartAction and rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.basket2.AddOcapiProduct;
import app.basketactions.AddPersonalizedProductAction;

import javax.inject.Provider;

/**
 * Takes the same input as AddPersonalizedProductDetailActionFactory but returns a different type. It binds the outer
 * AddPersonalizedProductAction through provideAddToCartAction instead of provideAddToCartCallback.
 */
public final class AddPersonalizedProductActionFactory implements Factory<AddPersonalizedProductAction> {
  private final UseCaseModule module;

  /**
   * This is a raw Provider. get() casts its value to AddOcapiProduct, so it must supply that type
   * or the cast throws ClassCastException.
   */
  private final Provider retrofitProvider;

  public AddPersonalizedProductActionFactory(UseCaseModule module, Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static AddPersonalizedProductActionFactory create(UseCaseModule module,
      Provider retrofitProvider) {
    return new AddPersonalizedProductActionFactory(module, retrofitProvider);
  }

  public static AddPersonalizedProductAction provideAddToCartAction(UseCaseModule instance,
      AddOcapiProduct retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller is never handed null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddToCartAction(retrofit));
  }

  @Override
  public AddPersonalizedProductAction get() {
    return provideAddToCartAction(module, (AddOcapiProduct) retrofitProvider.get());
  }
}
