/*
 * get queries four providers and forwards their values, with the held RepositoryModule, to the
 * static provideWishListRepository, which calls the module and rejects a null result. The two
 * mapper providers have distinct generic types, so swapping them in the constructor would not
 * compile.
 */
package app.di2;

import com.evtetec.tdstoo.ui.models.UserProfile;

import app.cart.CartItemMapper;
import app.cart.ProductItemMapper;
import app.data.WishListLocalRepository;
import app.model.WishListDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies WishListLocalRepository via RepositoryModule.provideWishListRepository from the profile, the
 * wish list DAO and two item mappers.
 */
public final class WishListLocalRepositoryFactory implements Factory<WishListLocalRepository> {
  private final RepositoryModule module;

  /**
   * Profile source, the first module argument.
   */
  private final javax.inject.Provider<UserProfile> profileProvider;

  /**
   * Wish list DAO source, the second argument.
   */
  private final javax.inject.Provider<WishListDao> dataProvider;

  /**
   * Provides the ProductItemMapper, the third argument.
   */
  private final javax.inject.Provider<ProductItemMapper> settingsProvider;

  /**
   * Provides the CartItemMapper, the fourth argument.
   */
  private final javax.inject.Provider<CartItemMapper> sessionProvider;

  public WishListLocalRepositoryFactory(RepositoryModule module,
      javax.inject.Provider<UserProfile> profileProvider,
      javax.inject.Provider<WishListDao> dataProvider,
      javax.inject.Provider<ProductItemMapper> settingsProvider,
      javax.inject.Provider<CartItemMapper> sessionProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
  }

  public static WishListLocalRepositoryFactory create(RepositoryModule module,
      javax.inject.Provider<UserProfile> profileProvider,
      javax.inject.Provider<WishListDao> dataProvider,
      javax.inject.Provider<ProductItemMapper> settingsProvider,
      javax.inject.Provider<CartItemMapper> sessionProvider) {
    return new WishListLocalRepositoryFactory(module, profileProvider, dataProvider, settingsProvider, sessionProvider);
  }

  /**
   * Mapper order matters: ProductItemMapper comes before CartItemMapper, matching
   * provideWishListRepository. The result goes through Preconditions.checkNotNull.
   */
  public static WishListLocalRepository provideWishListRepository(RepositoryModule instance,
      UserProfile userProfile, WishListDao wishListDao, ProductItemMapper productItemMapper,
      CartItemMapper cartItemMapper) {
    // A null from the module makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(instance.provideWishListRepository(userProfile, wishListDao, productItemMapper, cartItemMapper));
  }

  @Override
  public WishListLocalRepository get() {
    // Each provider is called once per get, left to right, so the profile is obtained first and
    // the cart mapper last.
    return provideWishListRepository(
        module, profileProvider.get(), dataProvider.get(), settingsProvider.get(), sessionProvider.get());
  }
}
