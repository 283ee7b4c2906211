package app.di2;

import com.evtetec.tdstoo.managers.CartManager;
import com.evtetec.tdstoo.network.ProductListApi;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.basket.SflToBasketMover;
import lq.d_2;
import lq.g_2;

/**
 * Despite the name, this returns a SflToBasketMover, built by
 * UseCaseModule.provideMoveSflToBagAction.
 */
public abstract class CartRepositoryFactory implements d_2 {
   public static SflToBasketMover provideCartRepository(UseCaseModule instance, UserProfile userProfile, ProductListApi productListApi, CartManager cartManager) {
      return g_2.e(instance.provideMoveSflToBagAction(userProfile, productListApi, cartManager));
   }
}
