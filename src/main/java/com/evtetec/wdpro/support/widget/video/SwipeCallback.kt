package com.evtetec.wdpro.support.widget.video

/**
 * Callback that adds support of video player swipe gesture interaction.
 */
interface SwipeCallback {

    /**
     * To be invoked when the swipe gesture starts.
     */
    fun onSwipeStarted()

    /**
     * To be invoked when the swipe gesture is canceled.
     */
    fun onSwipeCancelled()

    /**
     * To be invoked when the swipe gesture is completed.
     */
    fun onSwipeCompleted()

    /**
     * To determine whether the video is in landscape active mode.
     *
     * @return Boolean representing whether current video orientation is in landscape or not.
     */
    fun onLandscapeActive(): Boolean
}
