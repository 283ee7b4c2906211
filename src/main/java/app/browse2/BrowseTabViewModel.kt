/*
 * Loads the shop browse tab and turns its data into a single screen state for the UI, and reports
 * recommendation views and clicks. loadScreen posts Loading, subscribes to the loader for "shop",
 * builds a BrowseTabScreen from categories, franchises, collaborations and recommendations, and
 * posts Success, or Error if loading fails, to one LiveData. Building the recommendations module
 * stores the recommendation UUID and recommender name, which later product-detail tracking reads.
 * Every Rx subscription goes into one bag that is cleared in onCleared. viewPagerTabSelected must
 * be set before loaded data arrives, because building the category tabs reads it.
 */
package app.browse2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import rx.subscriptions.CompositeSubscription as SubscriptionBag
import app.browse.BrowseTabLoader
import app.checkout.state.DataState
import app.checkout2.GetVppaHashedProductId
import app.mappers.BrowseCategoriesMapper
import app.mappers.BrowseTabCategories
import app.mappers.RecoProductMapper
import app.model2.ListItem
import app.pritazo.GetProductDetail
import app.productpage.RecommenderTracking
import app.resources.StringResources
import app.belvaren.Schedulers as RxSchedulers
import analytics.navigation.ShopContentModuleParams
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache
import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestProduct
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.BrowseTabData
import com.evtetec.tdstoo.network.models.Category
import com.evtetec.tdstoo.network.models.ShopTabConfig
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModule
import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModuleImpl
import com.evtetec.tdstoo.ui.models.UserProfile
import com.evtetec.tdstoo.ui.models.browsescreen.BrowseTabScreen
import com.evtetec.tdstoo.ui.models.browsescreen.categories.CategoryView
import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModuleItem
import com.google.common.collect.Lists
import recommendations3.ReportRecommendationClick
import recommendations3.ReportRecommendationClickForRequest

