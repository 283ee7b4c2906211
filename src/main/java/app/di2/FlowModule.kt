/*
 * Builds the view model factories for the app's screens, with one provider method per factory.
 * Each provider takes the collaborators its factory needs and hands them straight to that
 * factory's constructor, without inspecting, wrapping or checking them. FlowModule holds no
 * fields, so the providers share no state and can be called in any order. Every call builds a new
 * factory from whatever instances the caller passes, and screens share an object only when the
 * caller passes the same one to several providers. Each return type is inferred from an expression
 * body, so a provider's signature changes whenever its factory's constructor does.
 */
package app.di2

import android.content.Context
import app.address2.AddressRepository
import app.basket.usecase.ApplyPromoCodeUseCase
import app.basket.usecase.GetBasketUseCase
import app.basket2.AddOcapiProduct
import app.basket3.ApplyCouponUseCase
import app.basket3.RemoveCouponUseCase
import app.basket.BasketRecommendations
import app.basket.MoveProduct
import app.basket.ProductLoader
import app.browse.BrowseTabLoader
import app.browse2.BrowseTabViewModel
import app.checkout.AccountMenuViewModel
import app.checkout.AddressBookViewModel
import app.checkout.AddressViewModel
import app.checkout.ShippingAddressViewModel
import app.checkout.AppIconViewModel
import app.checkout.BagPromoViewModel
import app.checkout.BasketSessionViewModel
import app.checkout.CheckoutAnalyticsViewModel
import app.checkout.ContactInfoViewModel
import app.checkout.ContactUsViewModel
import app.checkout.EditProductViewModel
import app.checkout.PersonalizationViewModel
import app.checkout.ProductDetailViewModel
import app.checkout.ProductListViewModel
import app.checkout.PurchaseViewModel
import app.checkout.ReviewViewModel
import app.checkout.ShippingMethodsViewModel
import app.checkout.SizeChartViewModel
import app.checkout.ToolbarViewModel
import app.checkout.analytics.BasketViewTracker
import app.checkout.analytics.ShippingMethodTracker
import app.checkout2.AddBasketItemUseCase
import app.checkout2.AddressAssignmentUseCase
import app.checkout2.CheckoutFlowUseCase
import app.checkout2.DeleteBasketItemUseCase
import app.checkout2.GetBasketItemCount
import app.checkout2.GetCurrentBasket
import app.checkout2.GetPaymentApp
import app.checkout2.GetVppaHashedProductId
import app.checkout2.LoadCheckoutBasket
import app.checkout2.RemoteConfigSyncUseCase
import app.checkout2.ReviewBasket
import app.checkout2.SaveLocalBasket
import app.checkout2.SearchOrders
import app.checkout2.SubmitOrderUseCase
import app.checkout2.UpdateBasketItemUseCase
import app.content.HomePageDataProvider
import app.content.HomePageLoader
import app.franchise2.FranchiseRepository
import app.homepage.HomeViewModel
import app.icons.AlternateIconsLoader
import app.orderhistory2.CancelOrderUseCase
import app.orderhistory2.LegacyOrderLoader
import app.orderhistory2.OrderDetailsLoader
import app.orderhistory2.OrderHistoryLoader
import app.orderhistory3.OrderHistoryViewModel
import app.personalization.PersonalizationUseCase
import app.pritazo.DeepLinkResolver
import app.pritazo.GetProductDetail
import app.pritazo.GetSizeChart
import app.pritazo.ProductByIdFetcher
import app.pritazo.ProductDetailLoader
import app.pritazo.ProductEligibilityChecker
import app.pritazo.ProductSearchSource
import app.pritazo.SearchProducts
import app.pritazo.SizeChartFetcher
import app.reviews.ReviewFeedbackService
import app.reviews.ReviewsService
import app.session.AuthenticationChecker
import app.session.LoginResponseHandler
import app.session.sync.UserFirstNameProvider
import app.target.TargetViewModel
import app.wallet.hybrid.WalletHybridViewModel
import app.wishlist2.AddToWishList
import app.wishlist2.ClearWishList
import app.wishlist2.DeleteFromWishList
import app.wishlist2.ProductWishListState
import app.wishlist2.RemoveFromWishList
import app.wishlist2.ReplaceWishListItem
import app.wishlist2.SflLoader
import app.wishlist2.WishListCountState
import app.wishlist2.WishListState
import app.basketactions.AddPersonalizedProductAction
import app.basketactions.AddProduct
import checkout.basket.BasketReviewer
import checkout2.AssignAddressUseCase
import checkout2.AssignShippingMethod
import checkout2.BasketShippingValidator
import checkout2.GetAllShippingMethods
import category.data.HeroDetailsProvider
import address.AddAddressUseCase
import address.CreateAddressFormUseCase
import address.DeleteAddressUseCase
import address.GetAddressBook
import address.HasSavedAddresses
import address.UpdateAddressUseCase
import address.VerifyAddressFormUseCase
import address.VerifyAddressUseCase
import recommendations3.GetEinsteinRecommendations
import recommendations3.GetRecommendationsByProductId
import recommendations3.ReportRecommendationClick
import recommendations3.ReportRecommendationClickForRequest
import search.SearchAnimationProvider
import search.SearchRecommenderDataProvider
import search.SearchTermSaver
import search.SearchTermsProvider
import shop.category.FlatCategoryCacheProvider
import homepage.CategoryLandingPageProvider
import product.basket.PopulateMcpVariantMasterIdCache
import wallet.checkout.PaymentAppsUseCase
import wallet.checkout.WalletTokenUseCase
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.tdstoo.managers.CartManager
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.managers.FeatureTabDeserializer
import com.evtetec.tdstoo.managers.SessionHelper
import com.evtetec.tdstoo.managers.UserManager
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.managers.account.UserInformationStore
import com.evtetec.tdstoo.managers.mcp.MCPManager
import com.evtetec.tdstoo.managers.mcp.MCPVariantMasterIdCache
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager
import com.evtetec.tdstoo.network.CdnDisneyAdapter
import com.evtetec.tdstoo.network.ContentCustomControllerAdapter
import com.evtetec.tdstoo.network.OCApiAdapter
import com.evtetec.tdstoo.network.ProductListApi
import com.evtetec.tdstoo.repository.review.FeedbackTrackingRepository
import com.evtetec.tdstoo.ui.activities.mybag.CheckoutViewModel
import com.evtetec.tdstoo.ui.activities.mybag.MyBagViewModel
import com.evtetec.tdstoo.ui.models.UserProfile
import com.evtetec.tdstoo.ui.models.WishListViewModel
import com.google.android.play.core.review.ReviewManager

