package app.di2

import android.content.SharedPreferences
import app.address2.AddressRepository
import app.api.BasketAddressService
import app.api.CheckoutSessionService
import app.api.EinsteinRecommendationService
import app.api.LoginService
import app.api.OrderService
import app.api.PaymentMethodService
import app.api.ShippingService
import app.api.ShopListService
import app.api.WalletTokenService
import app.teldezo.BagPromosDataSource
import app.basket4.BasketLocalRepository
import app.basket4.BasketRemoteRepository
import app.cart.CartItemMapper
import app.cart.ProductItemMapper
import app.coupon.PromotionApplier
import app.data.WishListLocalRepository
import app.data.WishListRemoteRepository
import app.model.WishListDao
import app.product2.ProductRepository
import app.remoteconfig.RemoteConfigService
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.tdstoo.managers.FeatureTabDeserializer
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.managers.account.UserInformationStore
import com.evtetec.tdstoo.managers.mcp.MCPManager
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache
import com.evtetec.tdstoo.network.AddressApi
import com.evtetec.tdstoo.network.ApiAdapter
import com.evtetec.tdstoo.network.BagApi
import com.evtetec.tdstoo.network.CheckoutApiAdapter
import com.evtetec.tdstoo.network.ContentCustomControllerAdapter
import com.evtetec.tdstoo.network.DisneyStoreApi
import com.evtetec.tdstoo.network.FacadeApiAdapter
import com.evtetec.tdstoo.network.OCApiAdapter
import com.evtetec.tdstoo.network.OrderHistoryApi
import com.evtetec.tdstoo.network.PaymentApi
import com.evtetec.tdstoo.network.PersonalizationApi
import com.evtetec.tdstoo.network.ProductListApi
import com.evtetec.tdstoo.network.RemoteConfigurationAdapter
import com.evtetec.tdstoo.network.SessionCustomControllerAdapter
import com.evtetec.tdstoo.network.ShippingApi
import com.evtetec.tdstoo.network.clients.SyncSessionClient
import com.evtetec.tdstoo.network.einstein.EinsteinApi
import com.evtetec.tdstoo.network.wallethybrid.WalletHybridApi
import com.evtetec.tdstoo.repository.review.FeedbackTrackingRepository
import com.evtetec.tdstoo.repository.review.ReviewRepository
import com.evtetec.tdstoo.repository.search.SearchRepository
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dao.HomePageDao
import franchise.FranchiseCatalog
import homepage.HomePageLocalRepository
import homepage.HomePageRepository
import javax.inject.Singleton
import orderhistory.OrderHistoryRetryService
import personalization.PersonalizationInfoSource
import profile.sync.OcapiProfileUpdater
import profile.sync.ProfileSyncCoordinator

/**
 * A module for providing repository instances.
 */
@Module
class RepositoryModule {

    /**
     * Provides the [ProfileSyncCoordinator].
     *
     * @param bagApi [BagApi] service for network operations.
     * @param userLocalRepository [OcapiProfileUpdater] for local user data.
     * @param userInfoStore [UserInformationStore] for user information.
     * @param userProfile [UserProfile] for the current user profile.
     * @param mcpManager [MCPManager] for managing MCP operations.
     * @return An instance of [ProfileSyncCoordinator].
     */
    @Singleton
    @Provides
    fun provideProfileSyncCoordinator(
        bagApi: BagApi,
        userLocalRepository: OcapiProfileUpdater,
        userInfoStore: UserInformationStore,
        userProfile: UserProfile,
        mcpManager: MCPManager,
    ): ProfileSyncCoordinator {
        // Its OcapiProfileUpdater comes from provideUserRepository in this module.
        return ProfileSyncCoordinator(
            bagApi, userLocalRepository, userInfoStore, userProfile, mcpManager,
        )
    }

