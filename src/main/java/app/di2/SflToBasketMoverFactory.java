/*
 * Static helper that builds the saved-for-later-to-basket mover through UseCaseModule and rejects
 * a null result.
 */
package app.di2;

import com.evtetec.tdstoo.managers.CartManager;
import com.evtetec.tdstoo.network.ProductListApi;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.basket.SflToBasketMover;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns a SflToBasketMover, built by UseCaseModule.provideMoveSflToBagAction.
 */
public abstract class SflToBasketMoverFactory implements Factory<SflToBasketMover> {
   /**
    * Unlike the reverse mover, this one takes the cart manager instead of a delete-item use case.
    */
   public static SflToBasketMover provideMoveSflToBagAction(UseCaseModule instance, UserProfile userProfile, ProductListApi productListApi, CartManager cartManager) {
      return Preconditions.checkNotNullFromProvides(instance.provideMoveSflToBagAction(userProfile, productListApi, cartManager));
   }
}