/**
 * A plain class with no constructor parameters, annotations or properties, so one instance serves
 * as well as many. Many providers take the same types, such as CheckoutAnalyticsManager,
 * UserProfile, GetVppaHashedProductId and MCPManager. Whoever calls these providers decides
 * whether those screens get one shared object or separate ones.
 */
class FlowModule {
    /**
     * Builds WishListViewModel.Factory from fourteen collaborators passed by name. The only rename
     * is remoteConfigStore, which becomes the factory's remoteConfigCache; every other name
     * matches. Several names describe an action while the type is something else:
     * getProductsFromWishList is a WishListCountState, deleteWishList is a ClearWishList and
     * updateProductInWishList is a ReplaceWishListItem. So go by the type, not the name, when
     * deciding what object to supply.
     */
    fun provideWishListViewModelFactory(
        remoteConfigStore: RemoteConfigurationCache,
        syncWishList: SflLoader,
        deleteWishList: ClearWishList,
        analyticsManager: CheckoutAnalyticsManager,
        getProductsFromWishList: WishListCountState,
        addProductToWishList: AddToWishList,
        updateProductInWishList: ReplaceWishListItem,
        getProductDetail: GetProductDetail,
        getHashedProductId: GetVppaHashedProductId,
        deleteProductById: DeleteFromWishList,
        getRecommendations: GetEinsteinRecommendations,
        trackViewRecommendation: ReportRecommendationClickForRequest,
        trackClickRecommendation: ReportRecommendationClick,
        mcpManager: MCPManager
    ) = WishListViewModel.Factory(
        remoteConfigCache = remoteConfigStore,
        syncWishList = syncWishList,
        deleteWishList = deleteWishList,
        analyticsManager = analyticsManager,
        getProductsFromWishList = getProductsFromWishList,
        addProductToWishList = addProductToWishList,
        updateProductInWishList = updateProductInWishList,
        getProductDetail = getProductDetail,
        getHashedProductId = getHashedProductId,
        deleteProductById = deleteProductById,
        getRecommendations = getRecommendations,
        trackViewRecommendation = trackViewRecommendation,
        trackClickRecommendation = trackClickRecommendation,
        mcpManager = mcpManager
    )