    /**
     * Provides the [WalletTokenService].
     *
     * @param walletHybridApi [WalletHybridApi] service for wallet operations.
     * @return An instance of [WalletTokenService].
     */
    @Singleton
    @Provides
    fun provideWalletRepository(
        walletHybridApi: WalletHybridApi,
    ): WalletTokenService {
        // With @Singleton, this body runs once per component, and every consumer of
        // WalletTokenService shares that instance.
        return WalletTokenService(
            walletHybridApi,
        )
    }

    /**
     * Provides the [WishListLocalRepository].
     *
     * @param userProfile [UserProfile] for the current user profile.
     * @param wishListDao [WishListDao] for local data storage.
     * @param mapperToWishListHeader [ProductItemMapper] for mapping header data.
     * @param mapperToWishListDetail [CartItemMapper] for mapping detail data.
     * @return An instance of [WishListLocalRepository].
     */
    @Singleton
    @Provides
    fun provideWishListRepository(
        userProfile: UserProfile,
        wishListDao: WishListDao,
        mapperToWishListHeader: ProductItemMapper,
        mapperToWishListDetail: CartItemMapper,
    ): WishListLocalRepository {
        // Both mappers are the singletons from provideWishListDetailMapper and
        // provideWishListHeaderMapper below. This repository shares them with any other injection
        // site.
        return WishListLocalRepository(
            userProfile, wishListDao, mapperToWishListHeader, mapperToWishListDetail,
        )
    }

    /**
     * Provides the [WishListRemoteRepository].
     *
     * @param wishListAPI [ProductListApi] for network operations.
     * @param wishListLocalRepository [WishListLocalRepository] for local data.
     * @return An instance of [WishListRemoteRepository].
     */
    @Singleton
    @Provides
    fun provideWishListRemoteRepository(
        wishListAPI: ProductListApi,
        wishListLocalRepository: WishListLocalRepository,
    ): WishListRemoteRepository {
        // The WishListLocalRepository passed here is the singleton from provideWishListRepository.
        // This repository and any direct consumer of the local one therefore work on the same
        // object.
        return WishListRemoteRepository(wishListAPI, wishListLocalRepository)
    }

    /**
     * Provides the [AddressRepository].
     *
     * @param contentCustomControllerAdapter [ContentCustomControllerAdapter] for content operations.
     * @param addressApi [AddressApi] service for address operations.
     * @return An instance of [AddressRepository].
     */
    @Singleton
    @Provides
    fun provideAddressRepository(
        contentCustomControllerAdapter: ContentCustomControllerAdapter,
        addressApi: AddressApi,
    ): AddressRepository {
        return AddressRepository(
            contentCustomControllerAdapter, addressApi,
        )
    }

    /**
     * Provides the [BasketLocalRepository].
     *
     * @param userInfoStore [UserInformationStore] for user information.
     * @param sessionStore [SessionValuesStore] for session values.
     * @return An instance of [BasketLocalRepository].
     */
    @Singleton
    @Provides
    fun provideBasketLocalRepository(
        userInfoStore: UserInformationStore,
        sessionStore: SessionValuesStore,
    ): BasketLocalRepository {
        return BasketLocalRepository(userInfoStore, sessionStore)
    }

    /**
     * Provides the [BasketRemoteRepository].
     *
     * @param bagApi [BagApi] service for network operations.
     * @param basketLocalRepository [BasketLocalRepository] for local basket data.
     * @param promotionRepository [PromotionApplier] for promotion operations.
     * @param promotionsRepository [BagPromosDataSource] for promotions data.
     * @return An instance of [BasketRemoteRepository].
     */
    @Singleton
    @Provides
    fun provideBasketRepository(
        bagApi: BagApi,
        basketLocalRepository: BasketLocalRepository,
        promotionRepository: PromotionApplier,
        promotionsRepository: BagPromosDataSource,
    ): BasketRemoteRepository {
        // This needs three other bindings from this module: BasketLocalRepository,
        // PromotionApplier and BagPromosDataSource. Dagger builds those first, and a dependency
        // cycle among them would be a compile-time error.
        return BasketRemoteRepository(
            bagApi, basketLocalRepository, promotionRepository, promotionsRepository,
        )
    }

