package com.evtetec.wdpro.support.widget.video

/**
 * Holder for the Disney Video Player configuration
 * @property videoUrl url of the video to be played
 * @property muted whether or not to start the video muted
 * @property keepContentOnPlayerReset Whether the frame used to show the last video frame during the
 * loading of a new media, and the surface will not be cleared. Defaults to false which will render
 * the surface completely transparent by clearing it as soon as a new media load begins.
 */
@Suppress("UNUSED_PARAMETER")
class DisneyVideoPlayerConfig private constructor(
    val videoUrl: String,
    val muted: Boolean? = null,
    val repeatMode: RepeatMode? = null,
    val resizeMode: Int,
    val keepContentOnPlayerReset: Boolean? = null
) {
    /**
     * videoUrl is required up front. Options left unset stay null so a consumer can tell "not set"
     * from an explicit false; resizeMode alone defaults to 0.
     */
    class Builder(private var videoUrl: String) {
        private var muted: Boolean? = null
        private var repeatMode: RepeatMode? = null
        /**
         * Same value the resizeMode() setter falls back to for out-of-range input.
         */
        private var resizeMode: Int = 0
        private var keepContentOnPlayerReset: Boolean? = null

        /**
         * Passes nullable options through unchanged, so null always means the option was never
         * set.
         */
        fun build() = DisneyVideoPlayerConfig(
            videoUrl,
            muted,
            repeatMode,
            resizeMode,
            keepContentOnPlayerReset
        )

        fun keepContentOnPlayerReset(keepContentOnPlayerReset: Boolean) = apply { this.keepContentOnPlayerReset = keepContentOnPlayerReset }

        fun muted(muted: Boolean) = apply { this.muted = muted }

        fun repeatMode(repeatMode: RepeatMode) = apply { this.repeatMode = repeatMode }

        // Resize modes 0 through 4 are accepted; any other value falls back to 0.
        fun resizeMode(resizeMode: Int) = apply {
            this.resizeMode =
                when (resizeMode) {
                    0,
                    1,
                    2,
                    3,
                    4 -> resizeMode

                    else -> 0
                }
        }
    }
}
