/*
 * Category sync outcomes that route themselves to a ListingListenerRegistry: the receiver calls
 * dispatch and each subclass passes itself to its own matching callback, so no when over the type
 * is needed.
 */
package app.checkout.state

import app.events.ListingListenerRegistry
import com.evtetec.tdstoo.network.models.ocapimodels.Homepage

sealed class CategorySyncEvent {
    /**
     * Abstract, so any new subclass must pick its callback here.
     */
    abstract fun dispatch(eventListener: ListingListenerRegistry)

    data class SyncErrorEvent(val error: Throwable) : CategorySyncEvent() {
        override fun dispatch(eventListener: ListingListenerRegistry) {
            eventListener.onCategorySyncError(this)
        }
    }

    data class SyncSuccessEvent(val categoryId: String, val pages: List<Homepage>) : CategorySyncEvent() {
        override fun dispatch(eventListener: ListingListenerRegistry) {
            eventListener.onSyncSuccess(this)
        }
    }

    data class LoadingEvent(val showLoader : Boolean) : CategorySyncEvent() {
        override fun dispatch(eventListener: ListingListenerRegistry) {
            eventListener.onCategoryLoading(this)
        }
    }
}
