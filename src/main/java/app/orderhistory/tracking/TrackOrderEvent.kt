/*
 * Builds an ErrorResponse for tracking an order. The body depends on the TrackOrderType passed in,
 * while error body, headers and content type are forwarded from an OrderHistoryDetailsPage built
 * in init from the remaining three arguments. The type is the only input that makes two events
 * from the same order differ.
 */
package app.orderhistory.tracking

import app.analytics.event.ErrorResponse
import app.checkout2.GetVppaHashedProductId
import app.orderhistory4.OrderHistoryDetailsPage
import app.orders2.OrderSummaryModel
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional

class TrackOrderEvent(private val type: TrackOrderType, getHashedProductId: GetVppaHashedProductId,
                              orderHistoryDetails: OrderSummaryModel, userProfile: UserProfile) : ErrorResponse {
    private val delegate: OrderHistoryDetailsPage
    override fun getErrorBody(): Optional<String> {
        return delegate.errorBody
    }

    override fun getHeaders(): Map<String, Any> {
        return delegate.headers
    }

    override fun getBody(): String {
        // This when lists every TrackOrderType with no else branch, so adding a constant to the
        // enum stops this from compiling until a branch is added. For example, type BUTTON gives
        // "TrackOrderButton".
        return when (type) {
            TrackOrderType.LINK -> "TrackOrderLink"
            TrackOrderType.BUTTON -> "TrackOrderButton"
        }
    }

    override fun getContentType(): Optional<String> {
        return delegate.contentType
    }

    /**
     * Selects between the two body strings returned by getBody.
     */
    enum class TrackOrderType {
        LINK, BUTTON
    }

    init {
        delegate = OrderHistoryDetailsPage(getHashedProductId, orderHistoryDetails, userProfile)
    }
}
