/*
 * Sends error actions and cacheable states to a Tracker, first setting the tracker's content type
 * and site section from that same response. The last valid state is kept so that
 * replayTrackStateIfNecessary can send it again later.
 */
package com.evtetec.tdstoo.managers

import app.analytics.event.CacheableResponse
import app.analytics.event.ErrorResponse
import app.analytics.event.ServiceResponse
import app.analytics4.TrackingHandle
import app.analytics4.Tracker

class CheckoutAnalyticsManager(
    private val analyticsManager: Tracker,
) : TrackingHandle {

    /**
     * Holds the most recent valid state passed to track(state), or null if there is none yet or
     * the latest one was invalid.
     */
    private var replayTrackState: CacheableResponse? = null

    override fun track(action: ErrorResponse): TrackingHandle {
        // The context values are set before trackAction, so they are already in place when the
        // action is sent.
        setTrackHistory(action)

        analyticsManager.trackAction(action.getBody(), action.getHeaders())

        return this
    }

    override fun track(state: CacheableResponse): TrackingHandle {
        updateReplayState(state)
        setTrackHistory(state)

        analyticsManager.trackState(state.getBody(), state.getHeaders())

        return this
    }

    private fun setTrackHistory(trackOption: ServiceResponse) {
        analyticsManager.setContentType(trackOption.getContentType())
        // The site section is taken from the response's error body, not from a separate field.
        analyticsManager.setSiteSection(trackOption.getErrorBody())
    }

    fun getLastProcessedTrackState() = replayTrackState

    /**
     * Replay analytics event
     */
    fun replayTrackStateIfNecessary() {
        replayTrackState?.let {
            // Going through track() runs updateReplayState again, so a still-valid state stays
            // stored and can be replayed more than once.
            track(it)
        }
    }

    /**
     * Replays only valid Track States
     *
     * @param state TrackState
     */
    fun updateReplayState(state: CacheableResponse) {
        // An invalid state clears the stored one, so a later replay does nothing instead of
        // resending an older state.
        replayTrackState = if (!state.isValid()) null else state
    }
}
