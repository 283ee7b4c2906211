package app.di2;

import com.evtetec.tdstoo.network.ProductListApi;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.basket.BasketToSflMover;
import app.checkout2.DeleteBasketItemUseCase;
import lq.d_2;
import lq.g_2;

/**
 * Despite the name, this returns a BasketToSflMover, built by
 * UseCaseModule.provideMoveBagToSflAction.
 */
public abstract class ProductListRepositoryFactory implements d_2 {
   public static BasketToSflMover provideProductListRepository(UseCaseModule instance, UserProfile userProfile, ProductListApi productListApi, DeleteBasketItemUseCase deleteBasketItemUseCase) {
      return g_2.e(instance.provideMoveBagToSflAction(userProfile, productListApi, deleteBasketItemUseCase));
   }
}