    /**
     * The four arguments are passed by position, so their order must match
     * BasketSessionViewModelFactory's constructor: PaymentAppsUseCase first, then UserProfile,
     * SessionHelper and ReviewBasket. The PaymentAppsUseCase arrives under the name
     * establishAPPSession. Reorder the parameters here and the factory's constructor together, or
     * switch to named arguments.
     */
    fun provideEstablishSessionFactory(
        establishAPPSession: PaymentAppsUseCase,
        userProfile: UserProfile,
        sessionHelper: SessionHelper,
        reviewBasket: ReviewBasket
    ) = BasketSessionViewModel.BasketSessionViewModelFactory(establishAPPSession, userProfile, sessionHelper, reviewBasket)

    /**
     * The arguments are passed by position: GetAddressBook, then AssignAddressUseCase as
     * saveShippingAddress. The same AssignAddressUseCase type also goes to
     * ShippingAddressViewModel.Factory under the same name. Both address screens therefore assign
     * the shipping address through whatever instances the caller supplies.
     */
    fun provideAddressBookFactory(
        getAddressBook: GetAddressBook,
        saveShippingAddress: AssignAddressUseCase
    ) = AddressBookViewModel.AddressBookViewModelFactory(getAddressBook, saveShippingAddress)

    /**
     * Passed by name: saveShippingAddress, the BasketViewTracker as analyticsSaveAddressUseCase, and
     * isLoggedInUser. Keep the named arguments so each pairing stays visible.
     */
    fun provideAddressVerificationFactory(
        saveShippingAddress: AssignAddressUseCase,
        analyticsSaveAddressUseCase: BasketViewTracker,
        isLoggedInUser: AuthenticationChecker,
        verifyAddressWithAddressFormModel: VerifyAddressFormUseCase,
        createAddressWithAddressFormModel: CreateAddressFormUseCase
    ) = ShippingAddressViewModel.Factory(
        saveShippingAddress = saveShippingAddress,
        analyticsSaveAddressUseCase = analyticsSaveAddressUseCase,
        isLoggedInUser = isLoggedInUser,
        verifyAddressWithAddressFormModel = verifyAddressWithAddressFormModel,
        createAddressWithAddressFormModel = createAddressWithAddressFormModel
    )

    /**
     * The content custom controller adapter is this factory's only input, passed by position.
     */
    fun provideBagPromoFactory(contentCustomControllerAdapter: ContentCustomControllerAdapter) =
        BagPromoViewModel.Factory(contentCustomControllerAdapter)

    /**
     * Builds BrowseTabViewModelFactory with named arguments whose names match one to one. It is
     * one of two providers here that take an Android Context; provideAccountMenuFactory is the
     * other. As in the wish-list provider, trackViewRecommendation is a
     * ReportRecommendationClickForRequest and trackClickRecommendation is a
     * ReportRecommendationClick. Passing one where the other is expected fails to compile.
     */
    fun provideBrowseFactory(
        analyticsManager: CheckoutAnalyticsManager,
        getBrowseData: BrowseTabLoader,
        getHashedProductId: GetVppaHashedProductId,
        getProductDetail: GetProductDetail,
        trackViewRecommendation: ReportRecommendationClickForRequest,
        trackClickRecommendation: ReportRecommendationClick,
        remoteConfigStore: RemoteConfigurationCache,
        context: Context

    ) = BrowseTabViewModel.BrowseTabViewModelFactory(
        analyticsManager = analyticsManager,
        getBrowseData = getBrowseData,
        getHashedProductId = getHashedProductId,
        getProductDetail = getProductDetail,
        trackViewRecommendation = trackViewRecommendation,
        trackClickRecommendation = trackClickRecommendation,
        remoteConfigStore = remoteConfigStore,
        context = context
    )