    /**
     * Provides the [ShopListService].
     *
     * @param ocApiAdapter [OCApiAdapter] for OCAPI operations.
     * @return An instance of [ShopListService].
     */
    @Singleton
    @Provides
    fun provideOcRepository(
        ocApiAdapter: OCApiAdapter,
    ): ShopListService {
        // This is bound as ShopListService. A second provider returning the same type in this
        // component would be a duplicate-binding error at compile time.
        return ShopListService(ocApiAdapter)
    }

    /**
     * Provides the [BasketAddressService].
     *
     * @param paymentApi [PaymentApi] service for payment operations.
     * @param basketRepository [BasketRemoteRepository] for basket operations.
     * @return An instance of [BasketAddressService].
     */
    @Singleton
    @Provides
    fun provideBasketPaymentRepository(
        paymentApi: PaymentApi,
        basketRepository: BasketRemoteRepository,
    ): BasketAddressService {
        // The BasketRemoteRepository here is the singleton from provideBasketRepository, so this
        // service and every other consumer of it use one instance.
        return BasketAddressService(
            paymentApi, basketRepository,
        )
    }

    /**
     * Provides the [EinsteinRecommendationService].
     *
     * @param einsteinApi [EinsteinApi] for Einstein operations.
     * @param environmentConfiguration [EnvironmentConfiguration] for environment configuration.
     * @param sessionValuesStore [SessionValuesStore] for session values.
     * @return An instance of [EinsteinRecommendationService].
     */
    @Singleton
    @Provides
    fun provideEinsteinRepository(
        einsteinApi: EinsteinApi,
        environmentConfiguration: EnvironmentConfiguration,
        sessionValuesStore: SessionValuesStore,
    ): EinsteinRecommendationService {
        return EinsteinRecommendationService(einsteinApi, environmentConfiguration, sessionValuesStore)
    }

    /**
     * Provides the [FeedbackTrackingRepository].
     *
     * @param sharedPreferences [SharedPreferences] for persistent storage.
     * @param gson [Gson] for JSON operations.
     * @return An instance of [FeedbackTrackingRepository].
     */
    @Singleton
    @Provides
    fun provideFeedbackTracking(
        sharedPreferences: SharedPreferences,
        gson: Gson,
    ): FeedbackTrackingRepository {
        // There is no qualifier on SharedPreferences, so this receives the component's single
        // unqualified SharedPreferences binding.
        return FeedbackTrackingRepository(sharedPreferences, gson)
    }

    /**
     * Provides the [FranchiseCatalog].
     *
     * @return An instance of [FranchiseCatalog].
     */
    @Singleton
    @Provides
    fun provideFranchiseCatalog(): FranchiseCatalog {
        return FranchiseCatalog()
    }

    /**
     * Provides the [HomePageLocalRepository].
     *
     * @param homePageDao [HomePageDao] for local data operations.
     * @return An instance of [HomePageLocalRepository].
     */
    @Singleton
    @Provides
    fun provideHomePageLocalRepository(
        homePageDao: HomePageDao,
    ): HomePageLocalRepository {
        // HomePageRepository below receives this instance, so it and any direct consumer share one
        // HomePageLocalRepository.
        return HomePageLocalRepository(homePageDao)
    }

    /**
     * Provides the [HomePageRepository].
     *
     * @param contentCustomControllerAdapter [ContentCustomControllerAdapter] for content operations.
     * @param homePageLocalRepository [HomePageLocalRepository] for local data.
     * @param featureTabDeserializer [FeatureTabDeserializer] for feature tab operations.
     * @return An instance of [HomePageRepository].
     */
    @Singleton
    @Provides
    fun provideHomePageRepository(
        contentCustomControllerAdapter: ContentCustomControllerAdapter,
        homePageLocalRepository: HomePageLocalRepository,
        featureTabDeserializer: FeatureTabDeserializer,
    ): HomePageRepository {
        // ContentCustomControllerAdapter also feeds AddressRepository and BagPromosDataSource in
        // this module.
        return HomePageRepository(
            contentCustomControllerAdapter, homePageLocalRepository, featureTabDeserializer,
        )
    }

