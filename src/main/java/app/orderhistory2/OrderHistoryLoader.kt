package app.orderhistory2

import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.OrderResponse
import orderhistory.OrderHistoryRetryService
import rx.Observable
import app.belvaren.Schedulers as SchedulerProvider
import javax.inject.Inject

/**
 * This use case handles the operations necessary for the Order History
 * screen to be able to query orders.
 *
 * [orderHistoryRepository] - the repository that fetches the paginated orders.
 *
 */
class OrderHistoryLoader @Inject constructor(private val orderHistoryRepository: OrderHistoryRetryService) {

    /**
     * getOrderHistory will Subscribe to and Observe on the scheduler and call from mapping using an observable flat map ->
     * returning orders + pagination object.
     *
     * @param page - page number for pagination
     * @param pageSize - page size for pagination integer.
     */
    fun getOrderHistory(page: Int, pageSize: Int): OrderResponse {
        // page and pageSize are forwarded unchecked.
        val orderObservable = orderHistoryRepository.fetchPaginatedOrders(page, pageSize, 2.0)
            .subscribeOn(SchedulerProvider.scheduler())
            .observeOn(SchedulerProvider.scheduler())
            .flatMap {
                // Keeps only orders and paginationObject, rebuilding a fresh OrderResponse per
                // emission.
                Observable.just(OrderResponse(it.orders, it.paginationObject))
            }

        // The method returns a plain OrderResponse, so the stream is resolved here via toBlocking
        // rather than handed to the caller.
        return orderObservable.toBlocking().first()
    }
}
