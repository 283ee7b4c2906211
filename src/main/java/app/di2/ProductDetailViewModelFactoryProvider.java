/*
 * Assembles the product detail view model factory by forwarding wishlist actions, recommendation
 * fetchers and click reporters, review services, the MCP manager and its variant cache, size chart
 * and product fetchers, a deep link resolver and the rest to FlowModule's
 * provideProductDetailFactory. A null result is rejected with NullPointerException. No state is
 * held, and the static method is the only entry point.
 */
package app.di2;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.managers.mcp.MCPManager;
import com.evtetec.tdstoo.managers.mcp.MCPVariantMasterIdCache;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;
import com.evtetec.tdstoo.repository.review.FeedbackTrackingRepository;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.checkout.ProductDetailViewModel.ProductDetailViewModelFactory;
import app.checkout2.GetVppaHashedProductId;
import app.basket2.AddOcapiProduct;
import app.pritazo.DeepLinkResolver;
import app.pritazo.GetSizeChart;
import app.pritazo.ProductByIdFetcher;
import app.pritazo.ProductDetailLoader;
import app.personalization.PersonalizationUseCase;
import app.reviews.ReviewFeedbackService;
import app.reviews.ReviewsService;
import app.wishlist2.AddToWishList;
import app.wishlist2.ProductWishListState;
import app.wishlist2.RemoveFromWishList;
import app.basketactions.AddPersonalizedProductAction.AddPersonalizedProductDetailAction;
import app.basketactions.AddProduct.AddProductDetailAction;
import product.basket.PopulateMcpVariantMasterIdCache;
import recommendations3.GetEinsteinRecommendations;
import recommendations3.GetRecommendationsByProductId;
import recommendations3.ReportRecommendationClick;
import recommendations3.ReportRecommendationClickForRequest;
import search.SearchAnimationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The class is abstract and holds no providers, so it does no resolving of its own. Callers must
 * already hold every dependency when they call the static method. Arguments are passed to the
 * module without any null check; only the returned factory is checked, and a null there throws
 * before any caller receives it.
 */
public abstract class ProductDetailViewModelFactoryProvider implements Factory<ProductDetailViewModelFactory> {
    /**
     * componentFactories is the receiver. The other 27 arguments are forwarded unchanged to
     * FlowModule.provideProductDetailFactory. Adding a dependency means changing this signature, the module
     * method and every caller together.
     */
    public static ProductDetailViewModelFactory provideProductDetailFactory(
            final FlowModule componentFactories,
            final RemoteConfigurationCache remoteConfigurationCache,
            final EnvironmentConfiguration environmentConfiguration,
            final UserProfile userProfile,
            final ProductDetailLoader productDetailLoader,
            final ProductWishListState productWishListState,
            final AddToWishList addToWishList,
            final RemoveFromWishList removeFromWishList,
            final GetRecommendationsByProductId getRecommendations,
            final CheckoutAnalyticsManager checkoutAnalyticsManager,
            final GetVppaHashedProductId getVppaHashedProductId,
            final AddProductDetailAction addProductDetailAction,
            final AddPersonalizedProductDetailAction addPersonalizedProductDetailAction,
            final AddOcapiProduct addOcapiProduct,
            final ProductByIdFetcher productByIdFetcher,
            final GetSizeChart getSizeChart,
            final GetEinsteinRecommendations getEinsteinRecommendations,
            final ReportRecommendationClick reportRecommendationClick,
            final ReportRecommendationClickForRequest reportRecommendationClickForRequest,
            final ReviewsService reviewsService,
            final ReviewFeedbackService reviewFeedbackService,
            final PersonalizationUseCase personalizationUseCase,
            final SearchAnimationProvider searchAnimationProvider,
            final MCPManager mcpManager,
            final MCPVariantMasterIdCache mcpVariantMasterIdCache,
            final PopulateMcpVariantMasterIdCache populateMcpVariantMasterIdCache,
            final FeedbackTrackingRepository feedbackTrackingRepository,
            final DeepLinkResolver deepLinkResolver) {
        // Arguments go out in exactly their declared order, and this order must match the
        // parameter list of provideProductDetailFactory. Several parameter names do not echo their
        // types, such as getRecommendations for GetRecommendationsByProductId, so go by type when
        // editing. Both ReportRecommendationClick and ReportRecommendationClickForRequest are
        // passed as separate arguments, and both must stay.
        return Preconditions.checkNotNullFromProvides(componentFactories.provideProductDetailFactory(
                remoteConfigurationCache,
                environmentConfiguration,
                userProfile,
                productDetailLoader,
                productWishListState,
                addToWishList,
                removeFromWishList,
                getRecommendations,
                checkoutAnalyticsManager,
                getVppaHashedProductId,
                addProductDetailAction,
                addPersonalizedProductDetailAction,
                addOcapiProduct,
                productByIdFetcher,
                getSizeChart,
                getEinsteinRecommendations,
                reportRecommendationClick,
                reportRecommendationClickForRequest,
                reviewsService,
                reviewFeedbackService,
                personalizationUseCase,
                searchAnimationProvider,
                mcpManager,
                mcpVariantMasterIdCache,
                populateMcpVariantMasterIdCache,
                feedbackTrackingRepository,
                deepLinkResolver));
    }
}
