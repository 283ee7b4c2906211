/*
 * Drives the wish list screen: each public action runs a wish list or recommendation use case as
 * an Rx stream on the shared schedulers and adds its subscription to one bag. Outcomes are posted
 * as OrderEventListener events to a single LiveData, and the product fetch result goes to
 * productResultState. A recommendation response stores recoUUID and recommenderName. Later click
 * reports and product-detail analytics reuse those values, so they hold empty strings until
 * syncRecommendations succeeds. Wish list sync is throttled by a start timestamp, and all
 * subscriptions are dropped in onCleared.
 */
package com.evtetec.tdstoo.ui.models

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import productlist2.ProductActionCallback
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.managers.mcp.MCPManager
import com.evtetec.tdstoo.managers.mcp.MCPTrackUtils
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache
import com.evtetec.tdstoo.network.einstein.request.EinsteinRequestProduct
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.WishListTabConfig
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import com.evtetec.tdstoo.network.models.sfl.ProductListItem
import com.evtetec.tdstoo.network.utils.ProductDetailNetworkParams
import com.evtetec.tdstoo.utils.DateUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import app.checkout2.GetVppaHashedProductId
import app.pritazo.GetProductDetail
import recommendations3.GetEinsteinRecommendations
import recommendations3.ReportRecommendationClick
import recommendations3.ReportRecommendationClickForRequest
import app.belvaren.Schedulers as RxSchedulers
import app.checkout.state.DataState
import app.checkout.state.OrderEventListener
import app.model.WishListItem
import rx.subscriptions.CompositeSubscription as SubscriptionBag
import app.productpage.RecommenderTracking
import app.wishlist2.AddToWishList
import app.wishlist2.ClearWishList
import app.wishlist2.DeleteFromWishList
import app.wishlist2.ReplaceWishListItem
import app.wishlist2.SflLoader
import app.wishlist2.WishListCountState

/**
 * Add, replace and delete post a Loading event and then their own result or Error event. Only
 * requestProduct's two result paths post Loading(false) through hideLoading.
 */
