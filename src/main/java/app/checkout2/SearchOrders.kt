/*
 * Forwards an order search request to the order service and returns the service's result
 * unchanged.
 */
package app.checkout2

import app.api.OrderService
import com.evtetec.tdstoo.network.models.checkout.OrderSearchRequest
import javax.inject.Inject

class SearchOrders @Inject constructor(private val purchaseRepository: OrderService) {

    fun searchOrders(orderSearchRequest: OrderSearchRequest) = purchaseRepository.searchOrders(orderSearchRequest)

}
