package com.evtetec.wdpro.support.widget.video

/**
 * Listens for media stream events.
 */
interface VideoMediaStreamListener {

    /**
     * Called when the video stream is ready to be played back.
     */
    fun onVideoStateReady()

    /**
     * Called when the video stream buffering is required to start/continue playing.
     */
    fun onVideoStateBuffering()

    /**
     * Called when the video stream has finished playing.
     */
    fun onVideoStateEnded()

    /**
     * Called when the video stream encountered an error.
     */
    fun onPlaybackError()

    /**
     * Called when the loading status of the video stream changes.
     *
     * @param isLoading current loading status.
     */
    fun onLoadingChanged(isLoading: Boolean)

    /**
     * Called when a seek operation has been completed.
     */
    fun onSeekProcessed()

    /**
     * Called when the timeline of the video content has changed ( typically when the video stream has started loading )
     *
     * @param durationInMs duration of the loading video in milliseconds.
     */
    fun onTimelineChanged(durationInMs: Long) {}

    /**
     * Called when the video stream becomes idle.
     */
    fun onVideoStateIdle()

    /**
     * Called when the video player started and it's in READY state and user initiates Play.
     */
    fun onVideoStateStarted() {}
}
