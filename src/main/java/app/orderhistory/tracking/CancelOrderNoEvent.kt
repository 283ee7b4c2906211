/*
 * Builds an ErrorResponse whose body is the fixed string "CancelOrderNo". Error body, headers and
 * content type come unchanged from an OrderHistoryDetailsPage built at construction from the
 * hashed-product-id source, the order summary and the user profile.
 */
package app.orderhistory.tracking

import app.analytics.event.ErrorResponse
import app.checkout2.GetVppaHashedProductId
import app.orderhistory4.OrderHistoryDetailsPage
import app.orders2.OrderSummaryModel
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class CancelOrderNoEvent(getHashedProductId: GetVppaHashedProductId, orderHistoryDetails: OrderSummaryModel,
                         userProfile: UserProfile) : ErrorResponse {
    /**
     * Set once in init. Each call to a getter goes to this same instance, so the event never
     * rebuilds it.
     */
    private val delegate: OrderHistoryDetailsPage
    override fun getErrorBody(): Optional<String> {
        return delegate.errorBody
    }

    override fun getHeaders(): Map<String, Any> {
        return delegate.headers
    }

    override fun getBody(): String {
        return "CancelOrderNo"
    }

    override fun getContentType(): Optional<String> {
        return delegate.contentType
    }

    init {
        delegate = OrderHistoryDetailsPage(getHashedProductId, orderHistoryDetails, userProfile)
    }
}
