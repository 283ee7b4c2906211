/*
 * Runs one checkout attempt and turns its outcome into a PurchaseOrderState emitted by the
 * returned Observable. When payment is required, the payment type is validated, the basket is
 * fetched again and its order total is compared with the price the user saw. Otherwise the order
 * is submitted directly. The retryEnabled flag, set on each execute call, decides whether an
 * unchanged price leads to Idle or to ProcessPayment, and a price change clears it.
 */
package app.checkout2

import app.checkout.state.PurchaseOrderState
import com.evtetec.tdstoo.domain.model.PurchaseOrderData
import com.evtetec.tdstoo.network.models.checkout.OrderCheckout
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.payment.ValidatePaymentTypeRequest
import com.evtetec.tdstoo.network.models.payment.ValidatePaymentTypeResponse
import com.evtetec.tdstoo.network.models.product.price.Price
import javax.inject.Inject
import rx.Observable

class CheckoutFlowUseCase @Inject constructor(
    private val getBasket: GetBasketUseCase,
    private val submitOrder: SubmitOrderUseCase,
    private val validatePayment: ValidatePaymentType,
) {

    /**
     * Shared state: execute and emitBasketUpdated write it and resolveFallback reads it, so
     * overlapping executions on one instance see each other's value.
     */
    private var retryEnabled: Boolean = false

    fun execute(purchaseOrderData: PurchaseOrderData, retries: Boolean): Observable<*> {
        retryEnabled = retries

        return if (purchaseOrderData.isPaymentRequired) {
            runPaymentFlow(purchaseOrderData.validatePaymentTypeRequest, purchaseOrderData.currentPrice)
        } else {
            submitCheckout(purchaseOrderData.orderCheckout)
        }
    }

    private fun runPaymentFlow(
        request: ValidatePaymentTypeRequest,
        currentPrice: Price,
    ): Observable<*> {
        // A successful validation continues to the basket check; an unsuccessful one is emitted as
        // ValidatePaymentTypeError rather than as a stream error.
        return validatePayment.validatePaymentType(request)
            .flatMap { response -> handleValidation(response as ValidatePaymentTypeResponse, currentPrice) }
            .doOnError { error -> emitError(error) }
    }

    private fun submitCheckout(orderCheckout: OrderCheckout): Observable<*> {
        // This path does no validation and no basket refetch; the basket returned by the
        // submission is wrapped in OrderSubmitted.
        return submitOrder.submitOrder(orderCheckout)
            .flatMap { basket -> emitCheckout(basket) }
    }

    private fun handleValidation(
        response: ValidatePaymentTypeResponse,
        currentPrice: Price,
    ): Observable<*> {
        return if (response.success) {
            validatePaymentFlow(currentPrice, response.retryLimit)
        } else {
            emitValidationFailure(response)
        }
    }

    private fun validatePaymentFlow(currentPrice: Price, retryLimit: Int?): Observable<*> {
        return getBasket.fetchBasket()
            .flatMap { basket -> resolveNextStep(currentPrice, retryLimit, basket) }
    }

    private fun resolveNextStep(
        currentPrice: Price,
        retryLimit: Int?,
        basket: OcapiBasket,
    ): Observable<*> {
        // Any nonzero comparison counts as a price change, whether the total rose or fell. For
        // example, a shown price of 20.00 against a basket total of 18.50 emits PriceChanged with
        // the fetched basket.
        return if (currentPrice.amount().compareTo(basket.orderTotal.amount()) != 0) {
            emitBasketUpdated(basket)
        } else {
            resolveFallback(retryLimit)
        }
    }

    private fun resolveFallback(retryLimit: Int?): Observable<*> {
        // With retries on, an unchanged price yields Idle. With retries off, it yields
        // ProcessPayment carrying the retryLimit from validation, which may be null.
        return if (retryEnabled) {
            Observable.just(PurchaseOrderState.Idle)
        } else {
            Observable.just(PurchaseOrderState.ProcessPayment(retryLimit))
        }
    }

    private fun emitCheckout(basket: OcapiBasket): Observable<*> {
        return Observable.just(PurchaseOrderState.OrderSubmitted(basket))
    }

    private fun emitError(error: Throwable) {
        emitAction(PurchaseOrderState.GlobalErrorEvent(error))
    }

    private fun emitValidationFailure(response: ValidatePaymentTypeResponse): Observable<*> {
        return Observable.just(PurchaseOrderState.ValidatePaymentTypeError(response))
    }

    private fun emitAction(action: PurchaseOrderState.GlobalErrorEvent): Observable<*> {
        return Observable.just(PurchaseOrderState.GlobalErrorEvent(action.error))
    }

    private fun emitBasketUpdated(basket: OcapiBasket): Observable<*> {
        // Clearing the flag affects any resolveFallback that reads it before the next execute call
        // overwrites it.
        retryEnabled = false
        return Observable.just(PurchaseOrderState.PriceChanged(basket))
    }
}
