/*
 * Backs a product detail screen. loadProductDetail fetches the product, stores it in
 * productDetail, then fetches its flavor and its warnings in turn, publishing the outcomes on
 * loadingState, flavorState and warningDataState. Most public actions read the stored product and
 * do nothing until a load has succeeded; these include tracking, sharing, wish-list, add-to-bag
 * and video insertion. Variant choice, personalization, the cart state source and the offer price
 * are set by the screen, then read back by add-to-bag, the readiness check and the total-price
 * calculation. Rx results are turned into LiveData values the screen observes, and subscriptions
 * put in disposables are cleared in onCleared.
 */
package app.checkout

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.promotion.PromotionConfig
import app.analytics.event.ErrorResponse
import app.basketactions.AddPersonalizedProductAction
import app.basketactions.AddProduct
import product.basket.PopulateMcpVariantMasterIdCache
import app.basket2.AddOcapiProduct
import app.checkout.state.DataState
import app.checkout2.GetVppaHashedProductId
import app.composables.PersonalizationState
import app.extensions.parsePrice
import app.fragments.args.ProductDetailSection
import app.personalization.PersonalizationUseCase
import app.pritazo.DeepLinkResolver
import app.pritazo.ProductActionSelector
import app.pritazo.ProductCtaResolver
import app.pritazo.ProductByIdFetcher
import app.pritazo.ProductDetailLoader
import app.pritazo.GetSizeChart
import app.product.CartStateSource
import product.mapping.ProductDetailToListItemMapper
import app.productpage.BeTheFirstToReviewTracking
import app.productpage.ExpandImageTracking
import app.productpage.IconSelectTracking
import app.productpage.MoreDetailsTracking
import app.productpage.ProductDetailsTracking
import app.productpage.SizeChartTracking
import app.productpage.PromoDetailsTracking
import app.productpage.RecommenderTracking
import app.productpage.ReviewsTracking
import app.productpage.SearchCancelLoadAnimationTracking
import app.productpage.SearchLoadAnimationTracking
import app.productpage.ShareTracking
import app.productpage.ShippingInfoTracking
import app.productpage.WriteAReviewTracking
import app.productview.ProductViewTracking
import app.queue.BasketCountEvent
import app.queue.EventBus
import recommendations3.GetEinsteinRecommendations
import recommendations3.ReportRecommendationClick
import recommendations3.GetRecommendationsByProductId
import recommendations3.ReportRecommendationClickForRequest
import app.resources.ConnectErrorIgnoringSubscriber
import app.review.ReviewSortOrder
import app.reviews.ReviewFeedbackService
import app.reviews.ReviewsService
import app.belvaren.Schedulers as MainThreadSchedulerProvider
import app.belvaren.Schedulers as SchedulerProvider
import app.belvaren.Schedulers as SchedulerTransformers
import search.SearchAnimationProvider
import rx.subscriptions.CompositeSubscription as SubscriptionBag
import app.ui.interaction.ProductImageUrl
import app.model.WishListItemHeader
import product.wishlist.tracking.WishlistAddTracking
import product.wishlist.tracking.WishlistRemoveTracking
import app.wishlist2.AddToWishList
import app.wishlist2.ProductWishListState
import app.wishlist2.RemoveFromWishList
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.tdstoo.domain.model.SearchAnimationAssetConfig
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.managers.VariantsManager
import com.evtetec.tdstoo.managers.mcp.MCPManager
import com.evtetec.tdstoo.managers.mcp.MCPVariantMasterIdCache
import com.evtetec.tdstoo.managers.models.WarningData
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache
import com.evtetec.tdstoo.network.einstein.request.EinsteinRecommendationsSpecifications
import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestProduct
import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestRule
import com.evtetec.tdstoo.network.einstein.responses.EinsteinActivitiesResponse
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.FeedbackType
import com.evtetec.tdstoo.network.models.ReviewFeedbackUIState
import com.evtetec.tdstoo.network.models.ReviewResponse
import com.evtetec.tdstoo.network.models.Vote
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiProductItem
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.VariantValueAttribute
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.ProductFlavor
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.cta.IProductButtonCTA
import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariant
import com.evtetec.tdstoo.network.models.ocapimodels.variants.IVariantValue
import com.evtetec.tdstoo.network.utils.ProductDetailNetworkParams
import com.evtetec.tdstoo.repository.review.FeedbackTrackingRepository
import com.evtetec.tdstoo.ui.models.UserProfile
import com.evtetec.tdstoo.ui.models.bag.MultipleVariantsState
import com.evtetec.tdstoo.ui.models.mediacarousel.MediaItem
import com.evtetec.tdstoo.ui.models.mediacarousel.VideoItem
import com.evtetec.tdstoo.ui.models.productdetailpage.BasicProductDetail
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.evtetec.tdstoo.utils.UrlUtils
import com.evtetec.tdstoo.utils.Util
import com.evtetec.tdstoo.utils.prices.ProductPriceUtil
import com.evtetec.wdpro.commons.livedata.SingleLiveEvent
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.math.BigDecimal
import java.util.Locale
import org.jsoup.Jsoup
import retrofit2.adapter.rxjava.HttpException
import rx.Observable

/**
 * A single instance holds its state in mutable fields. Loading another product replaces
 * productDetail but keeps flavor, masterInfoId, variantId and the personalization fields from
 * earlier calls.
 */
