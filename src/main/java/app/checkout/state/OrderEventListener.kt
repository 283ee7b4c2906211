package app.checkout.state

import app.events.OrderDetailListenerRegistry
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail

/**
 * A state of the wish list screen. Each case hands itself to its own OrderDetailListenerRegistry
 * method, so the screen needs no when over the subtypes.
 */
sealed class OrderEventListener {
    abstract fun dispatchTo(listener: OrderDetailListenerRegistry)

    /** The loader shows while value is true. */
    data class Loading(val value: Boolean = true) : OrderEventListener() {
        override fun dispatchTo(listener: OrderDetailListenerRegistry) = listener.onLoadingChanged(this)
    }

    object Empty : OrderEventListener() {
        override fun dispatchTo(listener: OrderDetailListenerRegistry) = listener.onEmpty(this)
    }

    object ContentShown : OrderEventListener() {
        override fun dispatchTo(listener: OrderDetailListenerRegistry) = listener.onContentShown(this)
    }

    data class Message(val value: String?) : OrderEventListener() {
        override fun dispatchTo(listener: OrderDetailListenerRegistry) = listener.onMessage(this)
    }

    object SyncRequested : OrderEventListener() {
        override fun dispatchTo(listener: OrderDetailListenerRegistry) = listener.onSyncRequested(this)
    }

    data class EditOptions(val productId: String, val editMode: Boolean) : OrderEventListener() {
        override fun dispatchTo(listener: OrderDetailListenerRegistry) = listener.onEditOptionsRequested(this)
    }

    data class AddToBag(val value: IProductDetail) : OrderEventListener() {
        override fun dispatchTo(listener: OrderDetailListenerRegistry) = listener.onAddToBag(this)
    }

    object NoRecommendations : OrderEventListener() {
        override fun dispatchTo(listener: OrderDetailListenerRegistry) = listener.onRecommendationsCleared(this)
    }

    object RecommendationsRefresh : OrderEventListener() {
        override fun dispatchTo(listener: OrderDetailListenerRegistry) = listener.onRecommendationsRefresh(this)
    }

    data class Recommendations(val value: EinsteinRecommendationsResponse) : OrderEventListener() {
        override fun dispatchTo(listener: OrderDetailListenerRegistry) = listener.onRecommendationsLoaded(this)
    }

    object Delivery : OrderEventListener() {
        override fun dispatchTo(listener: OrderDetailListenerRegistry) = listener.onDelivery(this)
    }
}
