/*
 * Exposes one static method that asks UseCaseModule for a MoveProduct factory. The class is
 * abstract and has no get, so it is not itself a working provider.
 */
package app.di2;

import app.basket.BasketToSflMover;
import app.basket.BasketToWishListMover;
import app.basket.MoveProduct;
import app.basket.SflToBasketMover;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless. Combines the three movers into a MoveProduct.MoveProductFactory via UseCaseModule.
 */
public abstract class MoveProductFactoryProvider implements Factory<MoveProduct.MoveProductFactory> {

  public static MoveProduct.MoveProductFactory provideMoveProductsCoordinator(
      final UseCaseModule module,
      final SflToBasketMover sflToBasketMover,
      final BasketToSflMover basketToSflMover,
      final BasketToWishListMover basketToWishListMover) {

    // The movers reach the module as SflToBasketMover, then BasketToSflMover, then
    // BasketToWishListMover. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideMoveProductsCoordinator(sflToBasketMover, basketToSflMover, basketToWishListMover));
  }
}
