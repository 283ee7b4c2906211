/*
 * Backs the shopping bag screen. It keeps the current basket and the product the user picked, runs
 * basket, coupon, promotion, saved-for-later, recommendation and move requests through injected
 * use cases, and publishes each outcome as a DataState (Loading, Success or Error) on LiveData or
 * SharedFlow fields the UI observes. Every Rx subscription built here is observed on the Android
 * main thread, because LiveData.setValue must run there, and is kept in one CompositeSubscription
 * that onCleared unsubscribes. Callers set selectedProduct before the gift, delete, move and
 * per-product tracking methods, since these read it or the OcapiBasketItem stored in its bundle
 * arguments. Each loaded basket goes through updateBasket, the only writer of basket, which also
 * saves it locally and runs pending add or remove follow-ups, while MCP cart, favorite and removal
 * calls wait until the variant master id cache is populated.
 */
package com.evtetec.tdstoo.ui.activities.mybag

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics.events.CancelDeleteItemTracker
import app.analytics.events.DeleteItemOutOfStockTracker
import app.analytics.events.DeleteItemTracker
import app.analytics.events.ExitBagTracker
import app.analytics.events.GiftOptionsTracker
import app.analytics.events.GiftWrapAddTracker
import app.analytics.events.GiftWrapRemoveTracker
import app.analytics.events.GiftWrapSelectTracker
import app.analytics.events.GiftWrapUpdateEvent
import app.analytics.events.OpenPopularItemEvent
import app.analytics.events.OpenProductEvent
import app.analytics.events.PackageSlipAddEvent
import app.analytics.events.PackageSlipRemoveEvent
import app.analytics.events.PackageSlipSelectEvent
import app.analytics.events.PackageSlipUpdateEvent
import app.analytics.events.ProductOpenKebabEvent
import app.analytics.events.PromoCodeEnteredEvent
import app.analytics.events.SaveForLaterAddEvent
import app.analytics.events.ShippingNoteTracker
import app.mybag.MyBagAnalytics
import app.basket.BasketRecommendations
import app.basket.MoveProduct
import app.basket.MoveProductResponse
import app.basket.ProductLoader
import app.bottomdrawer.DrawerFragmentType
import basket2.AddToCartEvent
import app.teldezo.ProductLine as Product
import app.checkout2.AddBasketItemUseCase
import app.checkout2.DeleteBasketItemUseCase
import app.checkout2.GetVppaHashedProductId
import app.checkout2.RemoteConfigSyncUseCase
import app.checkout2.SaveLocalBasket
import com.evtetec.tdstoo.adapter.implementation.BagImplementation
import com.evtetec.tdstoo.adapter.implementation.SflProductAdapter
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.managers.mcp.MCPManager
import com.evtetec.tdstoo.network.ProductListApi
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.BagPromoResponse
import com.evtetec.tdstoo.network.models.RemoteConfigurationResponse
import com.evtetec.tdstoo.network.models.ocapicommercemodels.GiftOption
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiCouponPromotion
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiProductItem
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OptionItem
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.PersonalizationItem
import com.evtetec.tdstoo.network.models.ocapimodels.product.ProductsDetailList
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import com.evtetec.tdstoo.network.models.pwp.PurchaseWithPurchaseInformation
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsBagModuleImpl
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsBagModuleItem
import com.evtetec.tdstoo.network.models.sfl.ProductListItem
import com.evtetec.tdstoo.network.models.recommendations.RecommendationsModule
import com.evtetec.tdstoo.network.models.request.PersonalizationAttribute
import com.evtetec.tdstoo.ui.compound_views.RecommendationsBagItemView
import com.evtetec.tdstoo.ui.models.UserProfile
import com.evtetec.tdstoo.ui.models.bag.TodaySavings
import com.evtetec.tdstoo.ui.models.bag.TodaySavingsModel
import com.evtetec.wdpro.commons.livedata.SingleLiveEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.basket3.ApplyCouponUseCase
import app.basket3.CouponPromotions
import app.basket3.InvalidDealPromotions
import app.basket3.RemoveCouponUseCase
import app.analytics.event.CacheableResponse
import app.analytics.event.ErrorResponse
import gifting.ProductUpdatedResult
import basket.GiftOptionsResolver
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.listeners.CompletionListener
import app.listeners.ListCallback
import app.listeners.ProductMoved
import lists.ProductListHandler
import app.mappers.RecommendationsBagMapper
import app.productlist.DeleteSavedItemTask
import app.basket2.AddOcapiProduct
import app.promotions.PromotionConfig
import app.basket.usecase.ApplyPromoCodeUseCase
import app.basket.usecase.GetBasketUseCase
import recommendations3.GetEinsteinRecommendations
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import app.saveforlater.SaveForLaterListLoader
import app.analytics.basket.DeleteOutOfStockAnalytics
import app.analytics.basket.ProductOpenKebabAnalytics
import savedevents.SavedItemsCancelAnalytics
import savedevents.SavedItemsMoveToBagAnalytics
import app.analytics.basket.SavedItemsShowLessAnalytics
import app.analytics.basket.SavedItemsShowMoreAnalytics
import app.session.AuthenticationChecker
import app.checkout.state.DataState
import subscribers.CompletionSubscriber
import app.analytics4.TrackingHandle
import product.basket.PopulateMcpVariantMasterIdCache
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Every constructor argument is a collaborator held for the ViewModel's lifetime; the nested
 * Factory builds instances by forwarding its own parameters in this order.
 */