    /**
     * Provides the [OrderHistoryRetryService].
     *
     * @param orderHistoryApi [OrderHistoryApi] service for order history operations.
     * @param syncSessionClient [SyncSessionClient] for session synchronization.
     * @return An instance of [OrderHistoryRetryService].
     */
    @Singleton
    @Provides
    fun provideOrderHistoryRepository(
        orderHistoryApi: OrderHistoryApi,
        syncSessionClient: SyncSessionClient,
    ): OrderHistoryRetryService {
        return OrderHistoryRetryService(orderHistoryApi, syncSessionClient)
    }

    /**
     * Provides the [CheckoutSessionService].
     *
     * @param checkoutApiAdapter [CheckoutApiAdapter] for checkout operations.
     * @return An instance of [CheckoutSessionService].
     */
    @Singleton
    @Provides
    fun provideCheckoutRepository(
        checkoutApiAdapter: CheckoutApiAdapter,
    ): CheckoutSessionService {
        return CheckoutSessionService(checkoutApiAdapter)
    }

    /**
     * Provides the [PaymentMethodService].
     *
     * @param paymentApi [PaymentApi] service for payment methods.
     * @return An instance of [PaymentMethodService].
     */
    @Singleton
    @Provides
    fun provideCheckoutPaymentRepository(
        paymentApi: PaymentApi,
    ): PaymentMethodService {
        return PaymentMethodService(paymentApi)
    }

    /**
     * Provides the [PersonalizationInfoSource].
     *
     * @param personalizationApi [PersonalizationApi] service for personalization operations.
     * @return An instance of [PersonalizationInfoSource].
     */
    @Singleton
    @Provides
    fun providePersonalizationRepository(
        personalizationApi: PersonalizationApi,
    ): PersonalizationInfoSource {
        return PersonalizationInfoSource(personalizationApi)
    }

    /**
     * Provides the [ProductRepository].
     *
     * @param ocApiAdapter [OCApiAdapter] for OCAPI operations.
     * @param disneyStoreApi [DisneyStoreApi] for Disney store operations.
     * @return An instance of [ProductRepository].
     */
    @Singleton
    @Provides
    fun provideProductRepository(
        ocApiAdapter: OCApiAdapter,
        disneyStoreApi: DisneyStoreApi,
    ): ProductRepository {
        // This is bound as ProductRepository. UseCaseModule's provideMcpProductSource consumes
        // this binding.
        return ProductRepository(
            ocApiAdapter, disneyStoreApi,
        )
    }

    /**
     * Provides the mapper for wish list detail entities.
     *
     * @return A new instance of [CartItemMapper].
     */
    @Singleton
    @Provides
    fun provideWishListDetailMapper(): CartItemMapper {
        // With @Singleton, the body runs once per component, so every injection of CartItemMapper
        // receives this same object.
        return CartItemMapper()
    }

    /**
     * Provides the mapper for wish list header entities.
     *
     * @return A new instance of [ProductItemMapper].
     */
    @Singleton
    @Provides
    fun provideWishListHeaderMapper(): ProductItemMapper {
        // This mapper is created once per component, like CartItemMapper, and
        // WishListLocalRepository receives that shared object.
        return ProductItemMapper()
    }

    /**
     * Provides the [PromotionApplier].
     *
     * @param ocApiAdapter [OCApiAdapter] for OCAPI operations.
     * @return An instance of [PromotionApplier].
     */
    @Singleton
    @Provides
    fun providePromotionRepository(
        ocApiAdapter: OCApiAdapter,
    ): PromotionApplier {
        // OCApiAdapter also feeds ShopListService and ProductRepository in this module.
        return PromotionApplier(ocApiAdapter)
    }