    /**
     * Builds CheckoutViewModelFactory, even though the method name speaks of basket validation;
     * validateBasket is a GetPaymentApp. getBasket is written fully qualified as
     * app.checkout2.GetBasketUseCase because the file also imports
     * app.basket.usecase.GetBasketUseCase, which provideMyBagViewModelFactory uses. These are two
     * different types and cannot stand in for each other. Dropping the qualifier would resolve to
     * the imported one and break this call.
     */
    fun provideBasketValidationFactory(
        validateBasket: GetPaymentApp,
        userProfile: UserProfile,
        checkoutAnalyticsManager: CheckoutAnalyticsManager,
        getBasketCache: GetCurrentBasket,
        getBasket: app.checkout2.GetBasketUseCase,
        reviewBasketForCheckout: LoadCheckoutBasket,
        assignValidShippingMethod: BasketShippingValidator,
        getHashedProductId: GetVppaHashedProductId,
        applyDefaultAddressToBag: AddressAssignmentUseCase
    ) = CheckoutViewModel.CheckoutViewModelFactory(
        validateBasket = validateBasket,
        userProfile = userProfile,
        checkoutAnalyticsManager = checkoutAnalyticsManager,
        getBasketCache = getBasketCache,
        getBasket = getBasket,
        reviewBasketForCheckout = reviewBasketForCheckout,
        assignValidShippingMethod = assignValidShippingMethod,
        getHashedProductId = getHashedProductId,
        applyDefaultAddressToBag = applyDefaultAddressToBag
    )

    /**
     * The arguments are passed by position: GetCurrentBasket, then a BasketReviewer under the name
     * saveContactInfo. GetCurrentBasket is the same type CheckoutViewModelFactory takes as
     * getBasketCache, so both screens can share one instance if the caller passes the same object.
     */
    fun provideContactInfoFactory(
        getBasketCache: GetCurrentBasket,
        saveContactInfo: BasketReviewer
    ) = ContactInfoViewModel.ContactInfoViewModelFactory(getBasketCache, saveContactInfo)

    /**
     * A one-argument factory built from the CDN adapter, passed by position.
     */
    fun provideContactUsFactory(cdnDisneyAdapter: CdnDisneyAdapter) = ContactUsViewModel.ContactUsViewModelFactory(cdnDisneyAdapter)

    /**
     * Named arguments match one to one, and the trailing commas have no effect on the call.
     * userInfoStore is the same UserInformationStore type that the edit-product factory takes, so
     * both screens read stored user information through whatever the caller passes. The alternate
     * icons come from an AlternateIconsLoader passed as getAlternateAppIconsFromJson.
     */
    fun provideAlternateIconsFactory(
        checkoutAnalyticsManager: CheckoutAnalyticsManager,
        getAlternateAppIconsFromJson: AlternateIconsLoader,
        userInfoStore: UserInformationStore,
    ) = AppIconViewModel.AppIconViewModelFactory(
        checkoutAnalyticsManager = checkoutAnalyticsManager,
        getAlternateAppIconsFromJson = getAlternateAppIconsFromJson,
        userInfoStore = userInfoStore,
    )

    /**
     * Every argument gets a new name on the way in. getProductDetail, getProductDetailPZ,
     * getPersonalizationInfo and getHashedProductId each gain a UseCase suffix, and
     * editProductInBag becomes editProductInBagUseCase. The named arguments are also in a
     * different order from the parameters, which named passing allows. Turning them into
     * positional arguments would require the factory's own order. There are two product detail
     * sources, GetProductDetail and ProductDetailLoader; the product detail factory also gets the
     * latter as getProductDetailPZ.
     */
    fun provideEditProductInBagFactory(
        editProductInBag: UpdateBasketItemUseCase,
        getProductDetail: GetProductDetail,
        getProductDetailPZ: ProductDetailLoader,
        getPersonalizationInfo: PersonalizationUseCase,
        userInfoStore: UserInformationStore,
        getHashedProductId: GetVppaHashedProductId,
        checkoutAnalyticsManager: CheckoutAnalyticsManager,
        userProfile: UserProfile
    ) = EditProductViewModel.EditProductViewModelFactory(
        getProductDetailUseCase = getProductDetail,
        getProductDetailPZUseCase = getProductDetailPZ,
        getPersonalizationInfoUseCase = getPersonalizationInfo,
        editProductInBagUseCase = editProductInBag,
        userInfoStore = userInfoStore,
        getHashedProductIdUseCase = getHashedProductId,
        checkoutAnalyticsManager = checkoutAnalyticsManager,
        userProfile = userProfile
    )