class ProductDetailViewModel(
    private val remoteConfigCache: RemoteConfigurationCache,
    private val environmentConfiguration: EnvironmentConfiguration,
    private val userProfile: UserProfile,
    private val getProductDetailPZ: ProductDetailLoader,
    private val getWishListProductById: ProductWishListState,
    private val addProductToWishList: AddToWishList,
    private val deleteProductFromWishList: RemoveFromWishList,
    private val trackViewProduct: GetRecommendationsByProductId,
    private val checkoutAnalyticsManager: CheckoutAnalyticsManager,
    private val getHashedProductId: GetVppaHashedProductId,
    private val addProductDetail: AddProduct.AddProductDetailAction,
    private val addPersonalizedProductDetail: AddPersonalizedProductAction.AddPersonalizedProductDetailAction,
    private val addOcapiProduct: AddOcapiProduct,
    private val getWarningData: ProductByIdFetcher,
    private val getProductFlavor: GetSizeChart,
    private val getRecommendations: GetEinsteinRecommendations,
    private val trackClickRecommendation: ReportRecommendationClick,
    private val trackViewRecommendation: ReportRecommendationClickForRequest,
    private val getReviews: ReviewsService,
    private val submitFeedback: ReviewFeedbackService,
    private val getPersonalizationInfo: PersonalizationUseCase,
    private val getSearchAnimationAssetConfig: SearchAnimationProvider,
    private val mcpManager: MCPManager,
    private val mcpVariantMasterIdCache: MCPVariantMasterIdCache,
    private val populateMCPVariantMasterIdCache: PopulateMcpVariantMasterIdCache,
    private val feedbackTrackingRepository: FeedbackTrackingRepository,
    private val getPritaZoPlatform: DeepLinkResolver,
) : ViewModel() {
    private var promotionConfig: PromotionConfig? = null
    // Null until handleProductDetailSuccess stores a result. After that it is changed in place:
    // setProductVariant replaces its id, applyFlavorToDetail its flavor, and setWarningData its
    // warningMessage.
    private var productDetail: OcApiProductDetail? = null
    // Set only by a successful flavor fetch, so handleAddToBagSuccess can write the body back onto
    // the detail after an add. A failed fetch leaves the previous flavor in place.
    private var flavor: ProductFlavor? = null
    // Besides gating loadReviews, a null value makes getWriteReviewUrl return null.
    private var reviewsProductId: String? = null
    private var basicProductDetail: BasicProductDetail? = null
    // When non-null, it must be a CartStateSource.CartState. isReadyToAddToBag and
    // getPersonalizationValues cast it to that type without a check.
    private var cartStateSource: CartStateSource? = null
    private var columnCount = 0
    // Written by setPersonalizationEnabled and also by setPersonalizationState from isAdded, so
    // whichever call ran last decides the value.
    private var personalizationEnabled = false
    private var reviewsSortId: String? = null
    // Set only by findVariant, as a side effect. It keeps its value across later setProductVariant
    // calls until findVariant runs again.
    private var masterInfoId: String? = null
    // Read first by getPersonalizationValues, ahead of the cart state source, when a
    // personalizable product is added to the bag.
    private var personalizationInfo: PersonalizationState? = null
    // Carries progress as Loading(true) or Loading(false), the loaded product as Success, and load
    // errors. One product load therefore emits several values in a row.
    private var loadingState = MutableLiveData<DataState<Any>>()
    // Set both by setProductVariant and by setSelectedVariant. Only setSelectedVariant can store
    // null.
    private var selectedVariantState = MutableLiveData<IVariant>()
    private var warningDataState = MutableLiveData<DataState<Any>>()
    private var flavorState = MutableLiveData<DataState<Any>>()
    // Result of addToBag. It is kept apart from onCartAddSuccess, which covers
    // addProductItemToBag.
    private var addToBagState = MutableLiveData<DataState<Any>>()
    private var recommendationsState = MutableLiveData<DataState<Any>>()
    // Only failures of sendClickRecommendation reach this holder; a successful report sets
    // nothing.
    private var recommendationClickState = MutableLiveData<DataState<Any>>()
    // Holds recommendations results, not wish-list data.
    private var wishListSyncState = SingleLiveEvent<DataState<Any>>()
    private var reviewResponseState = MutableLiveData<DataState<Any>>()
    private var personalizationInfoState = MutableLiveData<DataState<Any>>()
    // Set from loadCustomization on each successful product load, to Success with the resolved
    // platform or to an Error. It never holds Loading.
    private var customizationState = MutableLiveData<DataState<Any>>()
    // Milliseconds since the epoch of the last review vote. It is set only by sendReviewFeedback.
    private var lastSyncTime = MutableLiveData<Long>()
    // Read-only view of lastSyncTime for observers.
    private val syncTime: LiveData<Long> = lastSyncTime
    // Outcome of addProductItemToBag. The getter exposes the mutable holder itself.
    private val onCartAddSuccess = MutableLiveData<DataState<Any>>()
    // Maps a product detail to the list item sent to addProductToWishList.
    private val listItemMapper = ProductDetailToListItemMapper()
    // Success(true) after a wish-list add, Success(false) after a removal, and Error when either
    // request fails.
    private val addedSuccessState = SingleLiveEvent<DataState<Boolean>>()
    // Fed by postTotalPrice, which setPersonalizationState calls only when it gets no callback.
    private val totalPriceState = SingleLiveEvent<DataState<String>>()
    // Starts true. Only setPersonalizationPanelVisible changes it.
    private var personalizationPanelVisible = true
    // BigDecimal.ZERO means no offer price has been set. The total price logic compares against
    // it.
    private var offerPrice: BigDecimal = BigDecimal.ZERO
    // Personalization fee added on top of offerPrice. setPersonalizationState resets it to zero
    // when personalization is off or has no price.
    private var personalizationTotal: BigDecimal = BigDecimal.ZERO
    // Stays "" until a recommendations response supplies a UUID.
    private var recoUuid: String = ""
    private var recommenderName: String? = ""
    // Stays "" until setProductVariant runs. It is the key for the master id cache.
    private var variantId = ""
    // Holds the subscriptions that onCleared must cancel. Calls whose subscriptions are added here
    // stop delivering results once the model is cleared.
    private val disposables = SubscriptionBag()
    // Starts as Loading until the first BasketCountEvent arrives on the bus.
    private val basketCountState = MutableLiveData<DataState<Any>>(DataState.Loading())
    // Starting sort order for reviews and the value resetSortBy returns to.
    private val defaultSort = ReviewSortOrder.DATE_NEWEST
    // Compose state, so a UI reading it recomposes when the sort changes. resetSortBy restores
    // defaultSort.
    private val sortByState: MutableState<ReviewSortOrder> = mutableStateOf(defaultSort)

    /** Fills the MCP variant cache for the basket items, then reports the cart view. */
    private fun addToCart(activity: Activity, basket: OcapiBasket) {
        // basketItems must be non-null, or the !! throws. viewCart runs only once the cache fill
        // completes, so it sees the basket's master ids.
        val basketItems = basket.basketItems
        disposables.add(
            populateMCPVariantMasterIdCache.populate(basketItems!!)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(object : ConnectErrorIgnoringSubscriber<Any?>() {
                    // viewCart runs only from onCompleted. If populate ends in an error, the cart
                    // view is not reported.
                    override fun onCompleted() {
                        mcpManager.viewCart(activity, basketItems)
                    }
                })
        )
    }

    private fun viewItem(activity: Activity, id: String) {
        mcpManager.viewItem(activity, id)
    }

    // Sent with the "pdp" tag and the current recommenderName, using "" when that is null. Nothing
    // is tracked before a product is loaded.
    private fun trackRecommendationClick() {
        val detail = productDetail
        if (detail != null) {
            trackEvent(RecommenderTracking(detail, getHashedProductId, userProfile, recommenderName.orEmpty(), "pdp"))
        }
    }

    // This one rule is attached to every request made by loadRecommendations. Its four values are
    // passed to EinsteinRequestRule unchanged.
    private fun buildMobileExcludedRules(): List<EinsteinRequestRule> {
        return listOf(
            EinsteinRequestRule(
                "custom_ismobileexcluded",
                "equals",
                "hide",
                listOf("true")
            )
        )
    }

    // False when the config or its flag is missing. Only the value 1 enables video.
    private fun isVideoEnabled(): Boolean {
        val config = remoteConfigCache.productDetailConfig()
        return config != null && config.videoEnabled != null && config.videoEnabled == 1
    }

    // Each buildXTracker wraps the detail with the hashed-id helper and the user profile.
    // trackFragmentView picks one of them per section.
    private fun buildProductDetailTracker(detail: OcApiProductDetail): ErrorResponse {
        return ProductDetailsTracking(detail, getHashedProductId, userProfile)
    }

    private fun buildProductRequest(productId: String): List<EinsteinRequestProduct> {
        return listOf(EinsteinRequestProduct(productId))
    }

    // Reads the stored product, while hasKalturaVideoId checks a detail passed in. addVideoToMedia
    // relies on this one, after its own null check of productDetail.
    private fun hasKalturaVideo(): Boolean {
        val kalturaVideoId = productDetail?.kalturaVideoId
        return !kalturaVideoId.isNullOrEmpty()
    }

    private fun buildPromotionsTracker(detail: OcApiProductDetail): ErrorResponse {
        return PromoDetailsTracking(detail, getHashedProductId, userProfile)
    }

    // Success is published straight after addToCart starts the cache fill. It does not wait for
    // the MCP cart report that follows the fill.
    private fun addBasketAndSetState(
        basket: OcapiBasket,
        activity: Activity
    ) {
        addToCart(activity, basket)
        onCartAddSuccess.value = DataState.Success(basket)
    }

    private fun buildReviewsTracker(detail: OcApiProductDetail): ErrorResponse {
        return ReviewsTracking(detail, getHashedProductId, userProfile)
    }

    private fun handleAddOcapiProductError(e: Throwable) {
        onCartAddSuccess.value = DataState.Error(e)
    }

    private fun buildShippingTracker(detail: OcApiProductDetail): ErrorResponse {
        return ShippingInfoTracking(detail, getHashedProductId, userProfile)
    }

    private fun buildVariantsTracker(detail: OcApiProductDetail): ErrorResponse {
        return SizeChartTracking(detail, getHashedProductId, userProfile)
    }

    private fun trackWishListRemove() {
        val detail = productDetail
        if (detail != null) {
            checkoutAnalyticsManager.track(WishlistRemoveTracking(detail, getHashedProductId, userProfile))
        }
    }

    /** Loads the flavor; once done, goes on with the warnings of the current product. */
    private fun loadProductFlavor(flavorId: String) {
        // doOnTerminate fires on completion and on error alike, so the warning step follows
        // whatever the flavor outcome. If productDetail is null at that point, no warnings are
        // loaded.
        showLoading()
        getProductFlavor.fetch(flavorId)
            .compose(SchedulerTransformers.applySchedulers())
            .doOnTerminate { productDetail?.let { loadWarnings(it) } }
            .subscribe(::handleProductFlavorSuccess) { setFlavorError(it) }
    }

    // For a personalizable product, the selected values are written onto the detail before it is
    // sent, so the request carries them.
    private fun addProductToBag(detail: OcApiProductDetail): Observable<OcapiBasket> {
        return if (detail.isPersonalizable()) {
            // Each personalization value is turned into a string with toString. When
            // getPersonalizationValues returns null, null is passed to setSelectedValues.
            detail.setSelectedValues(getPersonalizationValues()?.mapValues { it.value.toString() })
            addPersonalizedProduct(detail)
        } else {
            addProductDetail.addProductToBasket(detail)
        }
    }

    private fun buildVideoItem(detail: OcApiProductDetail): VideoItem {
        // The thumbnail is passed through ProductImageUrl and its transparent variant is used. The
        // video URL is built from the environment configuration and kalturaVideoId.
        return VideoItem(
            imageUrl = ProductImageUrl(detail.pdpVideoThumbnail).transparentImageUrl,
            videoUrl = UrlUtils().buildKalturaVideoUrl(environmentConfiguration, detail.kalturaVideoId),
            accessibilityName = detail.shortName,
            showVolumeBtn = detail.shouldShowSoundBtn(),
            volumeSVGColor = detail.pdpSVGSoundBtnColor
        )
    }

    private fun loadWarningData(warningIds: String) {
        showLoading()
        // All warning ids go in one call as a single string. On failure, loadingState only gets
        // Loading(false) and never the product's Success.
        getWarningData.fetchById(warningIds)
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe(::handleWarningDataSuccess) { setWarningError(it) }
    }

    // Without warning ids, loading succeeds at once and warningDataState is never set.
    private fun loadWarnings(detail: OcApiProductDetail) {
        val warningIds = detail.warningIds
        if (!warningIds.isNullOrEmpty()) {
            loadWarningData(warningIds)
        } else {
            loadingState.value = DataState.Success(detail)
        }
    }

    private fun addToWishList(detail: IProductDetail) {
        showLoading()
        // The detail is first mapped to a list item by listItemMapper. The stored product's
        // current id, possibly a variant id, is what gets mapped.
        val observable =
            addProductToWishList.addProduct(listItemMapper.map(detail)).compose(SchedulerTransformers.applySchedulers())
        disposables.add(
            observable.subscribe(
                { showAddedSuccess() },
                { e: Throwable -> handleWishListError(e) }
            )
        )
    }

    private fun showAddedSuccess() {
        addedSuccessState.value = DataState.Success(true)
        hideLoading()
    }

    private fun handleClickRecommendationError(e: Throwable) {
        recommendationClickState.value = DataState.Error(e)
    }

    // The header passed in, not the stored product, decides what is removed. The stored product
    // only has to be loaded for the request to be made.
    private fun removeFromWishList(item: WishListItemHeader) {
        showLoading()
        if (productDetail != null) {
            deleteProductFromWishList.remove(item)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(
                    { hideAddedSuccess() },
                    { e: Throwable -> handleWishListError(e) }
                )
        }
    }

    private fun hideAddedSuccess() {
        addedSuccessState.value = DataState.Success(false)
        hideLoading()
    }

    // handleViewRecommendationError writes to the same holder, so an error from either call
    // replaces the other call's last success.
    private fun handleTrackViewProductError(e: Throwable) {
        recommendationsState.value = DataState.Error(e)
    }

    private fun handleWishListError(e: Throwable) {
        addedSuccessState.value = DataState.Error(e)
        hideLoading()
    }

    // Used by both sendViewProduct and sendViewRecommendation. recommendationsState holds
    // whichever of their responses came last.
    private fun handleEinsteinActivitiesResponse(response: EinsteinActivitiesResponse) {
        recommendationsState.value = DataState.Success(response)
    }

    // flavorId is non-null, and an empty string means the product has no flavor.
    private fun applyProductDetail(detail: OcApiProductDetail) {
        val flavorId: String = detail.flavorId
        if (flavorId.isNotEmpty()) {
            loadProductFlavor(flavorId)
        } else {
            loadWarnings(detail)
        }
    }

    // A personalizable product whose personalization field is null is added like a plain product.
    private fun addPersonalizedProduct(detail: OcApiProductDetail): Observable<OcapiBasket> {
        return if (detail.getPersonalization() != null) {
            addPersonalizedProductDetail.addPersonalizedProduct(detail, "personalization")
        } else {
            addProductDetail.addProductToBasket(detail)
        }
    }

    // Receives failures of loadRecommendations. recoUuid and recommenderName keep their earlier
    // values.
    private fun errorSyncWishList(e: Throwable) {
        wishListSyncState.value = DataState.Error(e)
    }

    private fun handlePersonalizationInfoError(e: Throwable) {
        personalizationInfoState.value = DataState.Error(e)
    }

    // Only the matched personalization markup is published. A page without that class yields a
    // Success holding "".
    private fun handlePersonalizationInfoSuccess(html: String) {
        val personalizationHtml = extractPersonalizationHtml(html)
        personalizationInfoState.value = DataState.Success(personalizationHtml)
    }

    private fun getProductDetailsServiceParams(): String {
        return ProductDetailNetworkParams.getServiceCallParams()
    }

    // When no platform resolves from the customization URL, the error carries a bare Throwable
    // with no message.
    private fun loadCustomization(detail: OcApiProductDetail) {
        val platform = getPritaZoPlatform.resolve(detail.customizationUrl)
        customizationState.value =
            if (platform != null)
                DataState.Success(platform)
            else
                DataState.Error(Throwable())
    }

    private fun applyFlavorToDetail(flavor: ProductFlavor) {
        // Only the flavor body is copied onto the detail. With no product loaded, nothing changes.
        productDetail?.flavor = flavor.body
    }

    private fun hideLoading() {
        // Loading(false) replaces whatever loadingState held. An observer that attaches later sees
        // it instead of an earlier Success or Error, while active observers get both values in
        // turn.
        loadingState.value = DataState.Loading(false)
    }

    // The variant-to-master mapping is put in the cache before addToCart fills the rest of it. It
    // is skipped when findVariant found no master info. variantId is still "" if setProductVariant
    // was never called.
    private fun handleAddToBagSuccess(activity: Activity, basket: OcapiBasket) {
        val masterId = masterInfoId
        if (masterId != null) {
            mcpVariantMasterIdCache.put(variantId, masterId)
        }
        addToCart(activity, basket)
        // Only a flavor loaded earlier is reapplied. Without one, the detail keeps what it had.
        flavor?.let { applyFlavorToDetail(it) }
        addToBagState.value = DataState.Success(basket)
        hideLoading()
    }

    private fun setAddToBagError(e: Throwable) {
        addToBagState.value = DataState.Error(e)
        hideLoading()
    }

    // The Error is published and then replaced by Loading(false), following the rule described at
    // hideLoading.
    private fun setDetailError(e: Throwable) {
        loadingState.value = DataState.Error(e)
        hideLoading()
    }

    // productDetail must be stored before applyProductDetail, because the flavor and warning steps
    // read it back. Loading is hidden here, and the flavor or warning load may show it again
    // straight after.
    private fun handleProductDetailSuccess(detail: OcApiProductDetail) {
        productDetail = detail
        loadCustomization(detail)
        hideLoading()
        applyProductDetail(detail)
    }

    private fun setSortState(sortBy: ReviewSortOrder) {
        sortByState.value = sortBy
    }

    private fun setFlavorError(e: Throwable) {
        flavorState.value = DataState.Error(e)
        hideLoading()
    }

    private fun handleProductFlavorSuccess(flavor: ProductFlavor) {
        this.flavor = flavor
        flavorState.value = DataState.Success(flavor)
        applyFlavorToDetail(flavor)
        hideLoading()
    }

    private fun trackWishListAdd() {
        val detail = productDetail
        if (detail != null) {
            checkoutAnalyticsManager.track(WishlistAddTracking(detail, getHashedProductId, userProfile))
        }
    }

    // Bus events other than BasketCountEvent are ignored.
    private fun observeRxBus(eventIn: Any?) {
        (eventIn as? BasketCountEvent)?.let {
            basketCountState.value = DataState.Success(it.count)
        }
    }

    private fun logRxBusError(error: Throwable) {
        LogInstrumentation.e("ProductDetailViewModel", "RxBus observable exception - ${error}")
    }

    // Takes null so that trackFragmentView can pass an unmatched section straight through; null
    // tracks nothing.
    private fun trackEvent(tracker: ErrorResponse?) {
        if (tracker != null) {
            checkoutAnalyticsManager.track(tracker)
        }
    }

    private fun setReviewError(e: Throwable) {
        reviewResponseState.value = DataState.Error(e)
    }

    private fun buildWriteReviewTracker(detail: OcApiProductDetail): ErrorResponse {
        return WriteAReviewTracking(detail, getHashedProductId, userProfile)
    }

    private fun handleReviewsSuccess(response: ReviewResponse) {
        reviewResponseState.value = DataState.Success(response)
    }

    private fun showLoading() {
        loadingState.value = DataState.Loading(true)
    }

    // recoUuid keeps its previous value when a response carries none. recommenderName is
    // overwritten even with null.
    private fun syncRecommendationsWishListSuccess(response: EinsteinRecommendationsResponse) {
        response.recoUUID?.let {
            recoUuid = it
        }
        recommenderName = response.recommenderName
        wishListSyncState.value = DataState.Success(response)
    }

    /** The master id once a variant was chosen, else the product's own id. */
    private fun getTrackingId(detail: OcApiProductDetail): String {
        // Used by the view, share, favorite and detail-expanded reports, so they all name the same
        // product.
        return masterInfoId ?: detail.getId()
    }

    private fun handleViewRecommendationError(e: Throwable) {
        recommendationsState.value = DataState.Error(e)
    }

    private fun setWarningError(e: Throwable) {
        warningDataState.value = DataState.Error(e)
        hideLoading()
    }

    // Jsoup joins the inner HTML of all matching elements with newlines. It returns "" when none
    // match.
    private fun extractPersonalizationHtml(s: String): String {
        return Jsoup.parse(s).getElementsByClass("personalization-collapsible").html()
    }

    // loadingState gets the product only if one is loaded. The warning data is published in either
    // case.
    private fun handleWarningDataSuccess(data: WarningData) {
        warningDataState.value = DataState.Success(data)
        val detail = productDetail
        if (detail != null) {
            loadingState.value = DataState.Success(detail)
        }
        hideLoading()
    }

    // Values from personalizationInfo win over the cart state source. The result is null when
    // neither is set. A non-null source must be a Selection for the cast to succeed.
    private fun getPersonalizationValues(): Map<String, Any>? {
        val personalizedValues = personalizationInfo?.personalizedValues
        if (personalizedValues != null) {
            @Suppress("UNCHECKED_CAST")
            return personalizedValues as Map<String, Any>
        }
        @Suppress("UNCHECKED_CAST")
        return cartStateSource?.let { (it as CartStateSource.CartState).getItems() as Map<String, Any>? }
    }

    // An unloaded product counts as having no variants, which lets canSelectAll and
    // isReadyToAddToBag pass the variant check.
    private fun hasVariants(): Boolean = productDetail?.hasVariants() ?: false

    private fun hasKalturaVideoId(detail: OcApiProductDetail): Boolean {
        val kalturaVideoId = detail.kalturaVideoId
        return !kalturaVideoId.isNullOrEmpty()
    }

    // Uses the same MCP call as viewDetailsExpanded, with the label "Product Images Expanded"
    // instead.
    private fun openProductImages(activity: Activity, id: String) {
        mcpManager.viewItemDetail(activity, id, "Product Images Expanded")
    }

    private fun shareItem(activity: Activity, id: String) {
        mcpManager.share(activity, id)
    }

    fun getProductDetail(): OcApiProductDetail? = productDetail

    // A null flag counts as not excluded.
    fun isMobileExcluded(productDetail: OcApiProductDetail): Boolean = productDetail.isMobileExcluded ?: false

    fun getLoadingState(): LiveData<DataState<Any>> = loadingState

    fun isPersonalizationEnabled(): Boolean = personalizationEnabled

    fun getFlavorState(): LiveData<DataState<Any>> = flavorState

    // True only for a Retrofit HttpException with status 404. Other errors, such as IO failures,
    // give false.
    fun isHttpNotFound(error: Throwable): Boolean = error is HttpException && error.code() == 404

    // position and itemCount go to IconSelectTracking unchanged. Nothing is tracked before a
    // product is loaded.
    fun trackMediaItemSelected(mediaItem: MediaItem, position: Int, itemCount: Int) {
        val detail = productDetail
        if (detail != null) {
            trackEvent(IconSelectTracking(detail, getHashedProductId, userProfile, mediaItem, position, itemCount))
        }
    }

    // As a side effect this sets masterInfoId, which becomes null for a product without master
    // info. That changes which id getTrackingId and the add-to-bag cache use. Each selection is
    // mapped by key to its attribute id and label, with the flag set to false.
    fun findVariant(
        product: OcApiProductDetail,
        selectedVariants: HashMap<String, RefinementInformation.Value>
    ): IVariant {
        masterInfoId = product.masterInfo?.id
        val variantsManager = VariantsManager(product)
        val wantedValues: HashMap<String, IVariantValue> =
            selectedVariants
                .map {
                    // Example: an entry "color" mapped to attributeId "red" and label "Red"
                    // becomes "color" mapped to VariantValueAttribute("red", false, "Red").
                    it.key to VariantValueAttribute(it.value.attributeId, false, it.value.label)
                }
                .toMap(HashMap())
        // The VariantsManager is built from the product argument on each call, so the lookup uses
        // that product and not the stored productDetail.
        return variantsManager.getProduct(wantedValues)
    }

    // False while no product is loaded. isReadyToAddToBag uses this for its personalization check.
    fun isPersonalizable(): Boolean = productDetail?.isPersonalizable() ?: false

    fun trackDetailExpanded() {
        val detail = productDetail
        if (detail != null) {
            checkoutAnalyticsManager.track(MoreDetailsTracking(detail, getHashedProductId, userProfile))
        }
    }

    fun getReviewsProductId(): String? = reviewsProductId

    // True when the product has no variants or is not loaded yet.
    fun canSelectAll(variantsState: MultipleVariantsState): Boolean {
        return !hasVariants() || variantsState.hasVariantsSelected(true)
    }

    fun getSelectedVariantState(): LiveData<IVariant> = selectedVariantState

    /** Sets the selected variant, or clears it with null, leaving the product id as it is. */
    fun setSelectedVariant(variant: IVariant?) {
        selectedVariantState.value = variant
    }

    fun getWarningDataState(): LiveData<DataState<Any>> = warningDataState

    fun getPromotionConfig(): PromotionConfig? = promotionConfig

    fun loadPersonalizationInfo() {
        // Loading is published before the request. Success carries only the extracted
        // personalization markup, not the full HTML.
        personalizationInfoState.value = DataState.Loading()
        disposables.add(
            getPersonalizationInfo
                .observePersonalization()
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(::handlePersonalizationInfoSuccess) { handlePersonalizationInfoError(it) }
        )
    }

    fun getPersonalizationTotal(): BigDecimal = personalizationTotal

    fun getBasketCountState(): LiveData<DataState<Any>> = basketCountState

    fun loadProductDetail(productId: String) {
        // Starts the load chain. Success stores the product and goes on to the flavor and warning
        // steps, while failure ends in setDetailError.
        showLoading()
        getProductDetailPZ.load(productId, getProductDetailsServiceParams())
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe(::handleProductDetailSuccess) { setDetailError(it) }
    }

    // Share tracking is sent first. MCP then gets the tracking id, which is the master id after a
    // variant was chosen.
    fun shareProduct(activity: Activity) {
        val detail = productDetail
        if (detail != null) {
            trackEvent(ShareTracking(detail, getHashedProductId, userProfile))
            shareItem(activity, getTrackingId(detail))
        }
    }

    fun getSortBy(): ReviewSortOrder = sortByState.value

    fun trackBeTheFirstToReview() {
        val detail = productDetail
        if (detail != null) {
            trackEvent(BeTheFirstToReviewTracking(detail, getHashedProductId, userProfile))
        }
    }

    fun getReviewsState(): LiveData<DataState<Any>> = reviewResponseState

    // A null price is published as an error holding a bare Throwable.
    fun postTotalPrice(price: String?) {
        totalPriceState.value = if (price != null) DataState.Success(price) else DataState.Error(Throwable())
    }

    fun getSearchAnimationConfig(searchedTerm: String): SearchAnimationAssetConfig? =
        getSearchAnimationAssetConfig.getSearchAnimationAsset(searchedTerm)

    fun setSortBy(sortBy: ReviewSortOrder) {
        setSortState(sortBy)
    }

    // Unlike addToBag, this adds a ready-made product item. It does not touch the stored product,
    // the master id cache, the flavor or loadingState.
    fun addProductItemToBag(productItem: OcapiProductItem, activity: Activity) {
        disposables.add(
            addOcapiProduct.addProduct(productItem)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(
                    { basket: OcapiBasket -> addBasketAndSetState(basket, activity) },
                    { e: Throwable -> handleAddOcapiProductError(e) }
                )
        )
    }

    /** The product's web link and name, for sharing. */
    fun getShareInfo(): Pair<String, String>? {
        val detail = productDetail
        return if (detail != null) {
            // The storefront path is turned into a full web link by Util, using the environment
            // configuration.
            val url = Util.mWebSiteURLLinkWithCanonicalPath(environmentConfiguration, detail.productStoreFrontUrl)
            Pair(url, detail.getName())
        } else {
            null
        }
    }

    /** Adds the product to the wish list when it is not there yet, else removes it. */
    fun toggleWishList(item: WishListItemHeader?) {
        val detail = productDetail
        if (detail != null) {
            // A null header means the product is not on the wish list yet. The tracking call
            // follows as soon as the request starts, before its outcome is known.
            if (item == null) {
                addToWishList(detail)
                trackWishListAdd()
            } else {
                removeFromWishList(item)
                trackWishListRemove()
            }
        }
    }

    fun getColumnCount(): Int = columnCount

    // Does nothing until a reviews product id is set. The current sort order is used.
    fun loadReviews(refresh: Boolean) {
        val productId = reviewsProductId
        if (productId != null) {
            // Page index 0 is always requested, so each call loads the first page. refresh is
            // passed to the URL builder unchanged.
            val reviewsUrl = getReviews.buildReviewsUrl(0, productId, getSortBy(), refresh)
            getReviews.loadFromUrl(reviewsUrl)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe({ handleReviewsSuccess(it as ReviewResponse) }) { setReviewError(it) }
        }
    }

    // Nothing happens before a product is loaded. The request sends the stored detail, whose id
    // may already have been replaced with a variant id.
    fun addToBag(activity: Activity) {
        val detail = productDetail
        if (detail != null) {
            disposables.add(
                addProductToBag(detail)
                    .compose(SchedulerTransformers.applySchedulers())
                    .subscribe(
                        { basket: OcapiBasket -> handleAddToBagSuccess(activity, basket) },
                        { e: Throwable -> setAddToBagError(e) }
                    )
            )
        }
    }

    fun getRecommendationsState(): LiveData<DataState<Any>> = recommendationsState

    fun getAddedSuccessState(): SingleLiveEvent<DataState<Boolean>> = addedSuccessState

    fun resetSortBy() {
        setSortState(defaultSort)
    }

    fun getWishListProduct(productId: String) = getWishListProductById.getProductWishListState(productId)

    // The video goes first or last depending on isVideoFirst. Nothing is added unless video is
    // enabled in config and the product has a video id.
    fun addVideoToMedia(mediaItems: MutableList<MediaItem>) {
        val detail = productDetail
        if (detail != null && isVideoEnabled() && hasKalturaVideo()) {
            val video = buildVideoItem(detail)
            // Example: with three images and isVideoFirst false, the video is inserted at index 3,
            // after all of them. With isVideoFirst true it goes to index 0.
            val position = if (detail.isVideoFirst) 0 else mediaItems.size
            mediaItems.add(position, video)
        }
    }

    // Guests, and logged-in users whose profile has no email, are sent with an empty
    // authenticationemail value.
    fun getWriteReviewUrl(): String? {
        val productId: String = reviewsProductId ?: return null
        val baseUrl: String = environmentConfiguration.getReviewsUrl()
        val userEmail: String = if (userProfile.isLoggedIn) {
            userProfile.ocapiProfile.email ?: ""
        } else {
            ""
        }

        // Builds a one-field JSON object followed by a newline. With no email the result is
        // {"authenticationemail":""} and then the newline. The email is inserted by %s unchanged.
        val bvInjectedData: String =
            java.lang.String.format(
                Locale.US,
                "{\"authenticationemail\":\"%s\"}\n",
                *arrayOf<Any>(userEmail)
            )

        // appendQueryParameter percent-encodes each value, so the JSON, including its newline,
        // travels as one encoded parameter.
        return Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter("bvaction", "rr_submit_review")
            .appendQueryParameter("bvproductId", productId)
            .appendQueryParameter("bvcampaignId", "NativeApp_Android_PDP_WebView")
            .appendQueryParameter("bvinjecteddata", bvInjectedData)
            .build()
            .toString()
    }

    fun sendViewProduct(productId: String) {
        // The view event's response or error is published on recommendationsState.
        trackViewProduct.track(productId)
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe(::handleEinsteinActivitiesResponse) { handleTrackViewProductError(it) }
    }

    fun setReviewsSortId(reviewsSortId: String?) {
        this.reviewsSortId = reviewsSortId
    }

    fun setBasicProductDetail(basicProductDetail: BasicProductDetail?) {
        this.basicProductDetail = basicProductDetail
    }

    fun formatPrice(price: BigDecimal): String {
        // The decimal is passed through toString, which keeps its scale. For example, 20.00 is
        // handed to formatPrice as "20.00".
        return ProductPriceUtil().formatPrice(price.toString())
    }

    fun setOfferPrice(offerPrice: BigDecimal) {
        this.offerPrice = offerPrice
    }

    fun getOnCartAddSuccess(): MutableLiveData<DataState<Any>> = onCartAddSuccess

    fun trackViewItem(activity: Activity) {
        val detail = productDetail
        if (detail != null) {
            checkoutAnalyticsManager.track(
                ProductViewTracking(detail, getHashedProductId, userProfile, hasKalturaVideoId(detail))
            )
            // The product view is tracked together with whether a video id exists. MCP then gets
            // the master id or the product's own id.
            viewItem(activity, getTrackingId(detail))
        }
    }

    // This overwrites the loaded product's id with the variant id. Later add-to-bag and wish-list
    // calls then send the variant, while getTrackingId keeps using the master id.
    fun setProductVariant(variant: IVariant) {
        productDetail?.setId(variant.id)
        variantId = variant.id
        selectedVariantState.value = variant
    }

    /** Stores the personalization and hands the new total price to [totalPrice], or posts it when there is none. */
    fun setPersonalizationState(personalizationState: PersonalizationState, totalPrice: ((String?) -> Unit)? = null) {
        // totalPrice?.invoke(...) yields Unit, never null, so postTotalPrice runs only when no
        // callback was passed. A zero offerPrice counts as no offer price, and null is handed on
        // in that case. For example, an offerPrice of 20.00 and a personalization price parsing to
        // 5.00 give a total of 25.00, which formatPrice then formats. When personalization is off
        // or has no price, the total resets to zero and the plain offer price is used.
        personalizationInfo = personalizationState
        personalizationEnabled = personalizationState.isAdded
        if (personalizationState.isAdded && personalizationState.price != null) {
            personalizationTotal = personalizationState.price.parsePrice()
            if (offerPrice.signum() != 0) {
                val total = offerPrice.add(personalizationTotal)
                val formattedTotal: String = formatPrice(total)
                totalPrice?.invoke(formattedTotal) ?: postTotalPrice(formattedTotal)
            } else {
                totalPrice?.invoke(null) ?: postTotalPrice(null)
            }
        } else {
            personalizationTotal = BigDecimal.ZERO
            if (offerPrice.signum() != 0) {
                val formattedOffer: String = getFormattedOfferPrice()
                totalPrice?.invoke(formattedOffer) ?: postTotalPrice(formattedOffer)
            } else {
                totalPrice?.invoke(null) ?: postTotalPrice(null)
            }
        }
    }

    // Each non-empty body is prefixed with two line breaks. Bodies A and B give
    // "<br><br>A<br><br>B". A null or all-empty list gives "", which replaces any earlier message.
    fun setWarningData(warningData: WarningData) {
        val messages = warningData.warningMessages
        val body = StringBuilder()
        if (messages != null) {
            for (message in messages.filter { !it.body.isNullOrEmpty() }) {
                body.append("<br><br>")
                body.append(message.body)
            }
        }

        // The text is written only onto a loaded product. Without one, the built string is
        // dropped.
        productDetail?.warningMessage = body.toString()
    }

    fun getReviewsSortId(): String? = reviewsSortId

    fun setPersonalizationPanelVisible(visible: Boolean) {
        personalizationPanelVisible = visible
    }

    fun getBasicProductDetail(): BasicProductDetail? = basicProductDetail

    fun setCartStateSource(cartStateSource: CartStateSource?) {
        this.cartStateSource = cartStateSource
    }

    fun getCurrentProductCta(): IProductButtonCTA = getProductButtonCta(productDetail)

    fun setPersonalizationEnabled(personalizationEnabled: Boolean) {
        this.personalizationEnabled = personalizationEnabled
    }

    fun getRecoUUID(): String = recoUuid

    // Resolved fresh on each call from the detail, an optional id and the login status.
    // getCurrentProductCta passes the stored product, which may be null.
    fun getProductButtonCta(detail: IProductDetail?, productId: String? = null): IProductButtonCTA {
        return ProductCtaResolver().resolve(detail, productId, userProfile.isLoggedIn)
    }

    fun setReviewsProductId(productId: String?) {
        reviewsProductId = productId
    }

    fun getOfferPrice(): BigDecimal = offerPrice

    fun setPromotionConfig(promotionConfig: PromotionConfig?) {
        this.promotionConfig = promotionConfig
    }

    fun getRecommendationClickState(): LiveData<DataState<Any>> = recommendationClickState

    fun setPersonalizationTotal(total: BigDecimal) {
        personalizationTotal = total
    }

    // Results go to wishListSyncState despite its name. The rules ask for products whose
    // custom_ismobileexcluded equals "true" to be hidden.
    fun loadRecommendations(productId: String) {
        val einsteinRequest =
            EinsteinRecommendationsSpecifications(
                buildProductRequest(productId),
                rules = buildMobileExcludedRules()
            )
        // The first argument of load is the literal "pdp", the same tag used by
        // sendClickRecommendation and sendViewRecommendation.
        val observable = getRecommendations
            .load("pdp", einsteinRequest).compose(SchedulerTransformers.applySchedulers())
        disposables.add(
            observable.subscribe(::syncRecommendationsWishListSuccess) { errorSyncWishList(it) }
        )
    }

    fun setColumnCount(columnCount: Int) {
        this.columnCount = columnCount
    }

    // The vote is recorded locally before the network submit. lastSyncTime changes at once, not
    // when the submit finishes, so observers refresh straight away.
    fun sendReviewFeedback(
        contentId: String,
        feedbackType: FeedbackType,
        vote: Vote,
        col: Int,
        row: Int
    ) {
        feedbackTrackingRepository.recordVote(contentId, vote, col, row)
        // A failed submit is only logged. The vote already recorded in feedbackTrackingRepository
        // stays in place.
        submitFeedback
            .submitVote(contentId, feedbackType, vote)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(MainThreadSchedulerProvider.main())
            .subscribe({ }, { e: Throwable -> LogInstrumentation.e("ProductDetailViewModel", "Review feedback exception - ${e}") })
        lastSyncTime.value = System.currentTimeMillis()
    }

    fun getWishListSyncState(): LiveData<DataState<Any>> = wishListSyncState

    // Each call adds one more subscription to the bag. Events are delivered on the main thread, so
    // LiveData can be set directly.
    fun subscribeToRxBus() {
        disposables.add(
            EventBus.getInstance()
                .toObservable()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadSchedulerProvider.main())
                .subscribe(::observeRxBus, ::logRxBusError)
        )
    }

    override fun onCleared() {
        // clear unsubscribes every subscription in the bag and leaves the bag itself usable.
        disposables.clear()
        super.onCleared()
    }

    fun getSyncTime(): LiveData<Long> = syncTime

    fun trackInventory() {
        val detail = productDetail
        if (detail != null) {
            // chooseAction gets the inventory and the isToysForTots value. Whatever tracker it
            // returns is sent as it is.
            val tracker = ProductActionSelector(detail, getHashedProductId, userProfile)
                .chooseAction(detail.getInventory(), detail.isToysForTots())
            checkoutAnalyticsManager.track(tracker)
        }
    }

    // Looks up the state by review id and grid position, matching the col and row that
    // sendReviewFeedback recorded.
    fun getReviewFeedback(reviewId: String, col: Int, row: Int): ReviewFeedbackUIState =
        feedbackTrackingRepository.getFeedbackUIState(reviewId, col, row)

    // Zero is formatted like any other value. The check for zero happens in
    // setPersonalizationState, not here.
    fun getFormattedOfferPrice(): String = formatPrice(offerPrice)

    // The search id of the search animation played on arrival from a search; the animation's start
    // and cancel are tracked under it.
    private var searchAnimationSource: String? = null

    fun setSearchId(searchId: String?) {
        searchAnimationSource = searchId
    }

    fun getSearchAnimationSource(): String? = searchAnimationSource

    // True once personalization has added a fee to the offer price.
    fun hasPersonalizationPrice(): Boolean = personalizationTotal.signum() > 0

    fun isPersonalizationPanelVisible(): Boolean = personalizationPanelVisible

    // A null partner code skips tracking.
    fun trackSearchLoadAnimation(partnerCode: String?, assetId: String) {
        if (partnerCode != null) {
            checkoutAnalyticsManager.track(SearchLoadAnimationTracking(partnerCode, assetId))
        }
    }

    // The click is sent with the current recoUuid, which stays "" until a recommendations response
    // supplies one.
    fun sendClickRecommendation(productId: String) {
        // The analytics click is tracked before the report request is made, so it is sent even if
        // the report later fails.
        trackRecommendationClick()
        disposables.add(
            trackClickRecommendation
                .report(productId, recoUuid, "pdp")
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe({ }, { e: Throwable -> handleClickRecommendationError(e) })
        )
    }

    // Uses the recoUUID the caller passes, not the stored recoUuid. The response replaces
    // recommendationsState.
    fun sendViewRecommendation(einsteinRequestProduct: EinsteinRequestProduct, recoUUID: String) {
        disposables.add(
            trackViewRecommendation
                .report(einsteinRequestProduct, recoUUID, "pdp")
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(::handleEinsteinActivitiesResponse) { handleViewRecommendationError(it) }
        )
    }

    fun expandImages(activity: Activity) {
        val detail = productDetail
        if (detail != null) {
            trackEvent(ExpandImageTracking(detail, getHashedProductId, userProfile))
            openProductImages(activity, getTrackingId(detail))
        }
    }

    fun getPersonalizationInfoState(): LiveData<DataState<Any>> = personalizationInfoState

    // Sections outside these six track nothing.
    fun trackFragmentView(fragmentType: ProductDetailSection) {
        val detail = productDetail
        if (detail != null) {
            val tracker: ErrorResponse? = when (fragmentType) {
                ProductDetailSection.PRODUCT_DETAIL -> buildProductDetailTracker(detail)
                ProductDetailSection.PRODUCT_REVIEW -> buildReviewsTracker(detail)
                ProductDetailSection.WRITE_REVIEW -> buildWriteReviewTracker(detail)
                ProductDetailSection.SHIPPING_DETAIL -> buildShippingTracker(detail)
                ProductDetailSection.PROMOTIONS_DETAIL -> buildPromotionsTracker(detail)
                ProductDetailSection.PRODUCT_VARIANTS -> buildVariantsTracker(detail)
                else -> null
            }
            trackEvent(tracker)
        }
    }

    // A null asset name skips tracking, as in trackSearchLoadAnimation.
    fun trackSearchCancelLoadAnimation(assetName: String?, assetId: String) {
        if (assetName != null) {
            checkoutAnalyticsManager.track(SearchCancelLoadAnimationTracking(assetName, assetId))
        }
    }

    // Only the MCP favorite call is made. Unlike sharing or expanding images, no analytics tracker
    // is sent.
    fun favoriteProduct(activity: Activity) {
        val detail = productDetail
        if (detail != null) {
            mcpManager.favorite(activity, getTrackingId(detail))
        }
    }

    fun getTotalPriceState(): SingleLiveEvent<DataState<String>> = totalPriceState

    // Same MCP call as openProductImages, labelled "Product Details Expanded". Nothing goes to
    // checkoutAnalyticsManager.
    fun viewDetailsExpanded(activity: Activity) {
        val detail = productDetail
        if (detail != null) {
            mcpManager.viewItemDetail(activity, getTrackingId(detail), "Product Details Expanded")
        }
    }

    fun getCustomizationState(): LiveData<DataState<Any>> = customizationState

    // A null bundle or a missing key compares "" and gives false.
    fun isFromAppLink(bundle: Bundle?): Boolean {
        // Any value other than the string "applink", including a value of another type, gives
        // false.
        val sourceType = bundle?.get("source_type") ?: ""
        return sourceType == "applink"
    }

    fun getAddToBagState(): LiveData<DataState<Any>> = addToBagState

    /** False while required variants or the personalization are still incomplete. */
    fun isReadyToAddToBag(): Boolean {
        val state = cartStateSource
        var ready = true
        // Without a cart state source nothing is checked and the result is true. Example: a
        // personalizable product with its variants selected but isActive false gives false.
        if (state != null) {
            val variantsSelected = state.isAvailable()
            val personalizationComplete = (state as CartStateSource.CartState).isActive()
            if (hasVariants() && !variantsSelected) {
                ready = false
            }
            if (isPersonalizable() && !personalizationComplete) {
                ready = false
            }
        }
        return ready
    }

    // Keeps each dependency and passes it, in the same order, to a new ProductDetailViewModel on
    // every create call.
    class ProductDetailViewModelFactory(
        private val remoteConfigCache: RemoteConfigurationCache,
        private val environmentConfiguration: EnvironmentConfiguration,
        private val userProfile: UserProfile,
        private val getProductDetailPZ: ProductDetailLoader,
        private val getWishListProductById: ProductWishListState,
        private val addProductToWishList: AddToWishList,
        private val deleteProductFromWishList: RemoveFromWishList,
        private val trackViewProduct: GetRecommendationsByProductId,
        private val checkoutAnalyticsManager: CheckoutAnalyticsManager,
        private val getHashedProductId: GetVppaHashedProductId,
        private val addProductDetail: AddProduct.AddProductDetailAction,
        private val addPersonalizedProductDetail: AddPersonalizedProductAction.AddPersonalizedProductDetailAction,
        private val addOcapiProduct: AddOcapiProduct,
        private val getWarningData: ProductByIdFetcher,
        private val getProductFlavor: GetSizeChart,
        private val getRecommendations: GetEinsteinRecommendations,
        private val trackClickRecommendation: ReportRecommendationClick,
        private val trackViewRecommendation: ReportRecommendationClickForRequest,
        private val getReviews: ReviewsService,
        private val submitFeedback: ReviewFeedbackService,
        private val getPersonalizationInfo: PersonalizationUseCase,
        private val getSearchAnimationAssetConfig: SearchAnimationProvider,
        private val mcpManager: MCPManager,
        private val mcpVariantMasterIdCache: MCPVariantMasterIdCache,
        private val populateMCPVariantMasterIdCache: PopulateMcpVariantMasterIdCache,
        private val feedbackTrackingRepository: FeedbackTrackingRepository,
        private val getPritaZoPlatform: DeepLinkResolver,
    ) : ViewModelProvider.NewInstanceFactory() {

        // modelClass is ignored, so asking this factory for any other ViewModel class fails with
        // ClassCastException where the result is used.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ProductDetailViewModel(
                remoteConfigCache,
                environmentConfiguration,
                userProfile,
                getProductDetailPZ,
                getWishListProductById,
                addProductToWishList,
                deleteProductFromWishList,
                trackViewProduct,
                checkoutAnalyticsManager,
                getHashedProductId,
                addProductDetail,
                addPersonalizedProductDetail,
                addOcapiProduct,
                getWarningData,
                getProductFlavor,
                getRecommendations,
                trackClickRecommendation,
                trackViewRecommendation,
                getReviews,
                submitFeedback,
                getPersonalizationInfo,
                getSearchAnimationAssetConfig,
                mcpManager,
                mcpVariantMasterIdCache,
                populateMCPVariantMasterIdCache,
                feedbackTrackingRepository,
                getPritaZoPlatform
            ) as T
        }
    }
}
