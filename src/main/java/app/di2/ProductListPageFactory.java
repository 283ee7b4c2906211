package app.di2;

import app.basket.BasketToSflMover;
import app.basket.BasketToWishListMover;
import app.basket.MoveProduct;
import app.basket.SflToBasketMover;
import lq.InjectFactory;
import lq.Preconditions2;

/**
 * Stateless. Combines the three movers into a MoveProduct.Factory via DataModule.
 */
public abstract class ProductListPageFactory implements InjectFactory<MoveProduct.Factory> {

  public static MoveProduct.Factory provideProductListPage(
      final DataModule module,
      final SflToBasketMover sflToBasketMover,
      final BasketToSflMover basketToSflMover,
      final BasketToWishListMover basketToWishListMover) {

    // Mover order is positional and must match provideMoveProductsCoordinator.
    return Preconditions2.checkNotNull(module.provideMoveProductsCoordinator(sflToBasketMover, basketToSflMover, basketToWishListMover));
  }
}