    /**
     * Names match one to one. The home screen gets HomePageLoader as syncHomePage,
     * HomePageDataProvider as getHomePages, the category landing page provider, a
     * FeatureTabDeserializer and the MCPManager. MCPManager is also passed to the wish list, bag,
     * product detail, search and purchase factories.
     */
    fun provideHomePageFactory(
        syncHomePage: HomePageLoader,
        getHomePages: HomePageDataProvider,
        getCategoryLandingPage: CategoryLandingPageProvider,
        featureTabDeserializer: FeatureTabDeserializer,
        mcpManager: MCPManager
    ) = HomeViewModel.Factory(
        syncHomePage = syncHomePage,
        getHomePages = getHomePages,
        getCategoryLandingPage = getCategoryLandingPage,
        featureTabDeserializer = featureTabDeserializer,
        mcpManager = mcpManager
    )

    /**
     * The largest bag-screen factory, with twenty collaborators passed by name and no renames.
     * Many names differ from their types. updateProductQuantityInBasket is an
     * AddBasketItemUseCase, getPromotions is an ApplyPromoCodeUseCase, and getAllPromotions is the
     * app.basket.usecase GetBasketUseCase. getTodaySavings is a ProductLoader and
     * getPurchaseWithPurchase is a BasketRecommendations. moveProductToDestinationFactory is the
     * nested MoveProduct.MoveProductFactory, not MoveProduct itself. It takes
     * PopulateMcpVariantMasterIdCache but, unlike the detail and purchase providers, not
     * MCPVariantMasterIdCache.
     */
    fun provideMyBagViewModelFactory(
        updateProductQuantityInBasket: AddBasketItemUseCase,
        deleteProductFromBasket: DeleteBasketItemUseCase,
        removeCoupon: RemoveCouponUseCase,
        addOrderCoupon: ApplyCouponUseCase,
        getPromotions: ApplyPromoCodeUseCase,
        getAllPromotions: GetBasketUseCase,
        getTodaySavings: ProductLoader,
        moveProductToDestinationFactory: MoveProduct.MoveProductFactory,
        productListApiAdapter: ProductListApi,
        analyticsManager: CheckoutAnalyticsManager,
        userProfile: UserProfile,
        isLoggedInUser: AuthenticationChecker,
        getHashedProductId: GetVppaHashedProductId,
        saveLocalBasket: SaveLocalBasket,
        getPurchaseWithPurchase: BasketRecommendations,
        getRecommendations: GetEinsteinRecommendations,
        addProduct: AddOcapiProduct,
        forceUpdateRemoteConfiguration: RemoteConfigSyncUseCase,
        populateMCPVariantMasterIdCache : PopulateMcpVariantMasterIdCache,
        mcpManager: MCPManager
    ) = MyBagViewModel.Factory(
        updateProductQuantityInBasket = updateProductQuantityInBasket,
        deleteProductFromBasket = deleteProductFromBasket,
        removeCoupon = removeCoupon,
        addOrderCoupon = addOrderCoupon,
        getPromotions = getPromotions,
        getAllPromotions = getAllPromotions,
        getTodaySavings = getTodaySavings,
        moveProductToDestinationFactory = moveProductToDestinationFactory,
        productListApiAdapter = productListApiAdapter,
        analyticsManager = analyticsManager,
        userProfile = userProfile,
        isLoggedInUser = isLoggedInUser,
        getHashedProductId = getHashedProductId,
        saveLocalBasket = saveLocalBasket,
        getPurchaseWithPurchase = getPurchaseWithPurchase,
        getRecommendations = getRecommendations,
        addProduct = addProduct,
        forceUpdateRemoteConfiguration = forceUpdateRemoteConfiguration,
        populateMCPVariantMasterIdCache = populateMCPVariantMasterIdCache,
        mcpManager = mcpManager
    )

    /**
     * Wraps the Play Core ReviewManager passed by position. This provider does not create the
     * ReviewManager, so the caller must supply one.
     */
    fun provideReviewManagerFactory(reviewManager: ReviewManager) =
        ReviewViewModel.ReviewViewModelFactory(reviewManager)

