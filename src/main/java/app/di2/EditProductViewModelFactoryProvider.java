/*
 * Builds EditProductViewModel.EditProductViewModelFactory through FlowModule from eight inputs:
 * UpdateBasketItemUseCase, GetProductDetail, ProductDetailLoader, PersonalizationUseCase,
 * UserInformationStore, GetVppaHashedProductId, the checkout analytics manager and UserProfile.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.managers.account.UserInformationStore;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.personalization.PersonalizationUseCase;
import app.pritazo.GetProductDetail;
import app.pritazo.ProductDetailLoader;
import app.checkout2.GetVppaHashedProductId;
import app.checkout2.UpdateBasketItemUseCase;
import app.checkout.EditProductViewModel;

public abstract class EditProductViewModelFactoryProvider implements Factory<EditProductViewModel.EditProductViewModelFactory> {


  /**
   * getProductDetailUseCase is passed straight through. This method adds no caching, so every call
   * asks the module again.
   */
  public static EditProductViewModel.EditProductViewModelFactory provideEditProductInBagFactory(FlowModule flowModule, UpdateBasketItemUseCase updateBasketItemUseCase, GetProductDetail getProductDetailUseCase, ProductDetailLoader productDetailLoader, PersonalizationUseCase personalizationUseCase, UserInformationStore userInformationStore, GetVppaHashedProductId getVppaHashedProductId, CheckoutAnalyticsManager checkoutAnalyticsManager, UserProfile userProfile) {
    // Arguments reach the module in parameter order, and a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(flowModule.provideEditProductInBagFactory(updateBasketItemUseCase, getProductDetailUseCase, productDetailLoader, personalizationUseCase, userInformationStore, getVppaHashedProductId, checkoutAnalyticsManager, userProfile));
  }

}
