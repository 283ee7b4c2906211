package app.analytics4

import app.analytics.event.CacheableResponse
import app.analytics.event.ErrorResponse

/**
 * Sends analytics actions and states; each call answers the handle so calls can be chained.
 */
interface TrackingHandle {
    fun track(action: ErrorResponse): TrackingHandle

    fun track(state: CacheableResponse): TrackingHandle
}