    /**
     * Builds OrderHistoryViewModel.OrderHistoryViewModelFactory. It passes two order sources:
     * LegacyOrderLoader as getOrders and OrderHistoryLoader as getPaginatedOrders.
     */
    fun provideOrdersFactory(
        getOrders: LegacyOrderLoader,
        getPaginatedOrders: OrderHistoryLoader,
        getOrderDetailsBy: OrderDetailsLoader,
        cancelOrder: CancelOrderUseCase,
        getBasketItemsCount: GetBasketItemCount,
        checkoutAnalyticsManager: CheckoutAnalyticsManager,
        userProfile: UserProfile,
        getHashedProductId: GetVppaHashedProductId,
        getProductDetail: GetProductDetail,
        isModZazzleProduct: ProductEligibilityChecker,
    ) = OrderHistoryViewModel.OrderHistoryViewModelFactory(
        getOrders = getOrders,
        getPaginatedOrders = getPaginatedOrders,
        getOrderDetailsBy = getOrderDetailsBy,
        cancelOrder = cancelOrder,
        getBasketItemsCount = getBasketItemsCount,
        checkoutAnalyticsManager = checkoutAnalyticsManager,
        userProfile = userProfile,
        getHashedProductId = getHashedProductId,
        getProductDetail = getProductDetail,
        isModZazzleProduct = isModZazzleProduct,
    )

    /**
     * The arguments are passed by position: WalletTokenUseCase, then SessionValuesStore, then
     * UserProfile. This order must match WalletHybridViewModelFactory's constructor. It is the
     * only provider here that takes SessionValuesStore.
     */
    fun provideWalletHybridTokenFactory(
        getWalletHybridToken: WalletTokenUseCase,
        sessionValuesStore: SessionValuesStore,
        userProfile: UserProfile
    ) = WalletHybridViewModel.WalletHybridViewModelFactory(
        getWalletHybridToken,
        sessionValuesStore,
        userProfile
    )

    /**
     * Builds PersonalizationViewModel's factory from only GetProductDetail and CartManager.
     * ProductDetailViewModel's much larger factory is built by provideProductDetailFactory.
     */
    fun providePersonalizationFactory(getProductDetail: GetProductDetail, cartManager: CartManager) = PersonalizationViewModel.PersonalizationViewModelFactory(
        getProductDetail = getProductDetail,
        cartManager = cartManager
    )

    /**
     * Builds ProductDetailViewModel's factory, forwarding all 27 arguments by name without
     * renaming. Several names do not follow their types. getProductFlavor is a GetSizeChart,
     * getWarningData is a ProductByIdFetcher, and trackViewProduct is a
     * GetRecommendationsByProductId. The type alone decides which object must be supplied. Both
     * add actions are the nested action types, not AddProduct or AddPersonalizedProductAction
     * themselves.
     */
    fun provideProductDetailFactory(
        remoteConfigurationCache: RemoteConfigurationCache,
        environmentConfiguration: EnvironmentConfiguration,
        userProfile: UserProfile,
        getProductDetailPZ: ProductDetailLoader,
        getWishListProductById: ProductWishListState,
        addProductToWishList: AddToWishList,
        deleteProductFromWishList: RemoveFromWishList,
        trackViewProduct: GetRecommendationsByProductId,
        checkoutAnalyticsManager: CheckoutAnalyticsManager,
        getHashedProductId: GetVppaHashedProductId,
        addProductDetail: AddProduct.AddProductDetailAction,
        addPersonalizedProductDetail: AddPersonalizedProductAction.AddPersonalizedProductDetailAction,
        addOcapiProduct: AddOcapiProduct,
        getWarningData: ProductByIdFetcher,
        getProductFlavor: GetSizeChart,
        getRecommendations: GetEinsteinRecommendations,
        trackClickRecommendation: ReportRecommendationClick,
        trackViewRecommendation: ReportRecommendationClickForRequest,
        getReviews: ReviewsService,
        submitFeedback: ReviewFeedbackService,
        getPersonalizationInfo: PersonalizationUseCase,
        getSearchAnimationAssetConfig: SearchAnimationProvider,
        mcpManager: MCPManager,
        mcpVariantMasterIdCache: MCPVariantMasterIdCache,
        populateMCPVariantMasterIdCache : PopulateMcpVariantMasterIdCache,
        feedbackTrackingRepository: FeedbackTrackingRepository,
        getPritaZoPlatform: DeepLinkResolver,

        ) = ProductDetailViewModel.ProductDetailViewModelFactory(
        remoteConfigCache = remoteConfigurationCache,
        environmentConfiguration = environmentConfiguration,
        userProfile = userProfile,
        getProductDetailPZ = getProductDetailPZ,
        getWishListProductById = getWishListProductById,
        addProductToWishList = addProductToWishList,
        deleteProductFromWishList = deleteProductFromWishList,
        trackViewProduct = trackViewProduct,
        checkoutAnalyticsManager = checkoutAnalyticsManager,
        getHashedProductId = getHashedProductId,
        addProductDetail = addProductDetail,
        addPersonalizedProductDetail = addPersonalizedProductDetail,
        addOcapiProduct = addOcapiProduct,
        getWarningData = getWarningData,
        getProductFlavor = getProductFlavor,
        getRecommendations = getRecommendations,
        trackClickRecommendation = trackClickRecommendation,
        trackViewRecommendation = trackViewRecommendation,
        getReviews = getReviews,
        submitFeedback = submitFeedback,
        getPersonalizationInfo = getPersonalizationInfo,
        getSearchAnimationAssetConfig=getSearchAnimationAssetConfig,
        mcpManager = mcpManager,
        mcpVariantMasterIdCache = mcpVariantMasterIdCache,
        populateMCPVariantMasterIdCache = populateMCPVariantMasterIdCache,
        feedbackTrackingRepository = feedbackTrackingRepository,
        getPritaZoPlatform = getPritaZoPlatform,
    )

