package app.di2;

import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.managers.account.UserInformationStore;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.personalization.PersonalizationUseCase;
import app.pritazo.GetProductDetail;
import app.pritazo.ProductDetailLoader;
import app.checkout2.GetVppaHashedProductId;
import app.checkout2.UpdateBasketItemUseCase;
import app.checkout.EditProductViewModel;

public abstract class CheckoutSummaryModule implements lq.d_2<EditProductViewModel.EditProductViewModelFactory> {


  /**
   * Static only. The eight inputs reach FlowModule.provideEditProductInBagFactory in the same
   * order; since no providers are involved, all of them must be built beforehand.
   */
  public static EditProductViewModel.EditProductViewModelFactory provideCheckoutSummaryComponent(FlowModule flowModule, UpdateBasketItemUseCase updateBasketItemUseCase, GetProductDetail getProductDetailUseCase, ProductDetailLoader productDetailLoader, PersonalizationUseCase personalizationUseCase, UserInformationStore userInformationStore, GetVppaHashedProductId getVppaHashedProductId, CheckoutAnalyticsManager checkoutAnalyticsManager, UserProfile userProfile) {
    return lq.g_2.e(flowModule.provideEditProductInBagFactory(updateBasketItemUseCase, getProductDetailUseCase, productDetailLoader, personalizationUseCase, userInformationStore, getVppaHashedProductId, checkoutAnalyticsManager, userProfile));
  }

}
