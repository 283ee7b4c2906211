/*
 * Builds the WishListViewModel.Factory by passing fourteen collaborators to
 * FlowModule.provideWishListViewModelFactory. They are the remote configuration cache, the
 * SflLoader, the clear, add, replace and delete wish list use cases, and the wish list count
 * state. They also include checkout analytics, the product detail and hashed product ID lookups,
 * the recommendations use case with its two click reporters, and the MCP manager. The class holds
 * no providers or state, so the caller must build every collaborator first.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.checkout2.GetVppaHashedProductId;
import app.pritazo.GetProductDetail;
import app.wishlist2.AddToWishList;
import app.wishlist2.ClearWishList;
import app.wishlist2.DeleteFromWishList;
import app.wishlist2.ReplaceWishListItem;
import app.wishlist2.SflLoader;
import app.wishlist2.WishListCountState;
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.managers.mcp.MCPManager;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;
import com.evtetec.tdstoo.ui.models.WishListViewModel;
import recommendations3.GetEinsteinRecommendations;
import recommendations3.ReportRecommendationClick;
import recommendations3.ReportRecommendationClickForRequest;

/**
 * The only entry point is the static provideWishListViewModelFactory. Its call hands the fourteen
 * arguments to FlowModule in exactly the order they are declared, from the remote configuration
 * cache through the MCP manager. A parameter added here must be inserted at the same position in
 * the call and in FlowModule's method, or the arguments no longer line up with the module's
 * parameters.
 */
public abstract class WishListViewModelFactoryProvider implements Factory<WishListViewModel.Factory> {

    /**
     * Takes fourteen collaborators and forwards them all to
     * FlowModule.provideWishListViewModelFactory. The call passes them in a different
     * order from this parameter list: the remote configuration cache goes first and the MCP
     * manager last. Keep both lists in step when adding a dependency.
     */
    public static WishListViewModel.Factory provideWishListViewModelFactory(FlowModule componentFactories,
                                                                             RemoteConfigurationCache remoteConfigurationCache,
                                                                             SflLoader sflLoader, ClearWishList clearWishListUseCase,
                                                                             CheckoutAnalyticsManager checkoutAnalyticsManager,
                                                                             WishListCountState wishListCountState,
                                                                             AddToWishList addToWishListUseCease,
                                                                             ReplaceWishListItem replaceWishListItemUseCase,
                                                                             GetProductDetail getProductDetail,
                                                                             GetVppaHashedProductId getVppaHashedProductId,
                                                                             DeleteFromWishList deleteFromWishList,
                                                                             GetEinsteinRecommendations getEinsteinRecommendations,
                                                                             ReportRecommendationClickForRequest reportRecommendationClickForRequest,
                                                                             ReportRecommendationClick reportRecommendationClick,
                                                                             MCPManager mcpManager)
    {
        // The factory's result passes through Preconditions.checkNotNullFromProvides before it is returned, as in every provider
        // in this package.
        return Preconditions.checkNotNullFromProvides(componentFactories.provideWishListViewModelFactory(
                remoteConfigurationCache, sflLoader,clearWishListUseCase,checkoutAnalyticsManager,
                wishListCountState,addToWishListUseCease,replaceWishListItemUseCase,getProductDetail,
                getVppaHashedProductId,deleteFromWishList,getEinsteinRecommendations,
                reportRecommendationClickForRequest,reportRecommendationClick,mcpManager));
    }
}
