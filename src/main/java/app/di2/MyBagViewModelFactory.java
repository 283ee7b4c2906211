/*
 * Supplies the MyBagViewModel.Factory by passing twenty use cases, managers and APIs straight to
 * FlowModule.provideMyBagViewModelFactory and null-checking what comes back.
 */
package app.di2;

import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.managers.mcp.MCPManager;
import com.evtetec.tdstoo.network.ProductListApi;
import com.evtetec.tdstoo.ui.activities.mybag.MyBagViewModel;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.basket.MoveProduct;
import app.basket.ProductLoader;
import app.basket.BasketRecommendations;
import app.basket.usecase.ApplyPromoCodeUseCase;
import app.basket.usecase.GetBasketUseCase;
import app.basket2.AddOcapiProduct;
import app.basket3.ApplyCouponUseCase;
import app.basket3.RemoveCouponUseCase;
import app.checkout2.AddBasketItemUseCase;
import app.checkout2.DeleteBasketItemUseCase;
import app.checkout2.GetVppaHashedProductId;
import app.checkout2.RemoteConfigSyncUseCase;
import app.checkout2.SaveLocalBasket;
import app.session.AuthenticationChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import product.basket.PopulateMcpVariantMasterIdCache;
import recommendations3.GetEinsteinRecommendations;

/**
 * Abstract and stateless: no field holds a dependency, so every call to create must supply all
 * twenty collaborators itself.
 */
public abstract class MyBagViewModelFactory implements Factory<MyBagViewModel.Factory> {
    /**
     * The parameter named componentFactories is the FlowModule; every other parameter is forwarded
     * in the order it is declared, so adding or reordering a dependency means changing this
     * signature and the module method together. Basket editing, coupons and promo codes, product
     * loading and moving, analytics, authentication, recommendations and caching all reach the bag
     * view-model factory through this one call.
     */
    public static MyBagViewModel.Factory create(FlowModule componentFactories, AddBasketItemUseCase addBasketItemUseCase, DeleteBasketItemUseCase deleteBasketItemUseCase, RemoveCouponUseCase removeCouponUseCase, ApplyCouponUseCase applyCouponUseCase, ApplyPromoCodeUseCase applyPromoCodeUseCase, GetBasketUseCase getBasketUseCase, ProductLoader productLoader, MoveProduct.MoveProductFactory moveProduct, ProductListApi productListApi, CheckoutAnalyticsManager checkoutAnalyticsManager, UserProfile userProfile, AuthenticationChecker authenticationChecker, GetVppaHashedProductId getVppaHashedProductId, SaveLocalBasket saveLocalBasket, BasketRecommendations basketRecommendationsManager, GetEinsteinRecommendations getEinsteinRecommendations, AddOcapiProduct addOcapiProduct, RemoteConfigSyncUseCase remoteConfigSyncUseCase, PopulateMcpVariantMasterIdCache populateMcpVariantMasterIdCache, MCPManager mcpManager) {
        // Only the factory returned by the module leaves this method; if the module returns null,
        // checkNotNullFromProvides throws a NullPointerException instead of passing null on.
        return Preconditions.checkNotNullFromProvides(componentFactories.provideMyBagViewModelFactory(addBasketItemUseCase, deleteBasketItemUseCase, removeCouponUseCase, applyCouponUseCase, applyPromoCodeUseCase, getBasketUseCase, productLoader, moveProduct, productListApi, checkoutAnalyticsManager, userProfile, authenticationChecker, getVppaHashedProductId, saveLocalBasket, basketRecommendationsManager, getEinsteinRecommendations, addOcapiProduct, remoteConfigSyncUseCase, populateMcpVariantMasterIdCache, mcpManager));
    }
}
