/*
 * Wraps each OrderHistoryApi call in an Rx retry whose predicate decides after every failure
 * whether to resubscribe. OrderHistoryErrorFactory maps the throwable to an ErrorType, and that
 * type's retryCount bounds the attempts. The list, paginated and detail fetches retry any error
 * type up to that bound. Cancelling retries only a NotLoggedInError, and it first asks
 * SyncSessionClient for a registered-user session before the next attempt.
 */
package orderhistory

import com.evtetec.tdstoo.network.ErrorType
import com.evtetec.tdstoo.network.OrderHistoryApi
import com.evtetec.tdstoo.network.OrderHistoryErrorFactory
import com.evtetec.tdstoo.network.clients.SyncSessionClient
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.CancelOrderResponse
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.LegacyOrderHistory
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.OrderDetails
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.OrderHistory
import rx.Observable

class OrderHistoryRetryService(private val orderHistoryApi: OrderHistoryApi,
                               private val syncSessionClient: SyncSessionClient) {

    fun fetchOrders(): Observable<LegacyOrderHistory> {
        return orderHistoryApi.getOrders()
                .retry({ count, e -> shouldRetryOrderList(count, e) })
    }

    fun fetchPaginatedOrders(
            pageNumber: Int,
            pageSize: Int,
            recentDays: Double
    ): Observable<OrderHistory> {
        return orderHistoryApi.getPaginatedOrders(
                pageNumber,
                pageSize,
                recentDays
        ).retry({ count, e -> shouldRetryPaginatedOrders(count, e) })
    }

    fun fetchOrderDetail(orderNumber: String): Observable<OrderDetails> {
        return orderHistoryApi.getOrderDetail(orderNumber)
                .retry { count, e -> shouldRetryOrderDetail(count, e) }
    }

    fun cancelOrder(orderNumber: String): Observable<CancelOrderResponse> {
        return orderHistoryApi.cancelOrder(orderNumber)
                .retry { count, e -> shouldRetryCancelOrder(count, e) }
    }

    private fun shouldRetryOrderList(retryCount: Int, e: Throwable): Boolean {
        return isWithinRetryLimit(retryCount, e)
    }

    private fun shouldRetryPaginatedOrders(retryCount: Int, e: Throwable): Boolean {
        return isWithinRetryLimit(retryCount, e)
    }

    private fun shouldRetryOrderDetail(retryCount: Int, e: Throwable): Boolean {
        return isWithinRetryLimit(retryCount, e)
    }

    private fun shouldRetryCancelOrder(retryCount: Int, e: Throwable): Boolean {
        return shouldRetryAfterSessionRefresh(retryCount, e)
    }

    /**
     * Rx passes an attempt count starting at 1, and the comparison is inclusive: an error type
     * with retryCount 2 resubscribes at counts 1 and 2 and stops at 3. A retryCount of 0 means no
     * retry.
     */
    private fun isWithinRetryLimit(retryCount: Int, e: Throwable): Boolean {
        return retryCount <= OrderHistoryErrorFactory.getErrorType(e).retryCount
    }

    /**
     * This limit is exclusive: with retryCount 2, count 1 retries and count 2 stops, so cancel
     * gets one fewer attempt than the fetches. Any other error type fails at once.
     */
    private fun shouldRetryAfterSessionRefresh(retryCount: Int, e: Throwable): Boolean {
        val errorType = OrderHistoryErrorFactory.getErrorType(e)

        return if (errorType == ErrorType.NotLoggedInError) {
            // The session fetch runs for every NotLoggedInError, including the attempt where the
            // limit is reached and no retry follows.
            syncSessionClient.fetchSFRARegisteredUserSession(true)

            retryCount < errorType.retryCount
        } else {
            false
        }
    }
}
