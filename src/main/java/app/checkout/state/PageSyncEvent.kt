package app.checkout.state

import app.events.SearchListenerRegistry

sealed class PageSyncEvent {
    /**
     * Each case hands itself to one SearchListenerRegistry method, so callers need no when over
     * subtypes.
     */
    abstract fun dispatch(eventListener: SearchListenerRegistry)

    data class SyncError(val error: Throwable) : PageSyncEvent() {
        override fun dispatch(eventListener: SearchListenerRegistry) {
            eventListener.addResultListener(this)
        }
    }

    data class SyncSuccessful(val pages: List<Page>) : PageSyncEvent() {
        override fun dispatch(eventListener: SearchListenerRegistry) {
            eventListener.addSuggestionListener(this)
        }
    }

    data class Loading(val showLoader : Boolean) : PageSyncEvent() {
        override fun dispatch(eventListener: SearchListenerRegistry) {
            eventListener.addQueryListener(this)
        }
    }
}
