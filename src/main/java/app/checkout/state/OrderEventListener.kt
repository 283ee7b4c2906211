package app.checkout.state

import app.events.OrderDetailListenerRegistry
import com.evtetec.tdstoo.network.einstein.responses.EinsteinRecommendationsResponse
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import com.evtetec.tdstoo.network.models.sfl.ProductListItem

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

    // The wish list view model's outcomes, each handed to the screen method that shows it.

    /** A product was added to the wish list: the saved list updates the rows, the loader stops. */
    data class ItemAdded(val value: ProductListItem) : OrderEventListener() {
        override fun dispatchTo(listener: OrderDetailListenerRegistry) = listener.onDelivery(Delivery)
    }

    data class ItemDeleted(val value: ProductListItem) : OrderEventListener() {
        override fun dispatchTo(listener: OrderDetailListenerRegistry) = listener.onDelivery(Delivery)
    }

    data class Updated(val value: ProductListItem) : OrderEventListener() {
        override fun dispatchTo(listener: OrderDetailListenerRegistry) = listener.onDelivery(Delivery)
    }

    /** A product change failed: its message is shown. */
    data class Error(val error: Throwable) : OrderEventListener() {
        override fun dispatchTo(listener: OrderDetailListenerRegistry) = listener.onMessage(Message(error.message))
    }

    data class ItemRecommendations(val value: EinsteinRecommendationsResponse) : OrderEventListener() {
        override fun dispatchTo(listener: OrderDetailListenerRegistry) =
            listener.onRecommendationsLoaded(Recommendations(value))
    }

    /** The wish list synced: the list shows and its recommendations load. */
    object SyncSuccess : OrderEventListener() {
        override fun dispatchTo(listener: OrderDetailListenerRegistry) =
            listener.onRecommendationsRefresh(RecommendationsRefresh)
    }

    /** The wish list could not sync: the screen shows its error view. */
    data class SyncError(val error: Throwable) : OrderEventListener() {
        override fun dispatchTo(listener: OrderDetailListenerRegistry) = listener.onContentShown(ContentShown)
    }

    data class RecommenderError(val error: Throwable) : OrderEventListener() {
        override fun dispatchTo(listener: OrderDetailListenerRegistry) =
            listener.onRecommendationsCleared(NoRecommendations)
    }
}