    /**
     * Builds the search and product list factory from nineteen collaborators passed by name with
     * no renames. getProductList is a ProductSearchSource while getProductSearchResults is a
     * SearchProducts. saveRecentSearchTerms is a SearchTermSaver, but clearRecentSearchTerms is a
     * SearchTermsProvider. It takes only the view-recommendation tracker, not the click one, and
     * reads wish-list ids through WishListState. It also shares SearchAnimationProvider with the
     * product detail factory.
     */
    fun provideSearchFactory(
        getProductList: ProductSearchSource,
        getProductSearchResults: SearchProducts,
        getHeaderData: HeroDetailsProvider,
        getHashedProductId: GetVppaHashedProductId,
        userProfile: UserProfile,
        checkoutAnalyticsManager: CheckoutAnalyticsManager,
        addProductToWishList: AddToWishList,
        deleteProductFromWishList: RemoveFromWishList,
        getIdsFromWishList: WishListState,
        getFranchises: FranchiseRepository,
        getFlatCategoryCache: FlatCategoryCacheProvider,
        getRecommendations: GetEinsteinRecommendations,
        trackViewRecommendation: ReportRecommendationClickForRequest,
        ocApiAdapter: OCApiAdapter,
        getSearchData: SearchRecommenderDataProvider,
        saveRecentSearchTerms: SearchTermSaver,
        clearRecentSearchTerms: SearchTermsProvider,
        getSearchAnimationAssetConfig: SearchAnimationProvider,
        mcpManager: MCPManager
    ) = ProductListViewModel.ProductListViewModelFactory(
        getProductList = getProductList,
        getProductSearchResults = getProductSearchResults,
        getHeaderData = getHeaderData,
        getHashedProductId = getHashedProductId,
        userProfile = userProfile,
        checkoutAnalyticsManager = checkoutAnalyticsManager,
        addProductToWishList = addProductToWishList,
        deleteProductFromWishList = deleteProductFromWishList,
        getIdsFromWishList = getIdsFromWishList,
        getFranchises = getFranchises,
        getFlatCategoryCache = getFlatCategoryCache,
        getRecommendations = getRecommendations,
        trackViewRecommendation = trackViewRecommendation,
        ocApiAdapter = ocApiAdapter,
        getSearchData = getSearchData,
        saveRecentSearchTerms = saveRecentSearchTerms,
        clearRecentSearchTerms = clearRecentSearchTerms,
        getSearchAnimationAssetConfig = getSearchAnimationAssetConfig,
        mcpManager = mcpManager
    )

    /**
     * The only input is a SizeChartFetcher, passed by name. This is a different type from
     * GetSizeChart, which the product detail factory receives as getProductFlavor.
     */
    fun provideProductSizeChartFactory(
        getProductSizeChart: SizeChartFetcher
    ) = SizeChartViewModel.Factory(
        getProductSizeChart = getProductSizeChart
    )