class BrowseTabViewModel(
    private val analyticsManager: CheckoutAnalyticsManager,
    private val getBrowseData: BrowseTabLoader,
    private val getHashedProductId: GetVppaHashedProductId,
    private val getProductDetail: GetProductDetail,
    private val trackViewRecommendation: ReportRecommendationClickForRequest,
    private val trackClickRecommendation: ReportRecommendationClick,
    private val remoteConfigStore: RemoteConfigurationCache,
    private val context: Context
) : ViewModel() {
    /**
     * Read in buildCategoryTabs when the loader emits; if it was never assigned, that read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewPagerTabSelected: ListItem

    /**
     * While null, onAnalyticsTrackProductDetails sends nothing, so recommendation click details go
     * untracked.
     */
    private var userProfile: UserProfile? = null

    /**
     * Holds every subscription made here, including fire-and-forget tracking, so clearing it in
     * onCleared ends all of them together.
     */
    private val disposables = SubscriptionBag()

    private val uiState = MutableLiveData<DataState<BrowseTabScreen>>(DataState.Loading())

    /**
     * Starts empty and changes only when a response carries a non-null UUID, so the last known
     * value survives a later response without one.
     */
    var recoUUID: String = ""
        private set

    /**
     * Overwritten by each loaded response and read when product details are tracked, so it
     * reflects the most recent load.
     */
    private var recommenderName = ""

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Each call starts a new load and returns the same LiveData instance; Loading is posted first
     * so a reload replaces any earlier Success or Error.
     */
    fun loadScreen(): MutableLiveData<DataState<BrowseTabScreen>> {
        postLoading()
        loadBrowseData()
        return uiState
    }

    /**
     * Uses the UUID the caller passes rather than the stored recoUUID, then starts a separate
     * product fetch for analytics.
     */
    fun trackClickRecommendation(productId: String, recoUUID: String) {
        // The tracking result and any tracking error are ignored
        val subscriber = trackClickRecommendation
            .report(productId, recoUUID, "shop")
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ }, { })

        disposables.add(subscriber)

        // Runs independently of the click report, so a failed report does not stop the detail
        // tracking.
        setupProductDetailsSubscriber(productId)
    }

    /**
     * A fetch error is ignored here. Product details are tracked only when a user profile
     * is set.
     */
    private fun setupProductDetailsSubscriber(productId: String) {
        val subscriber = getProductDetail
            .fetch(productId, "availability, images, prices, variations")
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ productDetail ->
                onAnalyticsTrackProductDetails(productDetail)
            }, { })

        disposables.add(subscriber)
    }

    /**
     * Handed to RecoProductMapper as a function reference; the mapper decides when views are
     * reported.
     */
    private fun trackViewRecommendation(productId: String, uuid: String) {
        val request = EinsteinRequestProduct(productId)

        // The tracking result and any tracking error are ignored
        val subscriber = trackViewRecommendation.report(request, uuid, "shop")
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ }, { })

        disposables.add(subscriber)
    }

    private fun onAnalyticsTrackProductDetails(productDetail: OcApiProductDetail) {
        userProfile?.let {
            analyticsManager
                .track(RecommenderTracking(productDetail, getHashedProductId, it, recommenderName, "shop"))
        }
    }

    fun trackShopItemTitle(shopItemTitle: String) {
        analyticsManager.track(ShopContentModuleParams(shopItemTitle))
    }

    fun setUserProfile(userProfile: UserProfile?) {
        this.userProfile = userProfile
    }

    /**
     * Answered directly by the loader, with no subscription and no state change here.
     */
    fun getFranchiseName(franchiseId: String): String? = getBrowseData.getFranchiseName(franchiseId)

    private fun loadBrowseData() {
        val subscriber = getBrowseData
            .loadBrowseTab("shop")
            .compose(RxSchedulers.applySchedulers())
            .subscribe(
                { data -> buildAndNotifyBrowseScreenData(data) },
                { err -> postError(err) }
            )

        disposables.add(subscriber)
    }

    private fun buildAndNotifyBrowseScreenData(data: BrowseTabData) {
        val shopCategories = buildCategoryTabs(data.category)
        val screen = BrowseTabScreen(
            shopCategories,
            data.franchises,
            data.trendingCollaborations,
            buildRecommendationsModule(data.recommendationsResponse)
        )
        postScreen(screen)
    }

    private fun buildCategoryTabs(category: Category): List<CategoryView> {
        // The remote shop tab config may be null, and the selected view-pager tab must already be
        // set.
        val tab = BrowseTabCategories(getShopTabConfig(), viewPagerTabSelected, context)
        return BrowseCategoriesMapper(tab).getSubcategoryItems(category)
    }

    private fun buildRecommendationsModule(response: EinsteinRecommendationsResponse):
            RecentlyViewedModule {
        // The UUID is stored before mapping so the mapper receives the new value; e.g. a first
        // response "a" then a second with null leaves "a" in use.
        response.recoUUID?.let { recoUUID = it }
        recommenderName = response.recommenderName

        // Stays an empty list when productsDetail is null, so the module is still built with a
        // title and no products.
        var products: List<RecentlyViewedModuleItem> = Lists.newArrayList()
        response.productsDetail?.let {
            products = RecoProductMapper(recoUUID, ::trackViewRecommendation)
                .mapRecommendations(it)
        }

        // Both a null and an empty title fall back to the localized string resource.
        val title = response.recommenderTitle.let {
            if (it.isNullOrEmpty()) {
                context.getString(StringResources.new_and_trending_title)
            } else {
                it
            }
        }

        return RecentlyViewedModuleImpl(title, products)
    }

    private fun postScreen(data: BrowseTabScreen) {
        uiState.value = DataState.Success(data)
    }

    private fun postError(t: Throwable) {
        uiState.value = DataState.Error(t)
    }

    private fun postLoading() {
        uiState.value = DataState.Loading()
    }

    private fun getShopTabConfig(): ShopTabConfig? {
        return remoteConfigStore.shopTabConfig()
    }

    /**
     * Passes its stored dependencies to a new BrowseTabViewModel; create ignores modelClass and
     * always builds this type.
     */
    class BrowseTabViewModelFactory(
        private val analyticsManager: CheckoutAnalyticsManager,
        private val getBrowseData: BrowseTabLoader,
        private val getHashedProductId: GetVppaHashedProductId,
        private val getProductDetail: GetProductDetail,
        private val trackViewRecommendation: ReportRecommendationClickForRequest,
        private val trackClickRecommendation: ReportRecommendationClick,
        private val remoteConfigStore: RemoteConfigurationCache,
        private val context: Context
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BrowseTabViewModel(
                analyticsManager,
                getBrowseData,
                getHashedProductId,
                getProductDetail,
                trackViewRecommendation,
                trackClickRecommendation,
                remoteConfigStore,
                context
            ) as T
        }
    }
}
