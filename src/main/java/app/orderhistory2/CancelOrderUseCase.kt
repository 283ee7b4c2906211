package app.orderhistory2

import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.CancelOrderResponse
import orderhistory.OrderHistoryRetryService
import rx.Observable
import javax.inject.Inject

/**
 * This use case handles the operations necessary for the Order History
 * Details screen to cancel orders.
 *
 * [orderHistoryRepository] - the repository that sends the cancel request.
 *
 */
class CancelOrderUseCase @Inject constructor(private val orderHistoryRepository: OrderHistoryRetryService) {

    /**
     * cancelOrder requests the cancellation and flat maps the result ->
     * returning the response of a cancel order.
     *
     * @param orderNumber - the order number of order that will be cancelled.
     */
    fun cancelOrder(orderNumber: String): Observable<CancelOrderResponse> {
        // orderNumber is forwarded unchecked; flatMap to just() re-emits each response unchanged,
        // so errors and completion pass straight through from the repository.
        return orderHistoryRepository.cancelOrder(orderNumber = orderNumber).flatMap {
            Observable.just(it)
        }
    }

}
