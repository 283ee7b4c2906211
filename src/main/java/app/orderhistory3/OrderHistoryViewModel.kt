/*
 * Drives an order history screen: it loads legacy order lists, single order details and product
 * details, and cancels orders through Rx use cases, and writes each outcome into StateFlow or
 * LiveData holders wrapped in DataState. Every Rx subscription goes into one CompositeSubscription
 * that onCleared clears. Failures from list loading, details, cancelling and the paging source all
 * pass through handleErrorOrderHistory into cancelLoadingState. A Paging 3 Pager builds its
 * sources from the lateinit click listener, so setOnOrderClickedListener must run before
 * pagingDataFlow is collected. The analytics methods build events from the current
 * productDetailState value, and most of them do nothing while it is null.
 */
package app.orderhistory3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import app.analytics.events.OpenProductEvent
import rx.subscriptions.CompositeSubscription as b_2
import app.checkout2.GetBasketItemCount
import app.checkout2.GetVppaHashedProductId
import app.orderhistory4.OrderHistoryDetailsPage
import app.orderhistory4.OrderHistoryEmptyPage
import app.orderhistory4.OrderHistoryErrorPage
import app.orderhistory4.OrderHistoryPage
import orderhistory2.OrderHistoryPagingSource
import app.orderhistory2.CancelOrderUseCase
import app.orderhistory2.LegacyOrderLoader
import app.orderhistory2.OrderDetailsLoader
import app.orderhistory2.OrderHistoryLoader
import app.orderhistory.tracking.CancelOrderButtonEvent
import app.orderhistory.tracking.CancelOrderNoEvent
import app.orderhistory.tracking.CancelOrderYesEvent
import app.orderhistory.tracking.GuestServicesButtonEvent
import app.orderhistory.tracking.OrderDetailsEvent
import app.orderhistory.tracking.OrderHistoryLoadMoreEvent
import app.orderhistory.tracking.OrderHistoryNoMoreEvent
import app.orderhistory.tracking.ReturnOrderButtonEvent
import app.orderhistory.tracking.TrackOrderEvent
import app.pritazo.GetProductDetail
import app.pritazo.ProductEligibilityChecker
import app.queue.BasketCountEvent
import app.queue.EventBus
import app.belvaren.Schedulers as RxSchedulers
import app.checkout.state.DataState

