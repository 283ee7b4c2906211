package app.di2

import android.content.Context
import app.basketactions.AddPersonalizedProductAction
import app.basketactions.AddProduct
import app.basket2.AddDetailProductAndTrack
import app.basket2.AddDetailProductToBasket
import app.basket2.AddOcapiProduct
import app.basket2.AddProductAndTrack
import app.basket2.AddProductToCart
import app.basket.BasketToSflMover
import app.basket.BasketToWishListMover
import app.basket.MoveProduct
import app.basket.SflToBasketMover
import app.checkout2.DeleteBasketItemUseCase
import app.checkout2.ViewModelHolder
import app.content.AssetPathResolver
import app.content.ScheduledAssetResolver
import app.icons.AlternateIconsLoader
import app.orderhistory2.OrderDetailsLoader
import app.pritazo.DeepLinkResolver
import app.pritazo.ProductEligibilityChecker
import app.product2.ProductRepository
import app.sdk.SdkVersionConfigResolver
import app.sdk.SystemStatusGate
import app.splash.lottie.LottieMarkerValidator
import recommendations3.GetProductRecommendations
import category.data.CategoryRootProvider
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.tdstoo.managers.CartManager
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.managers.mcp.MCPVariantMasterIdCache
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache
import com.evtetec.tdstoo.network.ProductListApi
import com.evtetec.tdstoo.ui.models.UserProfile
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import orderhistory.OrderHistoryRetryService
import product.basket.UncachedProductDetailsUseCase
import search.SearchAnimationProvider
import shop.category.CacheShopCategories
import shop.category.CategoryCacheProvider
import shop.category.TrendingCollaborationModuleProvider

@Module
class UseCaseModule {

    /**
     * Consumers inject the AddPersonalizedProductAction interface, and AddProductToCart is the
     * implementation bound to it.
     */
    @Provides
    @Singleton
    fun provideAddToCartAction(addOcapiProduct: AddOcapiProduct): AddPersonalizedProductAction {
        return AddProductToCart(addOcapiProduct)
    }

    /**
     * This binds the nested detail interface separately. It wraps an AddOcapiProduct just like the
     * action above.
     */
    @Provides
    @Singleton
    fun provideAddToCartCallback(
        addOcapiProduct: AddOcapiProduct,
    ): AddPersonalizedProductAction.AddPersonalizedProductDetailAction {
        return AddDetailProductToBasket(addOcapiProduct)
    }

    /**
     * AddProductAndTrack receives the AddOcapiProduct and a GetProductRecommendations, which is
     * named trackAddToCart here.
     */
    @Provides
    @Singleton
    fun provideAddToCartAndTrackAction(
        addOcapiProduct: AddOcapiProduct,
        trackAddToCart: GetProductRecommendations,
    ): AddProduct {
        return AddProductAndTrack(addOcapiProduct, trackAddToCart)
    }

    @Provides
    @Singleton
    fun provideAddToCartAndTrackCallback(
        addOcapiProduct: AddOcapiProduct,
        trackAddToCart: GetProductRecommendations,
    ): AddProduct.AddProductDetailAction {
        return AddDetailProductAndTrack(addOcapiProduct, trackAddToCart)
    }

    @Singleton
    @Provides
    fun provideCategoriesRepository(
        getCategories: CategoryRootProvider,
        sessionValuesStore: SessionValuesStore,
    ): CacheShopCategories {
        return CacheShopCategories(getCategories, sessionValuesStore)
    }

    @Singleton
    @Provides
    fun provideAlternateIconsLoader(
        moshi: Moshi,
        context: Context,
    ): AlternateIconsLoader {
        return AlternateIconsLoader(moshi, context)
    }

    /**
     * This one AssetPathResolver feeds both ScheduledAssetResolver and SearchAnimationProvider
     * below.
     */
    @Provides
    @Singleton
    fun provideAssetPathReader(
        context: Context,
    ): AssetPathResolver {
        return AssetPathResolver(context)
    }

    /**
     * There is one ViewModelHolder for the whole component, so anything stored in it is seen by
     * every injection site.
     */
    @Singleton
    @Provides
    fun provideViewModelHolder(): ViewModelHolder {
        return ViewModelHolder()
    }

    /**
     * Provides a singleton instance of [OrderDetailsLoader].
     *
     * @param orderHistoryRepository The repository used to fetch order history data.
     * @param remoteConfigStore The remote configuration cache.
     * @return A singleton instance of [OrderDetailsLoader].
     */
    @Singleton
    @Provides
    fun provideOrderDetailsLoader(
        orderHistoryRepository: OrderHistoryRetryService,
        remoteConfigStore: RemoteConfigurationCache,
    ): OrderDetailsLoader {
        return OrderDetailsLoader(orderHistoryRepository, remoteConfigStore)
    }

    /**
     * Provides a singleton instance of [DeepLinkResolver].
     *
     * @param environmentConfiguration The environment configuration of the application.
     * @return A singleton instance of [DeepLinkResolver].
     */
    @Provides
    @Singleton
    fun provideDeepLinkResolver(environmentConfiguration: EnvironmentConfiguration): DeepLinkResolver {
        return DeepLinkResolver(environmentConfiguration)
    }

