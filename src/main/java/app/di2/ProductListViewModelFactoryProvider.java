/*
 * Builds the product list view model factory by handing search sources, wishlist actions and
 * state, recommendation use cases, search term and animation providers and the MCP manager to
 * FlowModule's provideSearchFactory. A null result is rejected with NullPointerException.
 */
package app.di2;

import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.managers.mcp.MCPManager;
import com.evtetec.tdstoo.network.OCApiAdapter;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.checkout.ProductListViewModel.ProductListViewModelFactory;
import app.checkout2.GetVppaHashedProductId;
import app.franchise2.FranchiseRepository;
import app.pritazo.ProductSearchSource;
import app.pritazo.SearchProducts;
import app.wishlist2.AddToWishList;
import app.wishlist2.RemoveFromWishList;
import app.wishlist2.WishListState;
import category.data.HeroDetailsProvider;
import recommendations3.GetEinsteinRecommendations;
import recommendations3.ReportRecommendationClickForRequest;
import shop.category.FlatCategoryCacheProvider;
import search.SearchAnimationProvider;
import search.SearchRecommenderDataProvider;
import search.SearchTermSaver;
import search.SearchTermsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The class is abstract and has no fields, so it offers only the static method; dependency
 * resolution happens wherever that method is called.
 */
public abstract class ProductListViewModelFactoryProvider implements Factory<ProductListViewModelFactory> {
    /**
     * Several parameter names do not echo their types: searchProducts is a ProductSearchSource,
     * searchUsecaseProducts is a SearchProducts, and reportRecommendationClick is a
     * ReportRecommendationClickForRequest, so match by type when changing the list. The arguments
     * are not null-checked; only the returned factory is.
     */
    public static ProductListViewModelFactory provideSearchFactory(
            final FlowModule componentFactories,
            final ProductSearchSource searchProducts,
            final SearchProducts searchUsecaseProducts,
            final HeroDetailsProvider heroDetailsProvider,
            final GetVppaHashedProductId getVppaHashedProductId,
            final UserProfile userProfile,
            final CheckoutAnalyticsManager checkoutAnalyticsManager,
            final AddToWishList addToWishList,
            final RemoveFromWishList removeFromWishList,
            final WishListState wishListState,
            final FranchiseRepository franchiseRepository,
            final FlatCategoryCacheProvider flatCategoryCacheProvider,
            final GetEinsteinRecommendations getEinsteinRecommendations,
            final ReportRecommendationClickForRequest reportRecommendationClick,
            final OCApiAdapter ocApiAdapter,
            final SearchRecommenderDataProvider searchRecommenderDataProvider,
            final SearchTermSaver searchTermSaver,
            final SearchTermsProvider searchTermsProvider,
            final SearchAnimationProvider searchAnimationProvider,
            final MCPManager mcpManager) {
        // The 19 arguments are forwarded in declared order. That order must match the parameter
        // list of provideSearchFactory exactly.
        return Preconditions.checkNotNullFromProvides(componentFactories.provideSearchFactory(
                searchProducts,
                searchUsecaseProducts,
                heroDetailsProvider,
                getVppaHashedProductId,
                userProfile,
                checkoutAnalyticsManager,
                addToWishList,
                removeFromWishList,
                wishListState,
                franchiseRepository,
                flatCategoryCacheProvider,
                getEinsteinRecommendations,
                reportRecommendationClick,
                ocApiAdapter,
                searchRecommenderDataProvider,
                searchTermSaver,
                searchTermsProvider,
                searchAnimationProvider,
                mcpManager));
    }
}
