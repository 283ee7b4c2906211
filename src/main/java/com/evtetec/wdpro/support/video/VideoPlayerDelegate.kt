package com.evtetec.wdpro.support.video

import android.content.Intent

/**
 * Collection of functions to customize the video player
 */
interface VideoPlayerDelegate {

    /**
     * Both cue alert members have no default body, so every delegate must implement them.
     */
    fun isCueAlertEnabled(): Boolean

    fun enableCueAlert(isEnabled: Boolean)

    /**
     * Additional/custom analytics action call
     * @param trackAction analytics call
     * @param analyticsContext supplementary data to be sent on the analytics call
     */
    fun trackAction(trackAction: String, analyticsContext: Map<String, String>) {}

    /**
     * Additional/custom analytics state call
     * @param trackState screen name
     * @param simpleName name sent along with the STEM tracking
     * @param analyticsContext supplementary data to be sent on the analytics call
     */
    fun trackStateWithSTEM(trackState: String, simpleName: String, analyticsContext: Map<String, String>) {}

    /**
     * Extracts video content from the intent, if needed; none by default
     */
    fun extractVideoContent(intent: Intent): VideoContentData? = null

    /**
     * Hooks for starting and stopping the video download; no-op by default
     */
    fun startDownloadingVideo() {}

    fun stopDownloadingVideo() {}

    companion object {
        /**
         * Key for the rotation cue alert setting; renaming it stops matching any value already
         * stored under the old key.
         */
        const val PREF_VIDEO_ROTATION_CUE_ALERT_ENABLED_KEY = "PREF_VIDEO_ROTATION_CUE_ALERT_ENABLED_KEY"
    }
}