    /**
     * Provides a singleton instance of [UncachedProductDetailsUseCase] for fetching product details.
     *
     * @param productRepository The repository used to fetch product data.
     * @param mcpVariantMasterIdCache The cache of product variant master IDs.
     * @return A singleton instance of [UncachedProductDetailsUseCase].
     */
    @Singleton
    @Provides
    fun provideMcpProductSource(
        productRepository: ProductRepository,
        mcpVariantMasterIdCache: MCPVariantMasterIdCache,
    ): UncachedProductDetailsUseCase {
        // ProductRepository comes from RepositoryModule.provideProductRepository.
        return UncachedProductDetailsUseCase(productRepository, mcpVariantMasterIdCache)
    }

    /**
     * Provides a singleton instance of [ScheduledAssetResolver].
     *
     * @param getAssetPath The asset path resolver.
     * @param remoteConfigStore The remote configuration cache.
     * @return A singleton instance of [ScheduledAssetResolver].
     */
    @Singleton
    @Provides
    fun provideAssetPathSource(
        getAssetPath: AssetPathResolver,
        remoteConfigStore: RemoteConfigurationCache,
    ): ScheduledAssetResolver {
        return ScheduledAssetResolver(getAssetPath, remoteConfigStore)
    }

    /**
     * Provides a [SdkVersionConfigResolver].
     *
     * @param remoteConfigStore The remote configuration cache.
     * @return An instance of [SdkVersionConfigResolver].
     */
    @Singleton
    @Provides
    fun provideSdkVersionSource(remoteConfigStore: RemoteConfigurationCache): SdkVersionConfigResolver {
        return SdkVersionConfigResolver(remoteConfigStore)
    }

    /**
     * Provides a singleton instance of [SearchAnimationProvider].
     *
     * @param getAssetPath The asset path resolver.
     * @param remoteConfigStore The remote configuration cache.
     * @return A singleton instance of [SearchAnimationProvider].
     */
    @Singleton
    @Provides
    fun provideSearchAnimationProvider(
        getAssetPath: AssetPathResolver,
        remoteConfigStore: RemoteConfigurationCache,
    ): SearchAnimationProvider {
        return SearchAnimationProvider(getAssetPath, remoteConfigStore)
    }

    /**
     * Provides a singleton instance of [ProductEligibilityChecker].
     *
     * @return A singleton instance of [ProductEligibilityChecker].
     */
    @Singleton
    @Provides
    fun provideProductEligibilityChecker(): ProductEligibilityChecker {
        return ProductEligibilityChecker()
    }

    /**
     * Provides a singleton instance of [SystemStatusGate].
     *
     * @param getSdkVersionConfig The SDK version configuration resolver.
     * @param remoteConfigStore The remote configuration cache.
     * @return A singleton instance of [SystemStatusGate].
     */
    @Singleton
    @Provides
    fun provideSystemStatusGate(
        getSdkVersionConfig: SdkVersionConfigResolver,
        remoteConfigStore: RemoteConfigurationCache,
    ): SystemStatusGate {
        // SdkVersionConfigResolver is the singleton from provideSdkVersionSource, and both objects
        // read the same RemoteConfigurationCache.
        return SystemStatusGate(getSdkVersionConfig, remoteConfigStore)
    }

    /**
     * Provides a singleton instance of [LottieMarkerValidator].
     *
     * @param moshi The Moshi instance used to parse JSON.
     * @return A singleton instance of [LottieMarkerValidator].
     */
    @Singleton
    @Provides
    fun provideLottieMarkerValidator(moshi: Moshi): LottieMarkerValidator {
        return LottieMarkerValidator(moshi)
    }

    /**
     * BasketToSflMover takes DeleteBasketItemUseCase, while SflToBasketMover below takes
     * CartManager instead.
     */
    @Singleton
    @Provides
    fun provideMoveBagToSflAction(
        userProfile: UserProfile,
        productListApi: ProductListApi,
        deleteProductFromBasket: DeleteBasketItemUseCase,
    ): BasketToSflMover {
        return BasketToSflMover(
            userProfile,
            productListApi,
            deleteProductFromBasket,
        )
    }

    @Singleton
    @Provides
    fun provideMoveSflToBagAction(
        userProfile: UserProfile,
        productListApi: ProductListApi,
        cartManager: CartManager,
    ): SflToBasketMover {
        return SflToBasketMover(
            userProfile,
            productListApi,
            cartManager,
        )
    }

    /**
     * The binding is BasketToWishListMover, which needs only UserProfile and ProductListApi.
     */
    @Singleton
    @Provides
    fun provideMoveSflToWishListAction(
        userProfile: UserProfile,
        productListApi: ProductListApi,
    ): BasketToWishListMover {
        return BasketToWishListMover(userProfile, productListApi)
    }

    @Singleton
    @Provides
    fun provideMoveProductsCoordinator(
        moveProductFromSFLToBag: SflToBasketMover,
        moveProductFromBagToSFL: BasketToSflMover,
        moveProductFromSFLToWishList: BasketToWishListMover,
    ): MoveProduct.MoveProductFactory {
        // Named arguments pin each mover to its factory parameter. All three are the singletons
        // provided above.
        return MoveProduct.MoveProductFactory(
            moveProductFromSFLToBag = moveProductFromSFLToBag,
            moveProductFromBagToSFL = moveProductFromBagToSFL,
            moveProductFromSFLToWishList = moveProductFromSFLToWishList,
        )
    }

    @Provides
    @Singleton
    fun provideCategoryCache(
        remoteConfigStore: RemoteConfigurationCache,
    ): CategoryCacheProvider {
        // Requests for the CategoryCacheProvider interface receive a
        // TrendingCollaborationModuleProvider.
        return TrendingCollaborationModuleProvider(remoteConfigStore)
    }
}