    /**
     * Provides the [BagPromosDataSource].
     *
     * @param contentCustomControllerAdapter [ContentCustomControllerAdapter] for content operations.
     * @return An instance of [BagPromosDataSource].
     */
    @Singleton
    @Provides
    fun providePromotionsRepository(
        contentCustomControllerAdapter: ContentCustomControllerAdapter,
    ): BagPromosDataSource {
        return BagPromosDataSource(contentCustomControllerAdapter)
    }

    /**
     * Provides the [OrderService].
     *
     * @param checkoutApiAdapter [CheckoutApiAdapter] for checkout operations.
     * @param facadeApiAdapter [FacadeApiAdapter] for facade operations.
     * @return An instance of [OrderService].
     */
    @Singleton
    @Provides
    fun provideFacadeRepository(
        checkoutApiAdapter: CheckoutApiAdapter,
        facadeApiAdapter: FacadeApiAdapter,
    ): OrderService {
        // This needs both adapters, and CheckoutApiAdapter also feeds CheckoutSessionService.
        return OrderService(checkoutApiAdapter, facadeApiAdapter)
    }

    /**
     * Provides the [RemoteConfigService].
     *
     * @param remoteConfigurationAdapter [RemoteConfigurationAdapter] for remote configuration operations.
     * @return An instance of [RemoteConfigService].
     */
    @Singleton
    @Provides
    fun provideRemoteConfigRepository(
        remoteConfigurationAdapter: RemoteConfigurationAdapter,
    ): RemoteConfigService {
        return RemoteConfigService(remoteConfigurationAdapter)
    }

    /**
     * Provides the [ReviewRepository].
     *
     * @param apiAdapter [ApiAdapter] for API operations.
     * @param environmentConfiguration [EnvironmentConfiguration] for environment configuration.
     * @return An instance of [ReviewRepository].
     */
    @Singleton
    @Provides
    fun provideReviewRepository(
        apiAdapter: ApiAdapter,
        environmentConfiguration: EnvironmentConfiguration,
    ): ReviewRepository {
        return ReviewRepository(apiAdapter, environmentConfiguration)
    }

    /**
     * Provides the [SearchRepository].
     *
     * @param sharedPreferences [SharedPreferences] for persistent storage.
     * @param gson [Gson] for JSON operations.
     * @param remoteConfiguration [RemoteConfigurationCache] for configuration cache.
     * @return An instance of [SearchRepository].
     */
    @Singleton
    @Provides
    fun provideSearchRepository(
        sharedPreferences: SharedPreferences,
        gson: Gson,
        remoteConfiguration: RemoteConfigurationCache,
    ): SearchRepository {
        // This takes the same SharedPreferences and Gson types as FeedbackTrackingRepository, plus
        // RemoteConfigurationCache.
        return SearchRepository(sharedPreferences, gson, remoteConfiguration)
    }

    /**
     * Provides the [LoginService].
     *
     * @param sessionCustomControllerAdapter [SessionCustomControllerAdapter] for session operations.
     * @return An instance of [LoginService].
     */
    @Singleton
    @Provides
    fun provideSessionRepository(
        sessionCustomControllerAdapter: SessionCustomControllerAdapter,
    ): LoginService {
        return LoginService(sessionCustomControllerAdapter)
    }

    /**
     * Provides the [ShippingService].
     *
     * @param shippingApi [ShippingApi] service for shipping operations.
     * @return An instance of [ShippingService].
     */
    @Singleton
    @Provides
    fun provideShippingRepository(
        shippingApi: ShippingApi,
    ): ShippingService {
        return ShippingService(shippingApi)
    }

    /**
     * Provides the [OcapiProfileUpdater].
     *
     * @param userProfile [UserProfile] for the current user profile.
     * @return An instance of [OcapiProfileUpdater].
     */
    @Singleton
    @Provides
    fun provideUserRepository(userProfile: UserProfile): OcapiProfileUpdater {
        // ProfileSyncCoordinator above depends on this binding. UserProfile is supplied from
        // outside this module.
        return OcapiProfileUpdater(userProfile)
    }
}
