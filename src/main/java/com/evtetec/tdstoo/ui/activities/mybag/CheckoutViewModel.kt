/*
 * Runs the bag screen's basket load and checkout hand-off as RxJava subscriptions observed on the
 * main thread, reporting through two LiveData streams. events carries the basket load as Loading,
 * Success or Error, and state carries loader toggles, error events, Idle and the ready-to-checkout
 * signal. loadBasket fetches the basket and, when its order total is not valid, runs the shipping
 * validator and fetches again before posting. requestBasketReview loads the checkout basket and
 * then asks for the payment app hand-off; success posts InvokeBasketHandler and tracks the
 * checkout start, while failure maps the response's fault or product errors to checkout events.
 * Every subscription is held in one CompositeSubscription that is released in onCleared.
 */
package com.evtetec.tdstoo.ui.activities.mybag

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evtetec.tdstoo.domain.model.BasketState
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.network.ErrorInfo
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.CheckoutHandOffResponse
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.UserProfile
import com.evtetec.tdstoo.utils.Util
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import checkout2.BasketShippingValidator
import app.checkout2.AddressAssignmentUseCase
import app.checkout2.GetBasketUseCase
import app.checkout2.GetCurrentBasket
import app.checkout2.GetPaymentApp
import app.checkout2.GetVppaHashedProductId
import app.checkout2.LoadCheckoutBasket
import app.checkout.state.BasketHandlerState
import app.checkout.state.CheckoutEvent
import app.checkout.state.DataState
import app.analytics4.TrackingHandle
import app.analytics.events.CheckoutTracker
import app.checkout3.CheckoutAnalyticsData
import app.checkout.analytics2.ShippingPageInfo
import app.tracking.checkout.EditPaymentTracking
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class CheckoutViewModel(
    private val validateBasket: GetPaymentApp,
    private val userProfile: UserProfile,
    private val checkoutAnalyticsManager: CheckoutAnalyticsManager,
    private val getBasketCache: GetCurrentBasket,
    private val getBasket: GetBasketUseCase,
    private val reviewBasketForCheckout: LoadCheckoutBasket,
    private val assignValidShippingMethod: BasketShippingValidator,
    private val getHashedProductId: GetVppaHashedProductId,
    private val applyDefaultAddressToBag: AddressAssignmentUseCase,
) : ViewModel() {

    /**
     * Written only by loadBasket: true only when guests are allowed and the profile is not logged
     * in, e.g. guestAllowed=true with a logged-out user.
     */
    var guestCheckout = false

    fun isGuestCheckout(): Boolean = guestCheckout
    private val subscriptions = CompositeSubscription()
    /**
     * Writes mix setValue and postValue: in handleCheckoutError observers get Idle, then
     * ErrorState at once, and LoaderState(false) only later when the post is dispatched.
     */
    val state = MutableLiveData<BasketHandlerState>()
    /**
     * Written only by the basket-load path and always through postValue.
     */
    val events = MutableLiveData<DataState<out OcapiBasket>>()

    /**
     * Loading is posted before the fetch starts; the fetched basket passes through
     * assignShippingMethod before Success, and a failure ends in Error.
     */
    fun loadBasket(guestAllowed: Boolean = false) {
        guestCheckout = guestAllowed && !userProfile.isLoggedIn
        postLoading()
        val basket = getBasket.fetchBasket().observeOn(AndroidSchedulers.mainThread()).subscribe(
            ::handleLoadBasketResponse,
            ::handleBasketLoadFailure
        )
        subscriptions.add(basket)
    }

    private fun postLoadError(error: Throwable) {
        events.postValue(DataState.Error(error))
    }

    private fun postLoading() {
        events.postValue(DataState.Loading())
    }

    private fun postBasket(basket: OcapiBasket) {
        events.postValue(DataState.Success(basket))
    }

    /**
     * Failures reach both streams: ErrorState and a posted loader-off on state, then Error on
     * events.
     */
    private fun handleBasketLoadFailure(error: Throwable) {
        LogInstrumentation.e("CheckoutFlowViewModel", error.stackTraceToString())
        emitEvent(CheckoutEvent.Failure(error))
        setLoading(false)
        postLoadError(error)
    }

    private fun handleAssignShippingError(error: Throwable) {
        emitEvent(CheckoutEvent.Failure(error))
        setLoading(false)
        postLoadError(error)
    }

    private fun handleLoadBasketResponse(basket: OcapiBasket) {
        assignShippingMethod(basket)
    }

    /**
     * Example: with an invalid orderTotal the given basket is never posted; flatMap discards the
     * validator's result and the re-fetched basket is posted instead. A valid total posts the
     * given basket directly.
     */
    private fun assignShippingMethod(basket: OcapiBasket) {
        if (isOrderTotalInvalid(basket)) {
            val assignMethod = assignValidShippingMethod.validateBasket(basket)
                .flatMap { getBasket.fetchBasket() }
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    ::onAssignShippingMethodSuccess,
                    ::handleAssignShippingError
                )
            subscriptions.add(assignMethod)
        } else {
            postBasket(basket)
        }
    }

    private fun onAssignShippingMethodSuccess(basket: OcapiBasket) {
        postBasket(basket)
    }

    private fun isOrderTotalInvalid(basket: OcapiBasket) = !basket.orderTotal.isValid()

    /**
     * The loader is posted on here, off in handleBasketState and on again in
     * requestCheckoutHandOff; since postValue keeps only the latest pending value, observers may
     * see just the last one.
     */
    fun requestBasketReview() {
        setLoading(true)
        val reviewBasket = reviewBasketForCheckout.loadCheckoutBasket()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::handleBasketState,
                ::emitNetworkError
            )
        subscriptions.add(reviewBasket)
    }

    private fun handleBasketState(basketState: BasketState) {
        setLoading(false)
        requestCheckoutHandOff(basketState)
    }


    /* When ready to proceed to checkout; RE validate the basket, then hand off to check out*/
    private fun requestCheckoutHandOff(basketState: BasketState) {
        setLoading(true)
        val handoff = validateBasket.fetchPaymentApp()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { checkoutHandOffResponse ->
                    handleCheckoutHandOffResponse(
                        checkoutHandOffResponse as CheckoutHandOffResponse,
                        basketState
                    )
                },
                ::handleCheckoutError
            )
        subscriptions.add(handoff)
    }

    private fun handleCheckoutError(exception: Throwable) {
        postCheckoutIdle()
        setLoading(false)
        emitEvent(CheckoutEvent.Failure(exception))
    }

    private fun handleCheckoutHandOffResponse(
        checkoutHandOffResponse: CheckoutHandOffResponse,
        basketState: BasketState,
    ) {
        // Success sets InvokeBasketHandler and then tracks; failure resets to Idle before setting
        // error states. In both branches LoaderState(false) is posted last.
        if (checkoutHandOffResponse.isSuccess) {
            setCheckoutReady(basketState)
            trackCheckoutStarted()
        } else {
            postCheckoutIdle()
            handleResponseErrors(checkoutHandOffResponse)
        }
        setLoading(false)
    }

    private fun setCheckoutReady(basketState: BasketState) {
        state.value = BasketHandlerState.InvokeBasketHandler(basketState)
    }

    private fun postCheckoutIdle() {
        state.value = BasketHandlerState.Idle
    }

    private fun setLoading(isLoading: Boolean) {
        state.postValue(BasketHandlerState.LoaderState(isLoading))
    }

    private fun emitEvent(event: CheckoutEvent) {
        state.value = BasketHandlerState.ErrorState(event)
    }

    /**
     * A fault wins: its errors are scanned for VB_6/VB_11 first, then ServerFault is set.
     * Otherwise only the first product error's message is reported and any others are dropped.
     */
    private fun handleResponseErrors(response: CheckoutHandOffResponse) {
        with(response) {
            if (fault != null) {
                fault?.errors?.let { handleErrorInfos(it) }
                emitEvent(CheckoutEvent.ServerFault(fault))
            } else if (!Util.isArrayNullOrEmpty(productErrors)) {
                if (productErrors?.isNotEmpty() == true) {
                    val error = productErrors!![0]
                    emitEvent(
                        CheckoutEvent.ProductErrorMessage(
                            error.errorMsg
                        )
                    )
                }
            }
        }
    }

    /**
     * One error info may carry several parameter maps; each is normalised and checked on its own,
     * so one response can set several events in a row.
     */
    private fun handleErrorInfos(errorInfos: List<ErrorInfo>) {
        for (errorInfo in errorInfos) {
            for (errorParameters in errorInfo.getErrorParameters()) {
                handleErrorParameters(buildErrorParameters(errorParameters, errorInfo))
            }
        }
    }

    /**
     * Matching is on values, not keys: every entry whose value is VB_6 or VB_11 emits its event
     * with the whole map, so two matching values emit twice.
     */
    private fun handleErrorParameters(errorParameters: Map<String, String>) {
        if (errorParameters.isNotEmpty()) {
            for (errorParameterEntry in errorParameters.entries) {
                when (errorParameterEntry.value) {
                    "VB_6" -> {
                        emitEvent(CheckoutEvent.Vb6Error(errorParameters))
                    }
                    "VB_11" -> {
                        emitEvent(CheckoutEvent.Vb11Error(errorParameters))
                    }
                }
            }
        }
    }

    private fun emitNetworkError(throwable: Throwable) {
        emitEvent(CheckoutEvent.NetworkError(throwable))
        setLoading(false)
    }

    /**
     * Keeps only productId, matched ignoring case and stored under the exact key productId, and
     * errorCode, falling back to the info's errorKey. Example: {PRODUCTID: 12, errorCode: VB_6,
     * other: x} becomes {productId: 12, errorCode: VB_6}.
     */
    private fun buildErrorParameters(
        errorParametersGiven: Map<String, String>,
        errorInfo: ErrorInfo,
    ): Map<String, String> {
        val errorParameters = LinkedHashMap<String, String>()
        for (errorParameter in errorParametersGiven.entries) {
            if (errorParameter.key.equals("productId", true)) {
                errorParameters["productId"] = errorParameter.value
            }
        }
        if (errorParametersGiven.containsKey("errorCode")) {
            errorParameters["errorCode"] = errorParametersGiven["errorCode"] ?: ""
        } else {
            errorParameters["errorCode"] = errorInfo.errorKey
        }
        return errorParameters.toMap()
    }

    /**
     * Each track call reads the cached basket, not the one last posted on events, and returns the
     * analytics manager's handle.
     */
    fun trackBagViewed(): TrackingHandle {
        return checkoutAnalyticsManager.track(
            CheckoutAnalyticsData(
                getBasketCache.getCurrentBasket(),
                userProfile
            )
        )
    }

    fun trackHashedProduct(): TrackingHandle {
        return checkoutAnalyticsManager.track(
            CheckoutTracker(
                getBasketCache.getCurrentBasket(),
                userProfile,
                getHashedProductId
            )
        )
    }

    fun trackBagAction(): TrackingHandle {
        return checkoutAnalyticsManager.track(
            EditPaymentTracking(
                getBasketCache.getCurrentBasket(),
                userProfile
            )
        )
    }

    private fun trackCheckoutStarted(): TrackingHandle {
        return checkoutAnalyticsManager.track(
            ShippingPageInfo(
                getBasketCache.getCurrentBasket(),
                userProfile
            )
        )
    }

    /**
     * Unsubscribing cancels in-flight requests so no callback writes LiveData afterwards; anything
     * added to the composite after this is unsubscribed at once.
     */
    override fun onCleared() {
        subscriptions.unsubscribe()
        super.onCleared()
    }

    /**
     * Builds a CheckoutViewModel whatever modelClass is requested; the unchecked cast holds only
     * when that class is CheckoutViewModel or a supertype.
     */
    class CheckoutViewModelFactory(
        private val validateBasket: GetPaymentApp,
        private val userProfile: UserProfile,
        private val checkoutAnalyticsManager: CheckoutAnalyticsManager,
        private val getBasketCache: GetCurrentBasket,
        private val getBasket: GetBasketUseCase,
        private val reviewBasketForCheckout: LoadCheckoutBasket,
        private val assignValidShippingMethod: BasketShippingValidator,
        private val getHashedProductId: GetVppaHashedProductId,
        private val applyDefaultAddressToBag: AddressAssignmentUseCase,
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return CheckoutViewModel(
                validateBasket,
                userProfile,
                checkoutAnalyticsManager,
                getBasketCache,
                getBasket,
                reviewBasketForCheckout,
                assignValidShippingMethod,
                getHashedProductId,
                applyDefaultAddressToBag,
            ) as T
        }

    }

}
