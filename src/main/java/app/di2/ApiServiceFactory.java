package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.basket2.AddOcapiProduct;
import app.basketactions.AddPersonalizedProductAction;

import javax.inject.Provider;

/**
 * Shares the provideApiService name with ApiServiceProviderFactory but returns a different type.
 * It binds the nested AddPersonalizedProductDetailAction through provideAddToCartCallback.
 */
public final class ApiServiceFactory implements Factory<AddPersonalizedProductAction.AddPersonalizedProductDetailAction> {
  private final UseCaseModule module;

  /**
   * Must supply an AddOcapiProduct, whatever the field name suggests.
   */
  private final Provider retrofitProvider;

  public ApiServiceFactory(UseCaseModule module, Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServiceFactory create(UseCaseModule module, Provider retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static AddPersonalizedProductAction.AddPersonalizedProductDetailAction provideApiService(UseCaseModule instance, AddOcapiProduct retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddToCartCallback(retrofit));
  }

  @Override
  public AddPersonalizedProductAction.AddPersonalizedProductDetailAction get() {
    return provideApiService(module, (AddOcapiProduct) retrofitProvider.get());
  }
}