    /**
     * Named arguments match one to one. createAddress is an AddAddressUseCase. verifyAddress is a
     * VerifyAddressUseCase, a different type from the VerifyAddressFormUseCase the
     * shipping-address factory uses. It also takes AddressRepository and UserManager directly,
     * which no other provider here does.
     */
    fun provideAddressFactory(
        addressRepository: AddressRepository,
        deleteAddress: DeleteAddressUseCase,
        userManager: UserManager,
        updateAddress: UpdateAddressUseCase,
        createAddress: AddAddressUseCase,
        verifyAddress: VerifyAddressUseCase,
        checkoutAnalyticsManager: CheckoutAnalyticsManager
    ) = AddressViewModel.AddressViewModelFactory(
        addressRepository = addressRepository,
        deleteAddress = deleteAddress,
        userManager = userManager,
        updateAddress = updateAddress,
        createAddress = createAddress,
        verifyAddress = verifyAddress,
        checkoutAnalyticsManager = checkoutAnalyticsManager
    )

    /**
     * Builds AccountMenuViewModel.AccountMenuViewModelFactory. It takes RemoteConfigurationManager, while
     * the other providers here take RemoteConfigurationCache.
     */
    fun provideAccountMenuFactory(
        getUserFirstName: UserFirstNameProvider,
        context: Context,
        sessionHelper: SessionHelper,
        checkoutAnalyticsManager: CheckoutAnalyticsManager,
        remoteConfigurationManager: RemoteConfigurationManager
    ) = AccountMenuViewModel.AccountMenuViewModelFactory(
        getUserFirstName = getUserFirstName,
        context = context,
        sessionHelper = sessionHelper,
        checkoutAnalyticsManager = checkoutAnalyticsManager,
        remoteConfigManager = remoteConfigurationManager
    )

    /**
     * Builds the purchase factory from seven collaborators passed by name. startPurchaseProcess is
     * a CheckoutFlowUseCase, orderSearch is a SearchOrders and login is a LoginResponseHandler.
     * Like provideProductDetailFactory, it takes both PopulateMcpVariantMasterIdCache and
     * MCPVariantMasterIdCache. Passing the same cache instance to both providers lets the two
     * screens see the same cached entries.
     */
    fun providePurchaseFactory(
        startPurchaseProcess: CheckoutFlowUseCase,
        submitOrder: SubmitOrderUseCase,
        orderSearch: SearchOrders,
        login: LoginResponseHandler,
        mcpManager: MCPManager,
        populateMCPVariantMasterIdCache: PopulateMcpVariantMasterIdCache,
        mcpVariantMasterIdCache: MCPVariantMasterIdCache
    ) = PurchaseViewModel.PurchaseViewModelFactory(
        startPurchaseProcess = startPurchaseProcess,
        submitOrder = submitOrder,
        orderSearch = orderSearch,
        login = login,
        mcpManager = mcpManager,
        populateMCPVariantMasterIdCache= populateMCPVariantMasterIdCache,
        mcpVariantMasterIdCache = mcpVariantMasterIdCache
    )

    /**
     * The five arguments are passed by position, so their order must match the constructor:
     * GetAllShippingMethods, AssignShippingMethod, HasSavedAddresses, UserProfile, then
     * ShippingMethodTracker. Several names do not follow their types; for example,
     * userLoggedInHasAddressBook is a HasSavedAddresses.
     */
    fun provideShippingMethodFactory(
        getAllShippingMethods: GetAllShippingMethods,
        saveShippingMethod: AssignShippingMethod,
        userLoggedInHasAddressBook: HasSavedAddresses,
        userProfile: UserProfile,
        analyticsSaveNewDeliveryUseCase: ShippingMethodTracker
    ) = ShippingMethodsViewModel.ShippingMethodsViewModelFactory(
        getAllShippingMethods,
        saveShippingMethod,
        userLoggedInHasAddressBook,
        userProfile,
        analyticsSaveNewDeliveryUseCase
    )

    @JvmName("provideNoArgViewFactory")
    internal fun provideNoArgViewFactory() =
        TargetViewModel.TargetViewModelFactory()

    /**
     * A public provider with no arguments that builds ToolbarViewModelFactory. It is not the
     * Target factory, despite the nearly identical name above.
     */
    fun provideNoArgViewModelFactory() =
        ToolbarViewModel.ToolbarViewModelFactory()

    /**
     * Takes one CheckoutAnalyticsManager, passed by position. Many other providers take the same
     * type, so the caller decides whether these screens report through one shared instance.
     */
    fun provideCheckoutAnalyticsFactory(checkoutAnalyticsManager: CheckoutAnalyticsManager) =
        CheckoutAnalyticsViewModel.CheckoutAnalyticsViewModelFactory(checkoutAnalyticsManager)
}
