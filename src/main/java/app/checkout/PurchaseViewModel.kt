/*
 * Drives checkout from reviewing the basket to a completed purchase. handleBasketState maps cached
 * basket outcomes onto basketState. purchaseOrder and submitCheckout run use cases whose results
 * land in purchaseOrderState, while searchOrder publishes to orderSearchState. checkoutBasket
 * waits on the login observable before publishing a completed purchase, and completePurchase fills
 * the MCP cache before reporting. Each Rx result is observed on the Android main thread before a
 * LiveData value is set, and every subscription goes into one bag that onCleared clears.
 */
package app.checkout

import rx.android.schedulers.AndroidSchedulers
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checkout.state.DataState
import app.checkout.state.PurchaseOrderState
import app.checkout.state.ReviewOrderState
import app.checkout2.CheckoutFlowUseCase
import app.checkout2.SearchOrders
import app.checkout2.SubmitOrderUseCase
import app.resources.ConnectErrorIgnoringSubscriber
import app.session.LoginResponseHandler
import rx.subscriptions.CompositeSubscription as b_2
import com.evtetec.tdstoo.domain.model.BasketState
import com.evtetec.tdstoo.domain.model.PurchaseOrderData
import com.evtetec.tdstoo.managers.mcp.MCPManager
import com.evtetec.tdstoo.managers.mcp.MCPVariantMasterIdCache
import com.evtetec.tdstoo.network.models.checkout.OrderCheckout
import com.evtetec.tdstoo.network.models.checkout.OrderSearchRequest
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import product.basket.PopulateMcpVariantMasterIdCache
import com.evtetec.wdpro.paymentsui.model.BasicCardDetails

