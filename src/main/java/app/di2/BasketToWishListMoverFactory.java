/*
 * Offers a static method that builds a BasketToWishListMover through UseCaseModule. Its output is
 * one of the three inputs of MoveProductFactoryProvider.
 */
package app.di2;

import com.evtetec.tdstoo.network.ProductListApi;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.basket.BasketToWishListMover;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless. The static method builds BasketToWishListMover from UserProfile and ProductListApi
 * through UseCaseModule.
 */
public abstract class BasketToWishListMoverFactory implements Factory<BasketToWishListMover> {

  public static BasketToWishListMover provideMoveSflToWishListAction(
      final UseCaseModule module,
      final UserProfile profile,
      final ProductListApi api) {

    // The profile goes before the API. A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideMoveSflToWishListAction(profile, api));
  }
}
