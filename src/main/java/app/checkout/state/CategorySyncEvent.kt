package app.checkout.state

import app.events.ListingListenerRegistry

sealed class CategorySyncEvent {
    /**
     * Each case passes itself to exactly one registry method; a new case must choose its own,
     * since this is abstract.
     */
    abstract fun dispatch(eventListener: ListingListenerRegistry)

    data class SyncError(val error: Throwable) : CategorySyncEvent() {
        override fun dispatch(eventListener: ListingListenerRegistry) {
            eventListener.addPageListener(this)
        }
    }

    data class SyncSuccessful(val categoryId: String, val pages: List<SyncGroupItem>) : CategorySyncEvent() {
        override fun dispatch(eventListener: ListingListenerRegistry) {
            eventListener.addSortListener(this)
        }
    }

    data class Loading(val showLoader : Boolean) : CategorySyncEvent() {
        override fun dispatch(eventListener: ListingListenerRegistry) {
            eventListener.addFilterListener(this)
        }
    }
}
