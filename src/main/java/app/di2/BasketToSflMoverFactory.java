/*
 * Static helper that builds the basket-to-saved-for-later mover through UseCaseModule and turns a
 * null result into a NullPointerException.
 */
package app.di2;

import com.evtetec.tdstoo.network.ProductListApi;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.basket.BasketToSflMover;
import app.checkout2.DeleteBasketItemUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns a BasketToSflMover, built by UseCaseModule.provideMoveBagToSflAction.
 */
public abstract class BasketToSflMoverFactory implements Factory<BasketToSflMover> {
   /**
    * The profile, product list API and delete-item use case are forwarded in this order.
    */
   public static BasketToSflMover provideMoveBagToSflAction(UseCaseModule instance, UserProfile userProfile, ProductListApi productListApi, DeleteBasketItemUseCase deleteBasketItemUseCase) {
      return Preconditions.checkNotNullFromProvides(instance.provideMoveBagToSflAction(userProfile, productListApi, deleteBasketItemUseCase));
   }
}
