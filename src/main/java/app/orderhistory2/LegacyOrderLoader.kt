/*
 * Fetches orders through the retry service and maps each emitted response to its orders list.
 */
package app.orderhistory2

import orderhistory.OrderHistoryRetryService
import rx.Observable
import javax.inject.Inject

class LegacyOrderLoader @Inject constructor(private val orderHistoryRepository: OrderHistoryRetryService) {

    fun loadLegacyOrders() = orderHistoryRepository.fetchOrders().flatMap {
        Observable.just(it.orders)
    }
}