class MyBagViewModel(private val updateProductQuantityInBasket: AddBasketItemUseCase,
private val deleteProductFromBasket: DeleteBasketItemUseCase,
private val removeCoupon: RemoveCouponUseCase,
private val applyCoupon: ApplyCouponUseCase,
private val getPromotions: ApplyPromoCodeUseCase,
private val getAllPromotions: GetBasketUseCase,
private val getTodaySavings: ProductLoader,
private val moveProductToDestinationFactory: MoveProduct.MoveProductFactory,
private val productListApiAdapter: ProductListApi,
private val analyticsManager: CheckoutAnalyticsManager,
private val userProfile: UserProfile,
private val isLoggedInUser: AuthenticationChecker,
private val getHashedProductId: GetVppaHashedProductId,
private val saveLocalBasket: SaveLocalBasket,
private val getPurchaseWithPurchase: BasketRecommendations,
private val getRecommendations: GetEinsteinRecommendations,
private val addProduct: AddOcapiProduct,
private val forceUpdateRemoteConfiguration: RemoteConfigSyncUseCase,
private val populateMCPVariantMasterIdCache: PopulateMcpVariantMasterIdCache,
private val mcpManager: MCPManager) : ViewModel() {
    var productDetailModel: IProductDetail? = null
    var todaySavings: TodaySavings? = null
    var couponPromotion: OcapiCouponPromotion? = null
    var promotion: PromotionConfig? = null
    var bagPromoResponse: BagPromoResponse? = null
    /**
     * Only updateBasket assigns this, so every method that needs a basket id or basket items sees
     * null until a non-null basket has been passed there.
     */
    var basket: OcapiBasket? = null
        private set
    var purchaseWithPurchaseInformation: PurchaseWithPurchaseInformation? = null
    private var productListHandler: ProductListHandler? = null
    private var lastTrackState: CacheableResponse? = null
    var productDetail: OcApiProductDetail? = null
    lateinit var sessionValuesStore: SessionValuesStore
    /**
     * Set by callers ahead of a basket refresh; handlePendingActions reads isRemoveProductPending
     * and isAddToBagPending after updateBasket stores the new basket, and resets each one once its
     * tracking has run.
     */
    var isRemoveProductPending = false
    var isAddToBagPending = false
    var isSaveForLaterPending = false
    var isFromGiftFlow = false
    /**
     * Assigning this also records the product id as last viewed in sessionValuesStore, or null
     * when cleared, provided that store has been set; onCleared clears it the same way.
     */
    var selectedProduct: Product? = null
        set(value) {
            field = value
            updateLastViewedProductId(value?.productId)
        }
    var recommendationsTriple: Triple<List<Any>, List<Any>, List<Any>> = Triple(emptyList(), emptyList(), emptyList())
    var recommendationsList: List<Any> = emptyList()
    /**
     * Rows are maps keyed by field name; removeProductFromList matches them on their "productId"
     * entry.
     */
    val basketProductsList: MutableList<Map<String, Any?>> = ArrayList()
    val basketState: SingleLiveEvent<DataState<*>> = SingleLiveEvent()
    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is dropped,
     * and emit suspends until every active collector has taken it; the same holds for the other
     * MutableSharedFlow fields.
     */
    private val todaySavingsEvents: MutableSharedFlow<DataState<*>> = MutableSharedFlow()
    val productUpdateFlow: MutableSharedFlow<DataState<*>> = MutableSharedFlow()
    val recommendationsFlow: MutableSharedFlow<DataState<*>> = MutableSharedFlow()
    /**
     * Collects every Rx subscription started here and is also handed to the saved-list loader and
     * the delete task, so the single unsubscribe in onCleared stops their callbacks; under RxJava
     * 1 rules a subscription added after that is unsubscribed at once.
     */
    private val compositeSubscription: CompositeSubscription = CompositeSubscription()
    private val saveForLaterListLoader: SaveForLaterListLoader = SaveForLaterListLoader(userProfile, productListApiAdapter, compositeSubscription, productListHandler)
    private val moveProductLiveData: MutableLiveData<DataState<*>> = MutableLiveData()
    /**
     * Gates trackMyBag so the bag analytics and the view-cart call fire once per load cycle;
     * setIsFirstLoad re-arms it.
     */
    private var isFirstLoad: AtomicBoolean = AtomicBoolean(true)
    val couponPromotionsState: MutableLiveData<DataState<*>> = MutableLiveData()
    val applyCouponState: MutableLiveData<DataState<*>> = MutableLiveData()
    val promotionState: MutableLiveData<DataState<*>> = MutableLiveData()
    val saveForLaterState: MutableLiveData<DataState<*>> = MutableLiveData()
    val purchaseWithPurchaseState: MutableLiveData<DataState<*>> = MutableLiveData()
    val remoteConfigState: MutableLiveData<DataState<*>> = MutableLiveData()
    val allPromotionsState: MutableLiveData<DataState<*>> = MutableLiveData()
    val addCouponState: MutableLiveData<DataState<*>> = MutableLiveData()
    val removeCouponState: MutableLiveData<DataState<*>> = MutableLiveData()
    val savedItemRemovalFlow: MutableSharedFlow<DataState<*>> = MutableSharedFlow()
    val addProductState: MutableLiveData<DataState<*>> = MutableLiveData()

    /**
     * Read-only view of moveProductLiveData, so only this class can post move results;
     * todaySavingsFlow below does the same for todaySavingsEvents.
     */
    val moveProductState: LiveData<DataState<*>>
        get() = moveProductLiveData

    val todaySavingsFlow: SharedFlow<DataState<*>>
        get() = todaySavingsEvents

    /**
     * Emits Loading first, then requests recommendations for the fixed "empty_bag" key; the
     * response or the error lands on recommendationsFlow from the main thread.
     */
    fun syncRecommendations() {
        emitRecommendationsLoading()
        val subscription = getRecommendations.getRecommendations("empty_bag")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ emitRecommendationsResult(it) }, { emitRecommendationsError(it) })
        compositeSubscription.add(subscription)
    }

    /**
     * Adds one unit of the product by its id. The resulting basket is only published on
     * addProductState; this method does not assign basket, so the stored basket changes only when
     * a caller passes the result to updateBasket.
     */
    fun addProductToBag(productDetail: IProductDetail) {
        val product = OcapiProductItem(productDetail.getId(), 1)
        val subscription = addProduct.addProduct(product)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setAddProductResult(it) }, { setAddProductError(it) })
        compositeSubscription.add(subscription)
    }

    fun setAddProductResult(ocapiBasket: OcapiBasket) {
        addProductState.setValue(DataState.Success(ocapiBasket))
    }

    private fun setAddProductError(throwable: Throwable) {
        addProductState.setValue(DataState.Error(throwable))
    }

    /**
     * Unsubscribes first so no pending callback touches state after clearing, then clears the last
     * viewed product id through the same path the selectedProduct setter uses.
     */
    override fun onCleared() {
        compositeSubscription.unsubscribe()
        updateLastViewedProductId(null)
        super.onCleared()
    }

    /**
     * Builds the gift option update for the selected bag item: each property key is matched to a
     * personalization field of the gift option stored under screenType and turned into an
     * attribute with that field's label, its id and the property value. For example a property id1
     * to Hello, with a field whose id is id1, becomes PersonalizationAttribute(label, id1, Hello).
     * The option item is attached to a product item copying the current quantity and then sent;
     * with no basket item nothing is sent, and a null properties map yields a null attribute list.
     */
    fun addGiftProductToBag(properties: Map<String, String>?, screenType: String) {
        val personalizationList = getGiftOptionPersonalizationFields(screenType)
        val personalizationAttributes = properties?.map { entry ->
            findPersonalizationAttribute(personalizationList, entry)
        }
        val optionItem = buildGiftOptionItem(screenType, personalizationAttributes)
        val productItem = buildProductItem()
        productItem?.addOptionItem(optionItem)
        if (productItem != null) {
            updateBasketItem(productItem, screenType)
        }
    }

    /**
     * The TypeToken keeps the List element type at runtime, so Gson builds
     * PersonalizationAttribute objects from the JSON array instead of generic maps.
     */
    private fun getListPersonalizationAttributes(personalization: String): List<PersonalizationAttribute> {
        val type = object : TypeToken<List<PersonalizationAttribute>>() {}.type
        return Gson().fromJson(personalization, type)
    }

    /**
     * Returns the personalization fields of the selected item's gift option under key, or null
     * when there is no basket item, no gift wrap option, no option map, an empty map or no fields.
     */
    private fun getGiftOptionPersonalizationFields(key: String): List<PersonalizationItem>? {
        val optionMap = getBasketItem()?.giftWrapOption?.giftOptionMap
        val optionMapEntry = findGiftOptionEntry(optionMap?.entries, key)
        return optionMapEntry?.value?.personalization?.fields
    }

    // Throws when the map has entries but none under the given key
    private fun findGiftOptionEntry(entries: Set<Map.Entry<String, GiftOption>>?, key: String): Map.Entry<String, GiftOption>? {
        // A null or empty map means there is nothing to look up, so callers get null rather than
        // an exception.
        if (entries.isNullOrEmpty()) {
            return null
        }
        return entries.first { it.key == key }
    }

    // Throws when no personalization field matches the entry key
    private fun findPersonalizationAttribute(personalizationList: List<PersonalizationItem>?, entry: Map.Entry<String, String>): PersonalizationAttribute? {
        // A null field list short-circuits to null through the elvis, so addGiftProductToBag then
        // holds a null for that entry instead of an attribute.
        val item = personalizationList?.first { it.id == entry.key } ?: return null
        return PersonalizationAttribute(item.label, item.id, entry.value)
    }

    /**
     * Pairs the selected item's gift wrap option id, null when absent, with the screen key and the
     * attribute list.
     */
    private fun buildGiftOptionItem(key: String, personalizationList: List<PersonalizationAttribute?>?): OptionItem {
        return OptionItem(getBasketItem()?.giftWrapOption?.optionId, key, personalizationList)
    }

    /**
     * Copies only the quantity of the selected basket item; null when no item is selected, which
     * makes addGiftProductToBag skip the request.
     */
    private fun buildProductItem(): OcapiProductItem? {
        return getBasketItem()?.let { OcapiProductItem(it.quantity) }
    }

    /**
     * Missing item or basket ids fall back to empty strings and are still sent. Loading is emitted
     * before the request, and the returned basket is cast to OcapiBasket and wrapped with the
     * screen key, so the collector of productUpdateFlow can tell which gift screen the update came
     * from.
     */
    private fun updateBasketItem(productItem: OcapiProductItem, key: String) {
        val itemId = getBasketItem()?.itemId ?: ""
        val basketId = basket?.basketId ?: ""
        emitProductUpdateLoading()
        val subscription = updateProductQuantityInBasket.addBasketItem(productItem, basketId, itemId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ocapiBasket ->
                    emitProductUpdateResult(ProductUpdatedResult(ocapiBasket as OcapiBasket, key))
                }, { emitProductUpdateError(it) })
        compositeSubscription.add(subscription)
    }

    /**
     * Removes the selected saved-for-later item through DeleteSavedItemTask and emits
     * Success(true) on productUpdateFlow's sibling savedItemRemovalFlow once the task reports
     * completion.
     */
    private fun deleteSavedItem() {
        emitSavedItemRemovalLoading()
        val itemId = selectedProduct?.itemId ?: return
        DeleteSavedItemTask(userProfile, productListApiAdapter, compositeSubscription, itemId, productListHandler).removeItem(object : CompletionListener {
            override fun onComplete() {
                emitSavedItemRemovalSuccess()
            }
        })
    }

    /**
     * Deletes the selected product from the current basket and publishes the returned basket on
     * basketState; returns without doing anything when no product is selected.
     */
    fun removeProduct() {
        val itemId = selectedProduct?.itemId ?: return
        basketState.setValue(DataState.Loading())
        val basketId = basket?.basketId ?: return
        val subscription = deleteProductFromBasket.deleteBasketItem(basketId, itemId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setBasketResult(it) }, { setBasketError(it) })
        compositeSubscription.add(subscription)
    }

    /**
     * PRODUCT_ITEM and REMOVE_PRODUCT_BAG delete from the basket, REMOVE_PRODUCT_SFL and
     * SAVE_FOR_LATER_ITEM from the saved list. The delete event is tracked after the switch for
     * every type, including those that delete nothing, but only when a product is selected.
     */
    fun deleteProduct(fragmentType: DrawerFragmentType) {
        when (fragmentType) {
            DrawerFragmentType.PRODUCT_ITEM, DrawerFragmentType.REMOVE_PRODUCT_BAG -> removeProduct()
            DrawerFragmentType.REMOVE_PRODUCT_SFL, DrawerFragmentType.SAVE_FOR_LATER_ITEM -> deleteSavedItem()
            else -> {
            }
        }
        trackDeleteItem()
    }

    // Throws when a bag removal targets a product that is not in the list
    fun removeProductFromList(product: Product, fragmentType: DrawerFragmentType) {
        // Acts only for REMOVE_PRODUCT_BAG on a non-empty list, and removes just the first row
        // whose "productId" equals the product's id, so any duplicate rows stay.
        if (fragmentType == DrawerFragmentType.REMOVE_PRODUCT_BAG && basketProductsList.isNotEmpty()) {
            val productToRemove = basketProductsList.first { productItem ->
                productItem["productId"] == product.productId
            }
            basketProductsList.remove(productToRemove)
        }
    }

    /**
     * The setter side effect runs first, so the last viewed id is updated even when no basket is
     * loaded; the move needs a basket id and is skipped without one. The destination comes from
     * the product's own moveDestination.
     */
    fun selectProduct(product: Product) {
        selectedProduct = product
        val productMoved = ProductMoved(product, product.moveDestination)
        val basketId = basket?.basketId
        if (basketId != null) {
            moveProductToDestination(product, productMoved, basketId)
        }
    }

    fun isModZazzleProduct(): Boolean {
        return selectedProduct?.isModZazzleProduct() ?: false
    }

    fun trackGiftOptionAdd(actionType: Int) {
        val event = buildGiftOptionEvent(actionType)
        analyticsManager.track(event)
    }

    /**
     * Action type 1 builds the gift wrap add event; any other value, such as 0 or 2, builds the
     * package slip add event. Both casts need a selected product whose ocapiBasketItem is a
     * non-null OcapiBasketItem, otherwise they throw.
     */
    private fun buildGiftOptionEvent(actionType: Int): ErrorResponse {
        return if (actionType == 1) {
            GiftWrapAddTracker(selectedProduct?.ocapiBasketItem as OcapiBasketItem, userProfile)
        } else {
            PackageSlipAddEvent(selectedProduct?.ocapiBasketItem as OcapiBasketItem, userProfile)
        }
    }

    /**
     * Like the event builder above, this and the three trackers below throw when no product is
     * selected, because the cast to the non-null OcapiBasketItem type rejects null.
     */
    fun trackGiftWrapUpdate() {
        analyticsManager.track(GiftWrapUpdateEvent(selectedProduct?.ocapiBasketItem as OcapiBasketItem, userProfile))
    }

    fun trackGiftWrapRemove() {
        analyticsManager.track(GiftWrapRemoveTracker(selectedProduct?.ocapiBasketItem as OcapiBasketItem, userProfile))
    }

    fun trackPackageSlipUpdate() {
        analyticsManager.track(PackageSlipUpdateEvent(selectedProduct?.ocapiBasketItem as OcapiBasketItem, userProfile))
    }

    fun trackPackageSlipRemove() {
        analyticsManager.track(PackageSlipRemoveEvent(selectedProduct?.ocapiBasketItem as OcapiBasketItem, userProfile))
    }

    /**
     * Maps the drawer being opened to its analytics event; REMOVE_PRODUCT_BAG here records the
     * out-of-stock delete event, and unlisted types track nothing.
     */
    fun trackFragmentAction(fragmentType: DrawerFragmentType) {
        when (fragmentType) {
            DrawerFragmentType.GIFTING_OPTIONS -> trackGiftOptions()
            DrawerFragmentType.SHIPPING_NOTE -> trackShippingNote()
            DrawerFragmentType.PRODUCT_ITEM -> trackProductOpenKebab()
            DrawerFragmentType.REMOVE_PRODUCT_BAG -> trackDeleteItemOutOfStock()
            else -> {
            }
        }
    }

    /**
     * Counterpart for the saved-for-later drawers; any other type tracks nothing.
     */
    fun trackRemoveFragment(fragmentType: DrawerFragmentType) {
        when (fragmentType) {
            DrawerFragmentType.REMOVE_PRODUCT_SFL -> trackDeleteSavedItemOutOfStock()
            DrawerFragmentType.SAVE_FOR_LATER_ITEM -> trackSaveForLaterKebab()
            else -> {
            }
        }
    }

    /**
     * Returns the manager's tracking handle, or null without tracking when no product is selected;
     * the current basket, which may still be null, is passed along with the product.
     */
    fun trackSaveForLaterAdd(): TrackingHandle? {
        selectedProduct?.let {
            return analyticsManager.track(SaveForLaterAddEvent(basket, it, userProfile, getHashedProductId))
        }
        return null
    }

    private fun trackGiftOptions(): TrackingHandle {
        return analyticsManager.track(GiftOptionsTracker(userProfile))
    }

    private fun trackProductOpenKebab(): TrackingHandle {
        return analyticsManager.track(ProductOpenKebabEvent(userProfile))
    }

    private fun trackDeleteItemOutOfStock(): TrackingHandle? {
        selectedProduct?.let {
            return analyticsManager.track(DeleteItemOutOfStockTracker(basket, it, userProfile, getHashedProductId))
        }
        return null
    }

    private fun trackSaveForLaterKebab() {
        analyticsManager.track(ProductOpenKebabAnalytics(userProfile))
    }

    private fun trackDeleteSavedItemOutOfStock() {
        analyticsManager.track(DeleteOutOfStockAnalytics(userProfile))
    }

    // 1 when the promo code was applied, 0 when it failed
    private fun trackPromoCodeEntered(status: Int) {
        analyticsManager.track(PromoCodeEnteredEvent(userProfile, status))
    }

    private fun trackShippingNote(): TrackingHandle {
        return analyticsManager.track(ShippingNoteTracker(userProfile))
    }

    fun trackCancelDeleteItem() {
        analyticsManager.track(CancelDeleteItemTracker(userProfile))
    }

    fun trackExitBag() {
        analyticsManager.track(ExitBagTracker(userProfile))
    }

    fun trackGiftWrapSelect() {
        analyticsManager.track(GiftWrapSelectTracker(userProfile))
    }

    fun trackOpenProduct() {
        analyticsManager.track(OpenProductEvent(userProfile))
    }

    fun trackPackageSlipSelect() {
        analyticsManager.track(PackageSlipSelectEvent(userProfile))
    }

    fun trackOpenPopularItem(): TrackingHandle {
        return analyticsManager.track(OpenPopularItemEvent(userProfile))
    }

    fun trackSavedItemMoveToBag() {
        selectedProduct?.let {
            analyticsManager.track(SavedItemsMoveToBagAnalytics(basket, it, userProfile, getHashedProductId))
        }
    }

    fun trackSavedItemsShowMore() {
        analyticsManager.track(SavedItemsShowMoreAnalytics(userProfile))
    }

    fun trackSavedItemsShowLess() {
        analyticsManager.track(SavedItemsShowLessAnalytics(userProfile))
    }

    private fun trackDeleteItem() {
        val product = selectedProduct
        if (product != null) {
            analyticsManager.track(DeleteItemTracker(basket, product, userProfile, getHashedProductId))
        }
    }

    /**
     * Runs after a new basket is stored: the add-to-cart event uses the stored product detail and
     * the fresh basket, then the pending flag is cleared and the view-cart call is made even when
     * no product detail was set.
     */
    private fun trackAddToCartAndViewCart(iProductDetail: IProductDetail?, activity: Activity) {
        iProductDetail?.let {
            val addToCartEvent = AddToCartEvent(basket, it, userProfile, getHashedProductId)
            analyticsManager.track(addToCartEvent)
        }
        isAddToBagPending = false
        viewCart(activity)
    }

    /**
     * Same pattern for a saved item moved into the bag: tracks the cancel event for the selected
     * product when there is one, clears isRemoveProductPending and reports the cart view.
     */
    private fun trackSavedItemsCancelAndViewCart(activity: Activity) {
        selectedProduct?.let {
            val trackProduct = SavedItemsCancelAnalytics(basket, it, userProfile, getHashedProductId)
            analyticsManager.track(trackProduct)
        }
        isRemoveProductPending = false
        viewCart(activity)
    }

    /**
     * Fills the variant master id cache from the given basket items; the MCP viewCart call is made
     * only from onCompleted, so it always follows the cache population.
     */
    fun viewCart(activity: Activity, ocapiBasket: OcapiBasket) {
        val basketItems = ocapiBasket.basketItems
        val subscription = populateMCPVariantMasterIdCache.populate(basketItems)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletionSubscriber() {
                    override fun onCompleted() {
                        mcpManager.viewCart(activity, basketItems)
                    }
                })
        compositeSubscription.add(subscription)
    }

    /**
     * Uses the stored basket, so it does nothing before updateBasket has stored one.
     */
    fun viewCart(activity: Activity) {
        basket?.let { currentBasket ->
            viewCart(activity, currentBasket)
        }
    }

    /**
     * The selected product carries its basket item as a serializable under "BASKET_ITEM" in its
     * bundle arguments; no selection or a missing entry gives null. Every gift helper in this
     * class reads the item through here.
     */
    fun getBasketItem(): OcapiBasketItem? {
        return selectedProduct?.let { it.bundleArguments.getSerializable("BASKET_ITEM") as OcapiBasketItem? }
    }

    /**
     * Each emit runs in its own viewModelScope coroutine because emit suspends; those coroutines
     * are cancelled with the ViewModel, so an event still waiting on a slow collector at that
     * point is dropped.
     */
    private fun emitSavedItemRemovalLoading() {
        viewModelScope.launch {
            savedItemRemovalFlow.emit(DataState.Loading())
        }
    }

    private fun emitSavedItemRemovalSuccess() {
        viewModelScope.launch {
            savedItemRemovalFlow.emit(DataState.Success(true))
        }
    }

    private fun emitRecommendationsLoading() {
        viewModelScope.launch {
            recommendationsFlow.emit(DataState.Loading())
        }
    }

    private fun emitRecommendationsError(error: Throwable) {
        viewModelScope.launch {
            recommendationsFlow.emit(DataState.Error(error))
        }
    }

    fun emitRecommendationsResult(response: EinsteinRecommendationsResponse) {
        viewModelScope.launch {
            recommendationsFlow.emit(DataState.Success(response))
        }
    }

    private fun emitProductUpdateLoading() {
        viewModelScope.launch {
            productUpdateFlow.emit(DataState.Loading())
        }
    }

    private fun emitProductUpdateError(throwable: Throwable) {
        viewModelScope.launch {
            productUpdateFlow.emit(DataState.Error(throwable))
        }
    }

    private fun emitProductUpdateResult(productUpdatedResult: ProductUpdatedResult) {
        viewModelScope.launch {
            productUpdateFlow.emit(DataState.Success(productUpdatedResult))
        }
    }

    private fun emitTodaySavingsLoading() {
        viewModelScope.launch {
            todaySavingsEvents.emit(DataState.Loading())
        }
    }

    private fun emitTodaySavingsError(error: Throwable) {
        viewModelScope.launch {
            todaySavingsEvents.emit(DataState.Error(error))
        }
    }

    fun emitTodaySavingsResult(todaySavingsModel: TodaySavingsModel) {
        viewModelScope.launch {
            todaySavingsEvents.emit(DataState.Success(todaySavingsModel))
        }
    }

    /**
     * The factory picks a MoveProduct for the destination; its move may return null, in which case
     * no request or subscription follows. A result is cast to MoveProductResponse before being
     * published on moveProductState.
     */
    fun moveProductToDestination(product: Product, productMoved: ProductMoved, basketId: String) {
        setMoveProductLoading()
        val moveProduct = moveProductToDestinationFactory.select(productMoved.destination)
        val moveSubscription = moveProduct.move(product, basketId)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ setMoveProductResult(it as MoveProductResponse) }, { setMoveProductError(it) })
        moveSubscription?.let { compositeSubscription.add(it) }
    }

    private fun setMoveProductLoading() {
        moveProductLiveData.setValue(DataState.Loading())
    }

    fun setMoveProductResult(productResponse: MoveProductResponse) {
        moveProductLiveData.setValue(DataState.Success(productResponse))
    }

    private fun setMoveProductError(throwable: Throwable) {
        moveProductLiveData.setValue(DataState.Error(throwable))
    }

    /**
     * Result and error setters like these write straight to LiveData with setValue, which must run
     * on the main thread; the observeOn calls upstream provide that for Rx callbacks.
     */
    fun setBasketResult(ocapiBasket: OcapiBasket) {
        basketState.setValue(DataState.Success(ocapiBasket))
    }

    private fun setBasketError(throwable: Throwable) {
        basketState.setValue(DataState.Error(throwable))
    }

    fun setPurchaseWithPurchaseResult(productsDetailList: ProductsDetailList) {
        purchaseWithPurchaseState.setValue(DataState.Success(productsDetailList))
    }

    private fun setPurchaseWithPurchaseError(throwable: Throwable) {
        purchaseWithPurchaseState.setValue(DataState.Error(throwable))
    }

    fun setRemoteConfigResult(configurationResponse: RemoteConfigurationResponse) {
        remoteConfigState.setValue(DataState.Success(configurationResponse))
    }

    private fun setRemoteConfigError(throwable: Throwable) {
        remoteConfigState.setValue(DataState.Error(throwable))
    }

    private fun setAllPromotionsLoading() {
        allPromotionsState.setValue(DataState.Loading())
    }

    fun setAllPromotionsResult(bagPromoResponse: BagPromoResponse) {
        allPromotionsState.setValue(DataState.Success(bagPromoResponse))
    }

    private fun setAllPromotionsError(throwable: Throwable) {
        allPromotionsState.setValue(DataState.Error(throwable))
    }

    fun setPromotionResult(ocapiCouponPromotion: OcapiCouponPromotion) {
        promotionState.setValue(DataState.Success(ocapiCouponPromotion))
    }

    private fun setPromotionError(throwable: Throwable) {
        promotionState.setValue(DataState.Error(throwable))
    }

    private fun setCouponPromotionsLoading() {
        couponPromotionsState.setValue(DataState.Loading())
    }

    private fun setCouponPromotionsResult(couponPromotions: Pair<*, *>) {
        couponPromotionsState.setValue(DataState.Success(couponPromotions))
    }

    private fun setCouponPromotionsError(throwable: Throwable) {
        couponPromotionsState.setValue(DataState.Error(throwable))
    }

    fun setApplyCouponResult(ocapiBasket: OcapiBasket) {
        applyCouponState.setValue(DataState.Success(ocapiBasket))
    }

    private fun setApplyCouponError(throwable: Throwable) {
        applyCouponState.setValue(DataState.Error(throwable))
    }

    private fun setAddCouponLoading() {
        addCouponState.setValue(DataState.Loading())
    }

    /**
     * Only this coupon path reports promo code entry; applyCoupon results go to applyCouponState
     * without tracking.
     */
    fun setAddCouponResult(ocapiBasket: OcapiBasket) {
        addCouponState.setValue(DataState.Success(ocapiBasket))
        trackPromoCodeEntered(1)
    }

    private fun setAddCouponError(throwable: Throwable) {
        addCouponState.setValue(DataState.Error(throwable))
        trackPromoCodeEntered(0)
    }

    private fun setRemoveCouponLoading() {
        removeCouponState.setValue(DataState.Loading())
    }

    fun setRemoveCouponResult(ocapiBasket: OcapiBasket) {
        removeCouponState.setValue(DataState.Success(ocapiBasket))
    }

    private fun setRemoveCouponError(throwable: Throwable) {
        removeCouponState.setValue(DataState.Error(throwable))
    }

    private fun setSaveForLaterLoading() {
        saveForLaterState.setValue(DataState.Loading())
    }

    /**
     * A null list is published as an empty list, so observers of saveForLaterState always get a
     * list on success.
     */
    private fun setSaveForLaterResult(list: List<*>?) {
        val productsList = list ?: emptyList<Any>()
        saveForLaterState.setValue(DataState.Success(productsList))
    }

    /**
     * A null throwable leaves the state unchanged.
     */
    private fun setSaveForLaterError(throwable: Throwable?) {
        if (throwable != null) {
            saveForLaterState.setValue(DataState.Error(throwable))
        }
    }

    /**
     * Guests skip the saved list and go straight to the first-load bag tracking with the stored
     * basket and no saved products; signed-in users get Loading, then the list or the error on
     * saveForLaterState.
     */
    fun loadSaveForLater(activity: Activity) {
        if (isLoggedInUser.isUserAuthenticated()) {
            setSaveForLaterLoading()
            saveForLaterListLoader.load(object : ListCallback {
                override fun onLoaded(list: List<*>?) {
                    setSaveForLaterResult(list)
                }

                override fun onError(throwable: Throwable?) {
                    setSaveForLaterError(throwable)
                }
            })
        } else {
            trackMyBag(basket, activity = activity)
        }
    }

    /**
     * Reads the price of one fixed entry in the gift option map and renders it with toString; null
     * when any step in the chain is missing.
     */
    fun getGiftWrapPriceText(): String? {
        return getBasketItem()?.giftWrapOption?.giftOptionMap?.get("GW")?.price?.toString()
    }

    /**
     * Both gift wrap queries delegate to a GiftOptionsResolver built around the selected basket
     * item, and return null rather than a code or false when no item is selected.
     */
    fun getGiftWrapItemId(): String? {
        return getBasketItem()?.let {
            GiftOptionsResolver(it).getGiftWrapCode()
        }
    }

    fun isGiftWrapSelected(): Boolean? {
        return getBasketItem()?.let {
            GiftOptionsResolver(it).isGiftWrapAndMessageEnabled()
        }
    }

    /**
     * Parses the stored personalization JSON only when the item's gift option value id equals
     * screenType, so a screen sees values saved for itself; every other case returns null.
     */
    fun getPersonalizationAttributes(screenType: String): List<PersonalizationAttribute>? {
        var personalizationAttributes: List<PersonalizationAttribute>? = null
        val basketItem = getBasketItem()
        basketItem?.let {
            val giftOption = it.giftWrapOption
            if (giftOption != null && giftOption.optionValueId == screenType) {
                personalizationAttributes = getListPersonalizationAttributes(giftOption.personalizationValues)
            }
        }
        return personalizationAttributes
    }

    /**
     * sessionValuesStore is lateinit and assigned from outside, so the check avoids an
     * UninitializedPropertyAccessException when a product is selected or the ViewModel is cleared
     * before it is set; such updates are not stored.
     */
    private fun updateLastViewedProductId(productId: String?) {
        if (::sessionValuesStore.isInitialized) {
            sessionValuesStore.setLastViewedProductId(productId)
        }
    }

    /**
     * Applies only when the selected product is an SflProductAdapter and a basket is stored. The
     * cache is filled from the basket's items, then the MCP favorite call receives the saved
     * product.
     */
    fun favoriteSelectedProduct(activity: Activity) {
        val moduleProduct = selectedProduct as? SflProductAdapter ?: return
        basket?.let { currentBasket ->
            val subscription = populateMCPVariantMasterIdCache
                    .populate(currentBasket.basketItems)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : CompletionSubscriber() {
                        override fun onCompleted() {
                            mcpManager.favorite(activity, moduleProduct)
                        }
                    })
            compositeSubscription.add(subscription)
        }
    }

    /**
     * Mirror of favoriteSelectedProduct for bag rows: needs a BagImplementation selection and a
     * stored basket, and passes that row's basket item to the MCP removal after the cache is
     * filled.
     */
    fun removeSelectedProductFromCart(activity: Activity) {
        val moduleProduct = selectedProduct as? BagImplementation ?: return
        basket?.let { currentBasket ->
            val subscription = populateMCPVariantMasterIdCache
                    .populate(currentBasket.basketItems)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : CompletionSubscriber() {
                        override fun onCompleted() {
                            mcpManager.removeFromCart(activity, moduleProduct.ocapiBasketItem)
                        }
                    })
            compositeSubscription.add(subscription)
        }
    }

    /**
     * Snapshots the analytics manager's last processed state so trackLastTrackState can send it
     * again later; until this runs, or if it stored null, the replay does nothing.
     */
    fun loadLastTrackState() {
        lastTrackState = analyticsManager.getLastProcessedTrackState()
    }

    fun trackLastTrackState() {
        lastTrackState?.let {
            analyticsManager.track(it)
        }
    }

    /**
     * Sends whatever purchaseWithPurchaseInformation holds at call time, so it is set before this
     * runs; the result is cast to ProductsDetailList.
     */
    fun loadPurchaseWithPurchaseProducts() {
        purchaseWithPurchaseState.setValue(DataState.Loading())
        val subscription = getPurchaseWithPurchase.loadRecommendations(purchaseWithPurchaseInformation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setPurchaseWithPurchaseResult(it as ProductsDetailList) }, { setPurchaseWithPurchaseError(it) })
        compositeSubscription.add(subscription)
    }

    fun loadBasketPromotions() {
        basket?.let { ocapiBasket ->
            setCouponPromotionsLoading()
            // Wraps the basket's promotion list string in parentheses before querying, so a list
            // string S is sent as (S); loadPromotion builds the same shape for a single id.
            val promotionList = String.format("%s%s%s", "(", ocapiBasket.generatePromotionList(), ")")
            val subscription = getPromotions.applyPromoCode(promotionList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onBasketPromotionsLoaded(it as OcapiCouponPromotion) }, { setCouponPromotionsError(it) })
            compositeSubscription.add(subscription)
        }
    }

    /**
     * Builds the applied and the invalid promotion lists from the same basket and response and
     * publishes them as Pair(applied, invalid), so observers read applied from first and invalid
     * from second. Nothing is published when no basket is stored.
     */
    fun onBasketPromotionsLoaded(ocapiCouponPromotion: OcapiCouponPromotion) {
        basket?.let {
            val applied = CouponPromotions(it, ocapiCouponPromotion, it.promotionViewModel).buildPromotions()
            val invalid = InvalidDealPromotions(it, it.promotionViewModel, ocapiCouponPromotion).buildPromotions()
            setCouponPromotionsResult(Pair(applied, invalid))
        }
    }

    fun loadPromotion(promoId: String) {
        // A promo id ABC becomes the query (ABC).
        val promotionId = "($promoId)"
        promotionState.setValue(DataState.Loading())
        val subscription = getPromotions.applyPromoCode(promotionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setPromotionResult(it as OcapiCouponPromotion) }, { setPromotionError(it) })
        compositeSubscription.add(subscription)
    }

    /**
     * Fetches the promotions through GetBasketUseCase and publishes them, cast to
     * BagPromoResponse, on allPromotionsState; the bagPromoResponse field is not assigned here.
     */
    fun loadAllPromotions() {
        setAllPromotionsLoading()
        val subscription = getAllPromotions.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setAllPromotionsResult(it as BagPromoResponse) }, { setAllPromotionsError(it) })
        compositeSubscription.add(subscription)
    }

    /**
     * Publishes on the private todaySavingsEvents flow, exposed as todaySavingsFlow; the result is
     * cast to TodaySavingsModel and the todaySavings field is not assigned here.
     */
    fun loadTodaySavings() {
        emitTodaySavingsLoading()
        val subscription = getTodaySavings.loadProducts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ emitTodaySavingsResult(it as TodaySavingsModel) }, { emitTodaySavingsError(it) })
        compositeSubscription.add(subscription)
    }

    /**
     * Forces a remote configuration sync and reports Loading, then the cast response or the error,
     * on remoteConfigState.
     */
    fun refreshRemoteConfiguration() {
        remoteConfigState.setValue(DataState.Loading())
        val subscription = forceUpdateRemoteConfiguration.syncRemoteConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setRemoteConfigResult(it as RemoteConfigurationResponse) }, { setRemoteConfigError(it) })
        compositeSubscription.add(subscription)
    }

    /**
     * Compares codes with ==, so matching is exact and case-sensitive, and null coupon entries are
     * skipped. For coupons [SAVE10, null], SAVE10 gives true and save10 gives false; no basket or
     * no coupons gives false.
     */
    fun isPromoCodeApplied(promoCode: String): Boolean {
        val couponCodeList = basket?.couponItems
        if (couponCodeList.isNullOrEmpty()) {
            return false
        }
        return basket?.couponItems?.filterNotNull()?.any {
            it.code == promoCode
        } ?: false
    }

    /**
     * Shares ApplyCouponUseCase with addPromoCode but reports on applyCouponState and tracks
     * nothing.
     */
    fun applyCoupon(promoCode: String) {
        applyCouponState.setValue(DataState.Loading())
        val subscription = applyCoupon.applyCoupon(promoCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setApplyCouponResult(it as OcapiBasket) }, { setApplyCouponError(it) })
        compositeSubscription.add(subscription)
    }

    /**
     * Reports on addCouponState, and its result and error setters also track the promo code entry.
     */
    fun addPromoCode(promoCode: String) {
        setAddCouponLoading()
        val subscription = applyCoupon.applyCoupon(promoCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setAddCouponResult(it as OcapiBasket) }, { setAddCouponError(it) })
        compositeSubscription.add(subscription)
    }

    /**
     * Removes the coupon by the promotion config's id and publishes the updated basket on
     * removeCouponState.
     */
    fun removeCoupon(promotionConfig: PromotionConfig) {
        setRemoveCouponLoading()
        val subscription = removeCoupon.removeCoupon(promotionConfig.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setRemoveCouponResult(it as OcapiBasket) }, { setRemoveCouponError(it) })
        compositeSubscription.add(subscription)
    }

    /**
     * Wraps the mapped recommendation items in a module with the given title; a response without
     * product details gives a module with no items.
     */
    fun buildRecommendationsModule(recommendationsResponse: EinsteinRecommendationsResponse, titleRecommendationSection: String, onClickRecommendationItem: RecommendationsBagItemView.RecommendationsViewClickListener): RecommendationsModule {
        return RecommendationsBagModuleImpl(titleRecommendationSection, mapRecommendations(recommendationsResponse.productsDetail, onClickRecommendationItem))
    }

    /**
     * Filtering and mapping happen in RecommendationsBagMapper, which also receives the click
     * listener for the items it builds.
     */
    private fun mapRecommendations(list: List<OcApiProductDetail>?, onClickRecommendationItem: RecommendationsBagItemView.RecommendationsViewClickListener): List<RecommendationsBagModuleItem> {
        return list?.let { RecommendationsBagMapper(onClickRecommendationItem).filterAndMapBagItems(it) } ?: emptyList()
    }

    /**
     * Replaces the flag with a fresh true instance instead of setting the old one.
     */
    fun setIsFirstLoad() {
        isFirstLoad = AtomicBoolean(true)
    }

    /**
     * Tracks the bag view and reports the cart to MCP only while isFirstLoad is true, then clears
     * it, so later calls do nothing until setIsFirstLoad. Only ProductListItem entries of products
     * are sent and a null list stays null; viewCart here uses the stored basket, not the
     * ocapiBasket argument.
     */
    fun trackMyBag(ocapiBasket: OcapiBasket?, products: List<*>? = null, activity: Activity) {
        if (isFirstLoad.get()) {
            analyticsManager.track(MyBagAnalytics(ocapiBasket, products?.filterIsInstance<ProductListItem>(), userProfile, getHashedProductId))
            viewCart(activity)
        }
        isFirstLoad.set(false)
    }

    /**
     * A null basket is ignored. Otherwise the order matters: the basket is stored before it is
     * saved locally and before pending actions run, because their tracking and viewCart read the
     * stored basket.
     */
    fun updateBasket(basket: OcapiBasket?, activity: Activity) {
        basket?.let {
            this.basket = it
            saveLocalBasket.saveLocalBasket(it)
            handlePendingActions(activity)
        }
    }

    /**
     * Both checks run in turn, so when both flags are set the cancel event and the add-to-cart
     * event are both tracked and viewCart is called twice.
     */
    private fun handlePendingActions(activity: Activity) {
        if (isRemoveProductPending) {
            trackSavedItemsCancelAndViewCart(activity)
        }
        if (isAddToBagPending) {
            trackAddToCartAndViewCart(productDetailModel, activity)
        }
    }

    /**
     * Builds MyBagViewModel from the same twenty collaborators; addOrderCoupon fills the
     * applyCoupon constructor slot.
     */
    class Factory(
        private val updateProductQuantityInBasket: AddBasketItemUseCase,
        private val deleteProductFromBasket: DeleteBasketItemUseCase,
        private val removeCoupon: RemoveCouponUseCase,
        private val addOrderCoupon: ApplyCouponUseCase,
        private val getPromotions: ApplyPromoCodeUseCase,
        private val getAllPromotions: GetBasketUseCase,
        private val getTodaySavings: ProductLoader,
        private val moveProductToDestinationFactory: MoveProduct.MoveProductFactory,
        private val productListApiAdapter: ProductListApi,
        private val analyticsManager: CheckoutAnalyticsManager,
        private val userProfile: UserProfile,
        private val isLoggedInUser: AuthenticationChecker,
        private val getHashedProductId: GetVppaHashedProductId,
        private val saveLocalBasket: SaveLocalBasket,
        private val getPurchaseWithPurchase: BasketRecommendations,
        private val getRecommendations: GetEinsteinRecommendations,
        private val addProduct: AddOcapiProduct,
        private val forceUpdateRemoteConfiguration: RemoteConfigSyncUseCase,
        private val populateMCPVariantMasterIdCache: PopulateMcpVariantMasterIdCache,
        private val mcpManager: MCPManager) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored and the cast to T is unchecked, so asking this factory for another
         * ViewModel class fails only later, where the caller uses the result as that class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MyBagViewModel(
                updateProductQuantityInBasket,
                deleteProductFromBasket,
                removeCoupon,
                addOrderCoupon,
                getPromotions,
                getAllPromotions,
                getTodaySavings,
                moveProductToDestinationFactory,
                productListApiAdapter,
                analyticsManager,
                userProfile,
                isLoggedInUser,
                getHashedProductId,
                saveLocalBasket,
                getPurchaseWithPurchase,
                getRecommendations,
                addProduct,
                forceUpdateRemoteConfiguration,
                populateMCPVariantMasterIdCache,
                mcpManager
            ) as T
        }
    }
}
