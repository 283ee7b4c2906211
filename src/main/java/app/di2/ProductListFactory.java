package app.di2;

import com.evtetec.tdstoo.network.ProductListApi;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.basket.BasketToWishListMover;
import lq.InjectFactory;
import lq.Preconditions2;

/**
 * Stateless. The static method builds BasketToWishListMover from UserProfile and ProductListApi
 * through DataModule.
 */
public abstract class ProductListFactory implements InjectFactory<BasketToWishListMover> {

  public static BasketToWishListMover provideProductList(
      final DataModule module,
      final UserProfile profile,
      final ProductListApi api) {

    return Preconditions2.checkNotNull(module.provideMoveSflToWishListAction(profile, api));
  }
}
