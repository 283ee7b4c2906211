package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.network.ProductListApi;

import app.data.WishListLocalRepository;
import app.data.WishListRemoteRepository;

import javax.inject.Provider;

/**
 * Provides WishListRemoteRepository, whatever the class and method names say. It is built from the
 * product list API and a local wish list repository.
 */
public final class ProductListRepositoryFactory2 implements Factory<WishListRemoteRepository> {
  private final RepositoryModule module;

  private final Provider apiProvider;

  /**
   * Despite its name, this provider must supply a WishListLocalRepository. get() casts its value
   * to that type.
   */
  private final Provider mapperProvider;

  public ProductListRepositoryFactory2(RepositoryModule module, Provider apiProvider,
      Provider mapperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  public static ProductListRepositoryFactory2 create(RepositoryModule module,
      Provider apiProvider, Provider mapperProvider) {
    return new ProductListRepositoryFactory2(module, apiProvider, mapperProvider);
  }

  public static WishListRemoteRepository provideProductListRepository(
      RepositoryModule instance, ProductListApi api,
      WishListLocalRepository wishListLocalRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideWishListRemoteRepository(api, wishListLocalRepository));
  }

  @Override
  public WishListRemoteRepository get() {
    return provideProductListRepository(module, (ProductListApi) apiProvider.get(), (WishListLocalRepository) mapperProvider.get());
  }
}
