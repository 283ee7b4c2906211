package com.evtetec.wdpro.support.widget.video

/**
 * Media playback view contract.
 */
interface VideoMediaStreamPlayable {

    /**
     * The listener to received video events.
     */
    var videoMediaStreamListener: VideoMediaStreamListener?

    /**
     * Retrieves whether this view is playing a video or not.
     * @return true if a video is playing; false otherwise.
     */
    fun isVideoPlaying(): Boolean

    /**
     * Retrieves whether the video is ended or not.
     * @return true if video is ended; false otherwise.
     */
    fun isVideoEnded(): Boolean

    /**
     * Retrieves whether the video is muted or not.
     * @return true if video is muted; false otherwise.
     */
    fun isVideoMuted(): Boolean

    /**
     * Retrieves whether the video is initialized with a stream on not.
     * @return true if a video stream has been initialized; false otherwise.
     */
    fun isVideoInitialized(): Boolean

    /**
     * Asks the view to start streaming the provided video.
     * @param videoUrl path to the to the video to be streamed.
     */
    fun initVideo(videoUrl: String)

    /**
     * Asks the view to start playing a video using the provided [config]
     * @param config [DisneyVideoPlayerConfig]
     */
    fun initVideoWithConfig(config: DisneyVideoPlayerConfig)

    /**
     * Asks the view to start the current loaded video stream.
     */
    fun play()

    /**
     * Sets the provided color as the video background.
     * @param backgroundColor ARGB value (format 0xAARRGGBB).
     */
    fun onVideoBackgroundResource(backgroundColor: Int)

    /**
     * Sets the provided color as the video shutter background.
     * @param backgroundColor ARGB value (format 0xAARRGGBB).
     */
    fun onVideoShutterBackgroundColor(backgroundColor: Int)

    /**
     * Asks the view to pause the current playing video stream.
     */
    fun pause()

    /**
     * Releases all resources consumed by the player.
     */
    fun release()

    /**
     * Asks the view to mute or unmute the video sound.
     * @param muted to mute or not the video sound.
     */
    fun toggleSound(muted: Boolean)

    /**
     * Asks a video seek operation given the provided [time] position in milliseconds.
     */
    fun seek(time: Long)

    /**
     * Asks the view to show or hide its subtitle display.
     */
    fun toggleSubtitleDisplay(show: Boolean)

    /**
     * Cancel pending progress updates.
     */
    fun cancelPendingProgressUpdates()

    /**
     * Register a task for the player to execute in order to update its progress display.
     *
     * @param updateProgressAction to be posted in player's message queue.
     * @param preferredUpdateDelay milliseconds between when the progress should be updated.
     */
    fun updateProgress(updateProgressAction: Runnable, preferredUpdateDelay: Long)

    /**
     * Returns a boolean to indicate if playing content has been loaded with a subtitle track.
     */
    fun hasSubtitle(): Boolean

    /** Returns the duration of the current video being played. */
    fun getVideoDuration(): Long

    /**
     * Asks the view for the current video position in milliseconds.
     */
    fun getCurrentVideoPosition(): Long

    /**
     * Asks the view to calculate the video's current progress withing the range of 0 and 100.
     */
    fun calculateVideoPercentageProgress(): Int = (
        getCurrentVideoPosition()
            .toDouble() * 100 / getVideoDuration()
        ).toInt()
}
