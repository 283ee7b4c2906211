/*
 * Builds the WishListRemoteRepository. get() reads a ProductListApi and a WishListLocalRepository
 * from two raw providers and casts them. It passes them through the static method to
 * RepositoryModule.provideWishListRemoteRepository and null-checks the result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.network.ProductListApi;

import app.data.WishListLocalRepository;
import app.data.WishListRemoteRepository;

import javax.inject.Provider;

/**
 * Provides WishListRemoteRepository, built from the product list API and a local wish list
 * repository.
 */
public final class WishListRemoteRepositoryFactory implements Factory<WishListRemoteRepository> {
  private final RepositoryModule module;

  /**
   * This provider must yield a ProductListApi.
   */
  private final Provider apiProvider;

  /**
   * Its value is passed to the module as the WishListLocalRepository, and get() casts it to that
   * type.
   */
  private final Provider mapperProvider;

  public WishListRemoteRepositoryFactory(RepositoryModule module, Provider apiProvider,
      Provider mapperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  public static WishListRemoteRepositoryFactory create(RepositoryModule module,
      Provider apiProvider, Provider mapperProvider) {
    return new WishListRemoteRepositoryFactory(module, apiProvider, mapperProvider);
  }

  public static WishListRemoteRepository provideWishListRemoteRepository(
      RepositoryModule instance, ProductListApi api,
      WishListLocalRepository wishListLocalRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideWishListRemoteRepository(api, wishListLocalRepository));
  }

  @Override
  public WishListRemoteRepository get() {
    // The API provider is read before the local repository provider.
    return provideWishListRemoteRepository(module, (ProductListApi) apiProvider.get(), (WishListLocalRepository) mapperProvider.get());
  }
}
