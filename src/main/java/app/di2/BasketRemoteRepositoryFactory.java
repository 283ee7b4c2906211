/*
 * get queries four providers in declaration order and forwards their values, with the stored
 * RepositoryModule, to the static provideBasketRepository, which checks the result for null before
 * returning it. One input is a BasketLocalRepository, so building a remote repository also asks
 * its provider for a local one, a type BasketLocalRepositoryFactory supplies.
 */
package app.di2;

import com.evtetec.tdstoo.network.BagApi;

import app.basket4.BasketLocalRepository;
import app.basket4.BasketRemoteRepository;
import app.teldezo.BagPromosDataSource;
import app.coupon.PromotionApplier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BasketRemoteRepository via RepositoryModule.provideBasketRepository from the bag API, local
 * basket repository, promotion applier and promo data source.
 */
public final class BasketRemoteRepositoryFactory implements Factory<BasketRemoteRepository> {
  private final RepositoryModule module;

  /**
   * Provides the bag API, the first module argument.
   */
  private final javax.inject.Provider<BagApi> apiProvider;

  /**
   * Provides the local basket repository, the second module argument.
   */
  private final javax.inject.Provider<BasketLocalRepository> accountStateProvider;

  /**
   * Provides the promotion applier, the third module argument.
   */
  private final javax.inject.Provider<PromotionApplier> orderStoreProvider;

  /**
   * Provides the promo data source, the fourth and last module argument.
   */
  private final javax.inject.Provider<BagPromosDataSource> managerStateProvider;

  public BasketRemoteRepositoryFactory(RepositoryModule module, javax.inject.Provider<BagApi> apiProvider,
      javax.inject.Provider<BasketLocalRepository> accountStateProvider,
      javax.inject.Provider<PromotionApplier> orderStoreProvider,
      javax.inject.Provider<BagPromosDataSource> managerStateProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.accountStateProvider = accountStateProvider;
    this.orderStoreProvider = orderStoreProvider;
    this.managerStateProvider = managerStateProvider;
  }

  public static BasketRemoteRepositoryFactory create(RepositoryModule module,
      javax.inject.Provider<BagApi> apiProvider,
      javax.inject.Provider<BasketLocalRepository> accountStateProvider,
      javax.inject.Provider<PromotionApplier> orderStoreProvider,
      javax.inject.Provider<BagPromosDataSource> managerStateProvider) {
    return new BasketRemoteRepositoryFactory(module, apiProvider, accountStateProvider, orderStoreProvider, managerStateProvider);
  }

  /**
   * Argument order must match provideBasketRepository. The result passes through
   * Preconditions.checkNotNull.
   */
  public static BasketRemoteRepository provideBasketRepository(RepositoryModule instance, BagApi bagApi,
      BasketLocalRepository accountState, PromotionApplier orderHelper, BagPromosDataSource managerState) {
    // A null result makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(instance.provideBasketRepository(bagApi, accountState, orderHelper, managerState));
  }

  @Override
  public BasketRemoteRepository get() {
    // Each provider is called once per get, left to right, and nothing is cached between calls.
    return provideBasketRepository(
        module, apiProvider.get(), accountStateProvider.get(), orderStoreProvider.get(), managerStateProvider.get());
  }
}
