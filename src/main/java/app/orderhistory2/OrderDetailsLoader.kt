/*
 * Loads a single order's details through the retry service and turns each result into an
 * OrderSummaryModel, which also gets the remote configuration.
 */
package app.orderhistory2

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfiguration
import app.orders2.OrderSummaryModel
import orderhistory.OrderHistoryRetryService
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.OrderDetails
import rx.Observable
import javax.inject.Inject

class OrderDetailsLoader @Inject constructor(private val orderHistoryRepository: OrderHistoryRetryService,
                                             private val remoteConfiguration: RemoteConfiguration) {
    fun loadOrderDetails(number: String): Observable<OrderSummaryModel> {
        return orderHistoryRepository.fetchOrderDetail(orderNumber = number)
            .map {
                // The cast assumes each emitted value is an OrderDetails; any other type throws
                // ClassCastException inside map, which reaches subscribers as an error.
                OrderSummaryModel((it as OrderDetails).orderDetail, remoteConfiguration)
            }
    }

}
