/*
 * Search page sync outcomes that route themselves to a SearchListenerRegistry: calling dispatch
 * makes each subclass pass itself to its matching callback, so listeners need no when over the
 * type.
 */
package app.checkout.state

import app.events.SearchListenerRegistry
import com.evtetec.tdstoo.network.models.ocapimodels.Homepage

sealed class PageSyncEvent {
    /**
     * Abstract, so a new subclass must choose its callback here.
     */
    abstract fun dispatch(eventListener: SearchListenerRegistry)

    data class PageSyncErrorEvent(val error: Throwable) : PageSyncEvent() {
        override fun dispatch(eventListener: SearchListenerRegistry) {
            eventListener.onPageSyncError(this)
        }
    }

    data class PageSyncSuccessEvent(val pages: List<Homepage>) : PageSyncEvent() {
        override fun dispatch(eventListener: SearchListenerRegistry) {
            eventListener.onPageSyncSuccess(this)
        }
    }

    data class PageLoadingEvent(val showLoader : Boolean) : PageSyncEvent() {
        override fun dispatch(eventListener: SearchListenerRegistry) {
            eventListener.onPageLoading(this)
        }
    }
}