@Instrumented
class WishListViewModel(
    private val remoteConfigStore: RemoteConfigurationCache,
    private val syncWishListUseCase: SflLoader,
    private val deleteWishList: ClearWishList,
    private val analyticsManager: CheckoutAnalyticsManager,
    private val getProductsFromWishList: WishListCountState,
    private val addProductToWishList: AddToWishList,
    private val updateProductInWishList: ReplaceWishListItem,
    private val getProductDetail: GetProductDetail,
    private val getHashedProductId: GetVppaHashedProductId,
    private val deleteProductById: DeleteFromWishList,
    private val getRecommendations: GetEinsteinRecommendations,
    private val trackViewRecommendation: ReportRecommendationClickForRequest,
    private val trackClickRecommendation: ReportRecommendationClick,
    private val mcpManager: MCPManager
) : ViewModel() {

    companion object {
        /**
         * The same carousel name goes to the recommendation fetch, the view and click reports, and
         * RecommenderTracking.
         */
        private const val REC_CAROUSEL_NAME = "wishlist"
    }

    /**
     * Zero means no sync has started, so the first canSyncWishList check passes;
     * resetSyncTimeStamp sets it back to zero.
     */
    private var lastRefreshedTime = 0L
    /**
     * Holds every subscription this ViewModel opens, so onCleared can unsubscribe them together
     * and stop callbacks from posting after the screen is gone.
     */
    private val subscription = SubscriptionBag()
    /**
     * Replaced only when a recommendation response carries a non-null id. sendClickRecommendation
     * reads this field, while sendViewRecommendation uses its own parameter of the same name.
     */
    var recoUUID = ""
    /**
     * Set from outside; while it is null, onGetProductDetails skips the recommender analytics
     * event.
     */
    var userProfile: UserProfile? = null
    /**
     * Starts as Loading(false), so a new observer first sees a non-loading state.
     */
    private val wishListStateMutable = MutableLiveData<OrderEventListener>(OrderEventListener.Loading(false))
    private var recommenderName = ""

    /**
     * Written with setValue, which LiveData permits only on the main thread. A failed fetch is
     * still wrapped in Success, with false as the payload.
     */
    val productResultState = MutableLiveData<DataState<*>>()

    /**
     * Both callbacks are empty, so a failed view report is dropped without any event.
     */
    fun sendViewRecommendation(einsteinRequestProduct: EinsteinRequestProduct, recoUUID: String) {
        subscription.add(
            trackViewRecommendation.report(einsteinRequestProduct, recoUUID, REC_CAROUSEL_NAME)
                .compose(RxSchedulers.applySchedulers()).subscribe({}, {})
        )
    }

    /**
     * Uses a fixed field list rather than productDetailsServiceParams, and the result only feeds
     * analytics, never the UI states.
     */
    private fun setupProductDetailsSubscriber(productId: String) {
        subscription.add(
            getProductDetail
                .fetch(productId, "availability, images, prices, variations")
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ onGetProductDetails(it) }, { onGetProductDetailsError(it) })
        )
    }

    private fun onGetProductDetails(ocapiProductDetail: OcApiProductDetail) {
        userProfile?.let { userProfile ->
            analyticsManager.track(
                RecommenderTracking(
                    ocapiProductDetail,
                    getHashedProductId,
                    userProfile,
                    recommenderName,
                    REC_CAROUSEL_NAME
                )
            )
        }
    }

    /**
     * The click report and the detail fetch are started independently, so a failure in one does
     * not stop the other.
     */
    fun sendClickRecommendation(productId: String) {
        subscription.add(trackClickRecommendation.report(productId, recoUUID, REC_CAROUSEL_NAME)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({}, {}))

        setupProductDetailsSubscriber(productId)
    }

    private fun notifyGetProductSuccess() {
        productResultState.value = DataState.Success(true)
        hideLoading()
    }

    private fun notifyGetProductError() {
        productResultState.value = DataState.Success(false)
        hideLoading()
    }

    /**
     * An error with a null message is not logged at all.
     */
    private fun onGetProductDetailsError(error: Throwable) {
        error.message?.let { LogInstrumentation.e("onGetProductDetailsError", it) }
    }

    private val wishListTabConfig: WishListTabConfig?
        get() = remoteConfigStore.wishListTabConfig()

    val wishListStates: MutableLiveData<OrderEventListener>
        get() = wishListStateMutable

    /**
     * Unchecked cast of whatever the count-state source returns.
     */
    val wishListItems: LiveData<List<WishListItem>>
        get() = getProductsFromWishList.getWishListCountState() as LiveData<List<WishListItem>>

    /**
     * previousItemId names the entry being replaced. Success posts Updated with the returned item
     * cast to ProductListItem.
     */
    fun updateProduct(newWishListItem: IProductDetail, previousItemId: String) {
        showLoading()
        subscription.add(
            updateProductInWishList.replaceWishListItem(newWishListItem, previousItemId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ productUpdated(it as ProductListItem) }) {
                    errorProductListItem(it)
                }
        )
    }

    /**
     * On failure the caller's callback runs before the Error event is posted; on success the
     * callback is not called.
     */
    fun addProduct(wishListItem: ProductListItem, callback: ProductActionCallback) {
        showLoading()
        subscription.add(
            addProductToWishList.addProduct(wishListItem).compose(RxSchedulers.applySchedulers())
                .subscribe({
                    addedProductListItem(it as ProductListItem)
                }) { error ->
                    errorProductListItem(error) {
                        callback.onError()
                    }
                }
        )
    }

    private fun addedProductListItem(product: ProductListItem) {
        wishListStateMutable.postValue(OrderEventListener.ItemAdded(product))
    }

    private fun deletedProductListItem(product: ProductListItem) {
        wishListStateMutable.postValue(OrderEventListener.ItemDeleted(product))
    }

    private fun productUpdated(product: ProductListItem) {
        wishListStateMutable.postValue(OrderEventListener.Updated(product))
    }

    /**
     * onError defaults to a no-op, so only addProduct passes extra failure work here.
     */
    private fun errorProductListItem(err: Throwable, onError: () -> Unit = {}) {
        onError()
        wishListStateMutable.postValue(
            OrderEventListener.Error(err)
        )
    }

    private val productDetailsServiceParams: String
        get() = ProductDetailNetworkParams.getServiceCallParams()

    fun addProductToBag(product: IProductDetail) {
        // Monogram means the product can be personalized but none has been chosen yet.
        val isMonogram = product.isPersonalizable() && product.getPersonalization() == null
        // Example: a product with no variants, personalizable, with null personalization posts
        // EditOptions(id, false) instead of AddToBag.
        if (product.hasVariants() || isMonogram) {
            showEditOptionsDrawer(product.getId(), false)
        } else {
            wishListStateMutable.postValue(OrderEventListener.AddToBag(product))
        }
    }

    private fun showEditOptionsDrawer(productId: String, editMode: Boolean) {
        wishListStateMutable.postValue(OrderEventListener.EditOptions(productId, editMode))
    }

    /**
     * Deletes by the item's id. Success posts ItemDeleted with the returned item cast to
     * ProductListItem.
     */
    fun removeProduct(wishListItem: IProductDetail) {
        showLoading()
        subscription.add(
            deleteProductById.deleteProductById(wishListItem.getId()).compose(RxSchedulers.applySchedulers()).subscribe({
                deletedProductListItem(it as ProductListItem)
            }) {
                errorProductListItem(it)
            }
        )
    }

    /**
     * A success stores the response's ids and posts ItemRecommendations. A failure posts
     * RecommenderError, kept apart from wish list SyncError.
     */
    fun syncRecommendations() {
        subscription.add(
            getRecommendations
                .getRecommendations(REC_CAROUSEL_NAME)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ syncRecommendationsWishListSuccess(it) }) {
                    errorSyncWishListRecommender(it)
                }
        )
    }

    fun syncWishList() {
        // Example: with a last start at 10_000 ms and now at 15_500 ms, the three-seconds-ago
        // value 12_500 exceeds 10_000, so a sync runs.
        if (canSyncWishList()) {
            // Stamped before the request starts, so a sync that fails still blocks retries for
            // three seconds.
            lastRefreshedTime = System.currentTimeMillis()
            subscription.add(
                syncWishListUseCase.loadSflItems().compose(RxSchedulers.applySchedulers())
                    .subscribe({ syncWishListSuccess() }) {
                        errorSyncWishList(it)
                    }
            )
        }
    }

    /**
     * Success posts nothing, and failures reuse the SyncError event from wish list sync.
     */
    fun flushWishList() {
        subscription.add(
            deleteWishList.clearWishList().compose(RxSchedulers.applySchedulers()).subscribe({}) {
                errorSyncWishList(it)
            }
        )
    }

    fun resetSyncTimeStamp() {
        lastRefreshedTime = 0L
    }

    private fun syncRecommendationsWishListSuccess(einsteinRecommendationsResponse: EinsteinRecommendationsResponse) {
        // A null id keeps the previous recoUUID, so clicks keep reporting against the last known
        // request.
        einsteinRecommendationsResponse.recoUUID?.let {
            recoUUID = it
        }
        // Overwritten unconditionally, so later RecommenderTracking events carry the latest
        // recommender name.
        recommenderName = einsteinRecommendationsResponse.recommenderName

        wishListStateMutable.postValue(
            OrderEventListener.ItemRecommendations(
                einsteinRecommendationsResponse
            )
        )
    }

    private fun syncWishListSuccess() {
        wishListStateMutable.postValue(OrderEventListener.SyncSuccess)
    }

    private fun errorSyncWishList(error: Throwable) {
        wishListStateMutable.postValue(OrderEventListener.SyncError(error))
    }

    private fun errorSyncWishListRecommender(error: Throwable) {
        wishListStateMutable.postValue(OrderEventListener.RecommenderError(error))
    }

    // Only sync again if the last sync started more than three seconds ago.
    private fun canSyncWishList(): Boolean {
        // Strict comparison: a last start exactly three seconds ago still returns false.
        return DateUtils.getTimestampThreeSecondsAgo() > lastRefreshedTime
    }

    /**
     * Uses the shared service parameters. The fetched detail is discarded; only success or failure
     * reaches productResultState.
     */
    fun requestProduct(productId: String) {
        showLoading()
        subscription.add(getProductDetail
            .fetch(productId, productDetailsServiceParams)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({
                notifyGetProductSuccess()
            }, {
                notifyGetProductError()
            }))
    }

    private fun showLoading() {
        wishListStateMutable.postValue(OrderEventListener.Loading())
    }

    private fun hideLoading() {
        wishListStateMutable.postValue(OrderEventListener.Loading(false))
    }

    /**
     * Unsubscribes the bag first so no callback runs on a ViewModel that is being cleared.
     */
    override fun onCleared() {
        subscription.clear()
        super.onCleared()
    }

    /**
     * Returns an empty string when the remote tab config or its image id is missing; the tablet
     * variant below works the same way.
     */
    fun getHeaderImageId(): String = wishListTabConfig?.headerImageId.orEmpty()

    fun getHeaderTabletImageId(): String = wishListTabConfig?.headerTabletImageId.orEmpty()

    /**
     * Passes a fixed "Wish List" label and defers the call to MCPTrackUtils.
     */
    fun trackMCPWishListAction(activity: Activity) {
        MCPTrackUtils.trackWhenUserIdSet(activity, mcpManager, "Wish List")
    }

    /**
     * Holds the same fourteen dependencies as the ViewModel, in the same order, and passes them
     * straight through.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val remoteConfigCache: RemoteConfigurationCache,
        private val syncWishList: SflLoader,
        private val deleteWishList: ClearWishList,
        private val analyticsManager: CheckoutAnalyticsManager,
        private val getProductsFromWishList: WishListCountState,
        private val addProductToWishList: AddToWishList,
        private val updateProductInWishList: ReplaceWishListItem,
        private val getProductDetail: GetProductDetail,
        private val getHashedProductId: GetVppaHashedProductId,
        private val deleteProductById: DeleteFromWishList,
        private val getRecommendations: GetEinsteinRecommendations,
        private val trackViewRecommendation: ReportRecommendationClickForRequest,
        private val trackClickRecommendation: ReportRecommendationClick,
        private val mcpManager: MCPManager
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a WishListViewModel, cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WishListViewModel(
                remoteConfigCache,
                syncWishList,
                deleteWishList,
                analyticsManager,
                getProductsFromWishList,
                addProductToWishList,
                updateProductInWishList,
                getProductDetail,
                getHashedProductId,
                deleteProductById,
                getRecommendations,
                trackViewRecommendation,
                trackClickRecommendation,
                mcpManager
            ) as T
        }
    }
}