class PurchaseViewModel(
    private val startPurchaseProcess: CheckoutFlowUseCase,
    private val submitOrder: SubmitOrderUseCase,
    private val orderSearch: SearchOrders,
    private val login: LoginResponseHandler,
    private val mcpManager: MCPManager,
    private val populateMCPVariantMasterIdCache: PopulateMcpVariantMasterIdCache,
    private val mcpVariantMasterIdCache: MCPVariantMasterIdCache
) : ViewModel() {
    private val subscriptions = b_2()

    /* Basket of the order being checked out, emitted as completed if the login check fails */
    private lateinit var orderCompleted: OcapiBasket
    private val logTag = "PurchaseViewModel"

    /**
     * Review order state of the basket
     */
    private val basketState = MutableLiveData<ReviewOrderState>(ReviewOrderState.Loading())

    /**
     * State of the purchase order flow
     */
    private val purchaseOrderState = MutableLiveData<PurchaseOrderState>(PurchaseOrderState.Loading())

    /**
     * State of the order search
     */
    private val orderSearchState = MutableLiveData<DataState<OcapiBasket>>()

    /**
     * Processing status
     */
    private val processingState = MutableLiveData(false)

    /**
     *  Whether the order requires payment; passed on when the purchase process starts
     */
    private val paymentRequiredState = MutableLiveData(false)

    private var shippingMethods: List<BasicCardDetails> = emptyList()

    /**
     * Returns the mutable holder, so callers can also set the value directly.
     */
    fun getProcessingState(): MutableLiveData<Boolean> {
        return processingState
    }

    fun getOrderSearchState(): LiveData<DataState<OcapiBasket>> {
        return orderSearchState
    }

    fun getShippingMethods(): List<BasicCardDetails> {
        return shippingMethods
    }

    fun getPaymentRequiredState(): MutableLiveData<Boolean> {
        return paymentRequiredState
    }

    /**
     * Stores the basket and emits it as a completed purchase once the login check finishes,
     * whether or not it succeeds
     */
    fun checkoutBasket(basket: OcapiBasket) {
        // Stored first so that the error path, which receives only a Throwable, can still publish
        // this basket.
        orderCompleted = basket
        postPurchaseLoading()
        // Loading is posted before the login check. Each item the login observable emits publishes
        // PurchaseCompleted for the same basket again.
        subscriptions.add(login.observeLogin()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { postOrderSubmitted(basket) },
                { emitCurrentOrderCompleted(it) }
            ))
    }

    fun purchaseOrder(purchaseOrderData: PurchaseOrderData): MutableLiveData<PurchaseOrderState> {
        // Loading(false) is posted before the use case starts. The same holder is returned so the
        // caller can observe this purchase on it.
        postPurchaseLoading()
        startPurchase(purchaseOrderData)
        return purchaseOrderState
    }

    override fun onCleared() {
        subscriptions.clear()
        super.onCleared()
    }

    fun getBasketState(): LiveData<ReviewOrderState> {
        return basketState
    }

    fun searchOrder(orderSearchRequest: OrderSearchRequest) {
        postOrderSearchLoading()

        // Loading is published first, then Success with the basket or Error.
        subscriptions.add(orderSearch.searchOrders(orderSearchRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleOrderSearchSuccess(it as OcapiBasket) },
                { postOrderSearchError(it) }
            ))
    }

    fun handleBasketState(basketCacheState: BasketState) {
        // Only these three BasketState cases update basketState. Any other case leaves the
        // previous value, which starts as ReviewOrderState.Loading.
        when (basketCacheState) {
            is BasketState.Success -> postBasketSuccessState(
                basketCacheState.basket,
                basketCacheState.paymentRequired
            )
            is BasketState.ErrorProductShippingRestriction ->
                postProductShippingRestriction(
                    basketCacheState.basket,
                    basketCacheState.paymentRequired
                )
            is BasketState.ErrorInternationalShippingRestriction ->
                postInternationalShippingRestriction(
                    basketCacheState.basket,
                    basketCacheState.paymentRequired
                )
            else -> {}
        }
    }

    private fun handleOrderSearchSuccess(ocapiBasket: OcapiBasket) {
        orderSearchState.value = DataState.Success(ocapiBasket)
    }


    private fun notifyOrderSubmittedDataState(ocapiBasket: OcapiBasket) {
        purchaseOrderState.value = PurchaseOrderState.OrderSubmitted(ocapiBasket)
    }

    private fun postOrderSubmitted(ocapiBasket: OcapiBasket) {
        purchaseOrderState.value = PurchaseOrderState.PurchaseCompleted(ocapiBasket)
    }

    private fun postOrderSearchError(throwable: Throwable) {
        orderSearchState.value = DataState.Error(throwable)
    }

    private fun postOrderSearchLoading() {
        orderSearchState.value = DataState.Loading()
    }

    private fun postPurchaseLoading() {
        purchaseOrderState.value = PurchaseOrderState.Loading(false)
    }

    private fun postInternationalShippingRestriction(
        basket: OcapiBasket,
        paymentRequired: Boolean
    ) {
        basketState.value = ReviewOrderState.ErrorInternationalShippingRestriction(
            basket,
            paymentRequired
        )
    }

    private fun postProductShippingRestriction(basket: OcapiBasket, paymentRequired: Boolean) {
        basketState.value = ReviewOrderState.ErrorProductShippingRestriction(
            basket,
            paymentRequired
        )
    }

    private fun postBasketSuccessState(ocapiBasket: OcapiBasket, paymentRequired: Boolean) {
        basketState.value = ReviewOrderState.ReviewOrderData(
            ocapiBasket,
            paymentRequired
        )
    }

    private fun postBasketError(throwable: Throwable) {
        basketState.value = ReviewOrderState.GlobalErrorEvent(throwable)
        // Logging is skipped when the throwable has no message, but the state is set either way.
        throwable.message?.let { LogInstrumentation.e(logTag, it) }
    }

    private fun postPurchaseError(throwable: Throwable) {
        purchaseOrderState.value = PurchaseOrderState.SubmitOrderErrorEvent(throwable)
        throwable.message?.let { LogInstrumentation.e(logTag, it) }
    }

    private fun startPurchase(purchaseOrderData: PurchaseOrderData) {
        // The payment flag is read when the call starts, so a later setPaymentRequired does not
        // change a purchase already running. A null value counts as false.
        subscriptions.add(startPurchaseProcess.execute(purchaseOrderData, paymentRequiredState.value ?: false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handlePurchaseOrderStatesProcess(it as PurchaseOrderState) },
                { postBasketError(it) }
            ))
    }

    private fun handlePurchaseOrderStatesProcess(state: PurchaseOrderState) {
        purchaseOrderState.value = state
    }

    /**
     * Emits the stored basket as a completed purchase
     */
    private fun emitCurrentOrderCompleted(throwable: Throwable) {
        purchaseOrderState.value = PurchaseOrderState.PurchaseCompleted(orderCompleted)
    }

    fun submitCheckout(orderCheckout: OrderCheckout) {
        postPurchaseLoading()

        // Success publishes OrderSubmitted, not PurchaseCompleted. Errors become
        // SubmitOrderErrorEvent and are logged when they have a message.
        subscriptions.add(submitOrder.submitOrder(orderCheckout)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { notifyOrderSubmittedDataState(it) },
                { postPurchaseError(it) }
            ))
    }

    /**
     * Populates the MCP variant master id cache for the basket items, then reports the purchase to MCP
     */
    fun completePurchase(basket: OcapiBasket, activity: Activity) {
        val basketItems = basket.basketItems
        // basketItems must be non-null, or the !! throws before anything is subscribed.
        subscriptions.add(
            populateMCPVariantMasterIdCache.populate(basketItems!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ConnectErrorIgnoringSubscriber<Any?>() {
                    override fun onCompleted() {
                        /**
                         * the cache is populated, so the purchase can be reported
                         */
                        mcpManager
                            .purchase(
                                activity,
                                basket.sfccOrderNumber,
                                basketItems,
                                basket.productTotal.amount().toDouble()
                            )

                        // The report and the clear both run only from onCompleted. If populate
                        // ends in an error, neither happens.
                        mcpVariantMasterIdCache.clear()
                    }

                })
        )
    }

    fun setProcessingState(status: Boolean) {
        processingState.value = status
    }

    fun setShippingMethods(methods: List<BasicCardDetails>) {
        shippingMethods = methods
    }

    fun setPaymentRequired(paymentRequired: Boolean) {
        paymentRequiredState.value = paymentRequired
    }

    class PurchaseViewModelFactory(
        private val startPurchaseProcess: CheckoutFlowUseCase,
        private val submitOrder: SubmitOrderUseCase,
        private val orderSearch: SearchOrders,
        private val login: LoginResponseHandler,
        private val mcpManager: MCPManager,
        private val populateMCPVariantMasterIdCache: PopulateMcpVariantMasterIdCache,
        private val mcpVariantMasterIdCache: MCPVariantMasterIdCache
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not checked. A new PurchaseViewModel is returned for any request and cast
         * to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PurchaseViewModel(
                startPurchaseProcess,
                submitOrder,
                orderSearch,
                login,
                mcpManager,
                populateMCPVariantMasterIdCache,
                mcpVariantMasterIdCache
            ) as T
        }
    }
}