import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import app.orders.model.OrderHistoryItemData
import app.orders2.OrderSummaryModel
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.LegacyOrder
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.Order
import paging.PagingState
import com.evtetec.tdstoo.network.ErrorType
import com.evtetec.tdstoo.network.OrderHistoryErrorFactory
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.CancelOrderResponse
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.utils.ProductDetailNetworkParams
import com.evtetec.tdstoo.ui.models.UserProfile
import com.evtetec.tdstoo.utils.Stack
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OrderHistoryViewModel(
    private val getOrders: LegacyOrderLoader,
    private val getPaginatedOrders: OrderHistoryLoader,
    private val getOrderDetailsBy: OrderDetailsLoader,
    private val cancelOrder: CancelOrderUseCase,
    val getBasketItemsCount: GetBasketItemCount,
    private val checkoutAnalyticsManager: CheckoutAnalyticsManager,
    private val userProfile: UserProfile,
    private val getHashedProductId: GetVppaHashedProductId,
    private val getProductDetail: GetProductDetail,
    private val isModZazzleProduct: ProductEligibilityChecker
) : ViewModel() {

    var selectedDate: Date? = null

    /**
     * Read each time the Pager creates a paging source; if it has not been assigned through
     * setOnOrderClickedListener by then, Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var onOrderClicked: (Order) -> Unit

    val orderStack = Stack<Any>()

    val orderEvents = MutableLiveData<Any>()

    /**
     * Stays null until a caller writes it through productDetailFlow; the order-specific tracking
     * methods read its current value.
     */
    private val productDetailState = MutableStateFlow<OrderSummaryModel?>(null)

    /**
     * Filled by requestProduct: Loading first, then Success with the product or Error with the
     * throwable.
     */
    val productResultState = MutableLiveData<DataState<OcApiProductDetail>>()

    /**
     * Holds every subscription from the load, cancel, product and bus methods, so clearing it
     * unsubscribes them all.
     */
    private val disposables = b_2()

    /**
     * Starts at Loading; in this class it is only set again, back to Loading, by a
     * BasketCountEvent from the bus.
     */
    private val ordersState = MutableStateFlow<DataState<Int>>(DataState.Loading())

    /**
     * Set to Loading before each loadOrderHistory call and to Success when the list arrives; a
     * failure goes to cancelLoadingState and leaves this at Loading.
     */
    private val ordersLoadingState = MutableStateFlow<DataState<List<LegacyOrder>>>(DataState.Loading())

    private val orderDetailsLoadingState = MutableStateFlow<DataState<OrderSummaryModel>>(DataState.Loading())

    /**
     * Null until the first cancelOrder call, which sets Loading and then Success with the
     * response.
     */
    val cancelOrderState = MutableStateFlow<DataState<CancelOrderResponse>?>(null)

    /**
     * Receives the ErrorType of every failure path. Because StateFlow skips values equal to its
     * current one, two failures that map to the same ErrorType in a row reach collectors only
     * once.
     */
    private val cancelLoadingState = MutableStateFlow<ErrorType?>(null)

    /**
     * PagingConfig reads this once while the ViewModel is built, so the config always uses 20. The
     * source factory reads it each time it creates a source, so a size passed to
     * setOnOrderClickedListener reaches new sources only.
     */
    private var pageSize = 20

    /**
     * Handed to every paging source and exposed as pagingLiveData.
     */
    private val pagingState = MutableLiveData<PagingState>()

    /**
     * cachedIn keeps the loaded pages in viewModelScope and replays them to new collectors until
     * the ViewModel is cleared. Each refresh calls the factory again, which reads the current
     * onOrderClicked and pageSize.
     */
    private val pagingData: Flow<PagingData<OrderHistoryItemData>> =
        Pager(
            config = PagingConfig(pageSize = pageSize),
            pagingSourceFactory = {
                OrderHistoryPagingSource(
                    getPaginatedOrders,
                    pageSize,
                    onOrderClicked,
                    pagingState,
                    ::handleErrorOrderHistory
                )
            }
        ).flow.cachedIn(viewModelScope)

    val orderDetailsLoadingFlow: StateFlow<DataState<OrderSummaryModel>>
        get() = orderDetailsLoadingState

    /**
     * Typed as MutableStateFlow, so screens can set the product summary that the tracking methods
     * use.
     */
    val productDetailFlow: MutableStateFlow<OrderSummaryModel?>
        get() = productDetailState

    val cancelLoadingFlow: StateFlow<ErrorType?>
        get() = cancelLoadingState

    val ordersLoadingFlow: StateFlow<DataState<List<LegacyOrder>>>
        get() = ordersLoadingState

    val pagingDataFlow: Flow<PagingData<OrderHistoryItemData>>
        get() = pagingData

    /**
     * Exposed as MutableLiveData, so callers, like the paging source, can write to it.
     */
    val pagingLiveData: MutableLiveData<PagingState>
        get() = pagingState

    val ordersStateFlow: StateFlow<DataState<Int>>
        get() = ordersState

    /**
     * Shared error handler: the paging source gets it as a function reference, and the detail,
     * history and cancel subscriptions call it. The mapped type always lands in
     * cancelLoadingState, whichever request failed.
     */
    private fun handleErrorOrderHistory(throwable: Throwable) {
        val errorType = OrderHistoryErrorFactory.getErrorType(throwable)
        emitErrorType(errorType)
    }

    /**
     * emit is a suspend function, so each Rx success callback launches in viewModelScope to write
     * to its flow.
     */
    private fun handleOrderCancel(response: CancelOrderResponse) {
        viewModelScope.launch {
            cancelOrderState.emit(DataState.Success(response))
        }
    }

    private fun handleOrderDetailSuccess(orderDetails: OrderSummaryModel) {
        viewModelScope.launch {
            orderDetailsLoadingState.emit(DataState.Success(orderDetails))
        }
    }

    /**
     * A null response is stored as Success with an empty list, so collectors never see a null
     * list.
     */
    private fun handleOrderHistory(orders: List<LegacyOrder>?) {
        viewModelScope.launch {
            ordersLoadingState.emit(DataState.Success(orders ?: emptyList()))
        }
    }

    // A basket event on the bus puts the orders state back to loading
    private fun handleRxBusEvent(event: Any?) {
        // Every other event type on the bus is ignored.
        if (event is BasketCountEvent) {
            viewModelScope.launch {
                ordersState.emit(DataState.Loading())
            }
        }
    }

    private fun logRxBusError(error: Throwable) {
        LogInstrumentation.e("OrderViewModel", "RxBus observable exception - $error")
    }

    /**
     * Built again on every read, so each product request uses freshly computed service parameters.
     */
    private val productDetailsServiceParams: String
        get() = ProductDetailNetworkParams.getServiceCallParams()

    /**
     * Sets Loading before a new cancel request, so a Success left over from an earlier cancel is
     * not shown for the new order.
     */
    private fun resetCancelState() {
        viewModelScope.launch {
            cancelOrderState.emit(DataState.Loading())
        }
    }

    /**
     * These three helpers use setValue, so LiveData requires them to run on the main thread.
     */
    private fun postError(error: Throwable) {
        productResultState.value = DataState.Error(error)
    }

    private fun postLoading() {
        productResultState.value = DataState.Loading()
    }

    private fun notifyGetProductSuccess(productDetail: OcApiProductDetail) {
        productResultState.value = DataState.Success(productDetail)
    }

    /**
     * Resets orderDetailsLoadingState, not a cancel state, to Loading; loadOrderDetails calls it
     * before each request.
     */
    private fun emitCancelLoading() {
        viewModelScope.launch {
            orderDetailsLoadingState.emit(DataState.Loading())
        }
    }

    private fun emitErrorType(errorType: ErrorType) {
        viewModelScope.launch {
            cancelLoadingState.emit(errorType)
        }
    }

    /**
     * Resets ordersLoadingState to Loading; loadOrderHistory calls it before each request.
     */
    private fun emitDetailLoading() {
        viewModelScope.launch {
            ordersLoadingState.emit(DataState.Loading())
        }
    }

    /**
     * Sets the details flow to Loading, fetches the order by number on RxSchedulers' threads, and
     * sends Success to orderDetailsLoadingState or the error to cancelLoadingState.
     */
    fun loadOrderDetails(number: String) {
        emitCancelLoading()

        val subscription = getOrderDetailsBy.loadOrderDetails(number)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(::handleOrderDetailSuccess) { handleErrorOrderHistory(it) }

        disposables.add(subscription)
    }

    fun loadOrderHistory() {
        emitDetailLoading()

        val subscription = getOrders.loadLegacyOrders()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(::handleOrderHistory) { handleErrorOrderHistory(it) }

        disposables.add(subscription)
    }

    /**
     * Each call adds one more bus subscription, so calling it twice delivers each BasketCountEvent
     * twice. It subscribes on io, observes on the main thread, and sends stream errors to the log.
     */
    fun subscribeToRxBus() {
        disposables.add(
            EventBus.getInstance().toObservable()
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe({ handleRxBusEvent(it) }, { logRxBusError(it) })
        )
    }

    /**
     * Returns the checker's isExcluded result for the product's id, product class and
     * customization URL.
     */
    fun isModZazzleProduct(productDetail: OcApiProductDetail): Boolean =
        isModZazzleProduct.isExcluded(
            productDetail.getId(),
            productDetail.cProductClass,
            productDetail.customizationUrl
        )

    /**
     * A null size keeps the current pageSize. As with the listener, a new value reaches only
     * paging sources created after this call.
     */
    fun setOnOrderClickedListener(size: Int?, onOrderClicked: (Order) -> Unit) {
        size?.let { pageSize = it }
        this.onOrderClicked = onOrderClicked
    }

    /**
     * Like the other order-specific tracking methods, this sends nothing while productDetailState
     * is null.
     */
    fun trackOrderView() {
        productDetailState.value?.let {
            checkoutAnalyticsManager.track(CancelOrderButtonEvent(getHashedProductId, it, userProfile))
        }
    }

    fun trackOrderReturn() {
        productDetailState.value?.let {
            checkoutAnalyticsManager.track(CancelOrderNoEvent(getHashedProductId, it, userProfile))
        }
    }

    fun trackOrderAction() {
        productDetailState.value?.let {
            checkoutAnalyticsManager.track(CancelOrderYesEvent(getHashedProductId, it, userProfile))
        }
    }

    fun trackOrderSearch() {
        checkoutAnalyticsManager.track(OrderHistoryEmptyPage(userProfile))
    }

    fun trackOrderFilter() {
        checkoutAnalyticsManager.track(OrderHistoryErrorPage(userProfile))
    }

    fun trackOrderShare() {
        productDetailState.value?.let {
            checkoutAnalyticsManager.track(GuestServicesButtonEvent(getHashedProductId, it, userProfile))
        }
    }

    /**
     * true sends OrderHistoryNoMoreEvent and false sends OrderHistoryLoadMoreEvent.
     */
    fun trackToggle(update: Boolean) {
        checkoutAnalyticsManager.track(if (update) OrderHistoryNoMoreEvent(userProfile) else OrderHistoryLoadMoreEvent(userProfile))
    }

    fun trackProductAction(type: TrackOrderEvent.TrackOrderType) {
        productDetailState.value?.let {
            checkoutAnalyticsManager.track(TrackOrderEvent(type, getHashedProductId, it, userProfile))
        }
    }

    /**
     * Clearing ends every in-flight Rx request and the bus subscription, so their callbacks no
     * longer fire.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun trackOrderHelp() {
        checkoutAnalyticsManager.track(OrderDetailsEvent(userProfile))
    }

    fun trackOrderDetail() {
        productDetailState.value?.let {
            checkoutAnalyticsManager.track(OrderHistoryDetailsPage(getHashedProductId, it, userProfile))
        }
    }

    /**
     * With the defaults, it tracks the history page with no orders and foundOrder false.
     */
    fun trackOrders(
        orders: List<LegacyOrder> = emptyList(),
        foundOrder: Boolean = false,
    ) = checkoutAnalyticsManager.track(OrderHistoryPage(orders, userProfile, foundOrder))

    /**
     * Sets Loading first, then Success with the product detail or Error with the throwable, all in
     * productResultState.
     */
    fun requestProduct(productId: String) {
        postLoading()
        val subscription = getProductDetail.fetch(productId, productDetailsServiceParams)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(::notifyGetProductSuccess) { postError(it) }

        disposables.add(subscription)
    }

    fun trackSummary() = checkoutAnalyticsManager.track(
        OpenProductEvent(userProfile)
    )

    fun trackHistory() {
        productDetailState.value?.let {
            checkoutAnalyticsManager.track(ReturnOrderButtonEvent(getHashedProductId, it, userProfile))
        }
    }

    /**
     * Resets cancelOrderState to Loading, then posts Success with the response; a failure goes to
     * cancelLoadingState and leaves cancelOrderState at Loading.
     */
    fun cancelOrder(orderNumber: String) {
        resetCancelState()

        val subscription = cancelOrder.cancelOrder(orderNumber)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(::handleOrderCancel) { handleErrorOrderHistory(it) }

        disposables.add(subscription)
    }

    /**
     * Passes the same ten dependencies on to the ViewModel constructor, in the same order.
     */
    class OrderHistoryViewModelFactory(
        private val getOrders: LegacyOrderLoader,
        private val getPaginatedOrders: OrderHistoryLoader,
        private val getOrderDetailsBy: OrderDetailsLoader,
        private val cancelOrder: CancelOrderUseCase,
        private val getBasketItemsCount: GetBasketItemCount,
        private val checkoutAnalyticsManager: CheckoutAnalyticsManager,
        private val userProfile: UserProfile,
        private val getHashedProductId: GetVppaHashedProductId,
        private val getProductDetail: GetProductDetail,
        private val isModZazzleProduct: ProductEligibilityChecker
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Ignores modelClass and always builds an OrderHistoryViewModel, cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            return OrderHistoryViewModel(
                getOrders,
                getPaginatedOrders,
                getOrderDetailsBy,
                cancelOrder,
                getBasketItemsCount,
                checkoutAnalyticsManager,
                userProfile,
                getHashedProductId,
                getProductDetail,
                isModZazzleProduct
            ) as T
        }
    }
}
