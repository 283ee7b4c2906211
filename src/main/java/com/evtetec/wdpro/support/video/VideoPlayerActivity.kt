package com.evtetec.wdpro.support.video

import android.media.AudioManager
import android.os.Handler
import androidx.core.graphics.Insets
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor
import com.evtetec.wdpro.commons.utils.GlueTextUtil
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility
import com.evtetec.wdpro.facility.repository.ExperienceRepository
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.databinding.ActivityVideoPlayerBinding
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ImageCallback
import com.evtetec.wdpro.support.widget.video.PlayerTouchDelegate
import com.evtetec.wdpro.support.widget.video.SwipeCallback
import com.evtetec.wdpro.support.widget.video.SwipeToCloseHelper
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamListener
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamPlayable
import javax.inject.Inject

/**
 * Open full-screen player that shows either a video or an image, chosen by DisplayConfig.
 */
open class VideoPlayerActivity : BaseActivity(), VideoMediaStreamListener, ImageCallback, SwipeCallback {
    enum class DisplayConfig {
        VIDEO, IMAGE, UNKNOWN
    }

    /**
     * Inside these lambdas "this" is the activity, not the Runnable. Each field holds one fixed
     * instance, so the handler sees the same object every time it is posted.
     */
    private val updateProgressAction = Runnable { handleUpdateProgress(this) }
    private val seekProcessedAction = Runnable { handleSeekProcessed(this) }

    private lateinit var handler: Handler

    internal lateinit var binding: ActivityVideoPlayerBinding

    @Inject
    lateinit var videoPlayerDelegate: VideoPlayerDelegate
    @Inject
    lateinit var reachabilityMonitor: ReachabilityMonitor
    @Inject
    lateinit var glueTextUtil: GlueTextUtil
    @Inject
    lateinit var experienceRepository: ExperienceRepository

    internal lateinit var videoMediaStreamPlayable: VideoMediaStreamPlayable

    private lateinit var audioManager: AudioManager

    private var isVideoMuted = false

    private var videoDurationInSecs: Long = 0

    private var videoHasEnded = false

    /**
     * Equals Long.MIN_VALUE + 1, so it cannot match any real playback position.
     */
    private var videoLastKnownPosition: Long = -9223372036854775807L

    private var isVideoForward: Boolean = false
    private var isVideoBackward: Boolean = false

    private var hasVideoMaxProgress: Boolean = false

    private var hideAction: Runnable? = null

    private var runnableHideLeft: Runnable? = null
    private var runnableHideRight: Runnable? = null
    private var leftAreaTouchDelegate: PlayerTouchDelegate? = null
    private var rightAreaTouchDelegate: PlayerTouchDelegate? = null

    internal var isVideoOnBackground = false

    private var isPrimaryCTAShowing = false
    private var isPrimaryLandscapeCTAShowing = false
    private var isSecondaryCTAShowing = false
    private var isSecondaryLandscapeCTAShowing = false

    private var imageUrl: String? = null
    private var videoUrl: String? = null

    private lateinit var refTitle: String

    private var enableCapture = DEFAULT_CAPTURE_STATUS

    private var fill = false

    private lateinit var mediaTitle: String

    private var analyticsDiscoverySource: String = EMPTY_STRING
    private var analyticsScreenVariant: String = EMPTY_STRING

    private var gifLoopCount: Int? = null

    private var swipeToCloseHelper: SwipeToCloseHelper? = null

    // a11y fields
    private lateinit var accessibilityUtil: AccessibilityUtil

    private var accessibilityFirstPlay: Boolean = true

    // Call to action button text
    private lateinit var ctaVideoText: String

    // Call to action button deep link url
    private lateinit var ctaVideoDeepLinkUrl: String

    // Additional call to action button text
    private lateinit var additionalVideoCtaText: String

    // Additional call to action button deep link url
    private lateinit var additionalVideoCtaDeepLinkUrl: String

    /**
     * Starts as VIDEO until set otherwise.
     */
    private var displayConfig: DisplayConfig = DisplayConfig.VIDEO

    /**
     * Reads the current state from the button tag, so the tag must already hold a Boolean; a null
     * or non-Boolean tag makes this cast throw.
     */
    private fun toggleSubtitleDisplay() = toggleSubtitleDisplay(!(binding.closedCaptionButton.tag as Boolean))

    private fun toggleSubtitleDisplay(show: Boolean) {
        // Labels and the description still update when no playable exists yet, so the buttons
        // reflect the requested state.
        if (::videoMediaStreamPlayable.isInitialized) {
            videoMediaStreamPlayable.toggleSubtitleDisplay(show)
        }

        val description: String

        if (show) {
            binding.closedCaptionButton.text = getString(R.string.icon_video_media_player_cc_on_button)
            binding.closedCaptionLandscapeButton.text = getString(R.string.icon_video_media_player_cc_on_button)
            description = getString(R.string.video_turn_close_caption_button_off)
        } else {
            binding.closedCaptionButton.text = getString(R.string.icon_video_media_player_cc_off_button)
            binding.closedCaptionLandscapeButton.text = getString(R.string.icon_video_media_player_cc_off_button)
            description = getString(R.string.video_turn_close_caption_button_on)
        }

        AccessibilityUtil.setCompositeViewContentDescription(binding.closedCaptionButton, description)

        // The tag is the only record of whether captions are on, and the no-argument toggle reads
        // it back.
        binding.closedCaptionButton.tag = show
    }

    private fun buildAnalyticsMap(): MutableMap<String, String> {
        // Content Hub when the hub video source preference is set, Homescreen otherwise
        analyticsDiscoverySource =
            if (SharedPreferenceUtility.getBoolean(this, PREF_VIDEO_HUB_VIDEO_SOURCE, false))
                VIDEO_CONTENT_HUB_SOURCE
            else
                VIDEO_DASHBOARD_SOURCE

        // mediaTitle is lateinit, so calling this before it is assigned throws.
        val analyticsMap = mutableMapOf(
            "link.category" to "InAppVideo",
            "page.detailname" to mediaTitle,
            "discovery.source" to analyticsDiscoverySource,
            "screen.variant" to analyticsScreenVariant,
            "assetid" to getAssetId(videoUrl)
        )
        return analyticsMap
    }

    private fun changeVolumeTo(newVolume: Int) {
        val analyticsMap = buildAnalyticsMap()
        analyticsMap["discovery.source"] = analyticsDiscoverySource
        analyticsMap["screen.variant"] = analyticsScreenVariant
        // Flags of 0 change the level without showing the system volume panel.
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            newVolume,
            0
        )
        binding.volumeProgressBar.progress = newVolume
        // Branch order matters: a muted player reports Volume_On whatever the new level is, before
        // any level check runs.
        when {
            ::videoMediaStreamPlayable.isInitialized && videoMediaStreamPlayable.isVideoMuted() -> videoPlayerDelegate.trackAction(
                "Volume_On",
                analyticsMap
            )

            // Levels from 2 up to the bar's max count as a change; a negative level or one above
            // max sends no event.
            newVolume > 1 && newVolume <= binding.volumeProgressBar.max -> videoPlayerDelegate.trackAction(
                "Volume_Change",
                analyticsMap
            )

            newVolume == 0 -> videoPlayerDelegate.trackAction("Volume_Off", analyticsMap)
            else -> if (newVolume in 1..1) {
                videoPlayerDelegate.trackAction(
                    "Volume_On",
                    analyticsMap
                )
            }
        }
        // ADJUST_SAME leaves the level as set above and only shows the system volume panel.
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_SAME,
            AudioManager.FLAG_SHOW_UI
        )
    }

    companion object {
        private const val URL_KEY = "videoUrlKey"
        private const val IMAGE_URL_KEY = "imageUrlKey"
        private const val GIF_LOOP_COUNT_KEY = "gifLoopCountKey"
        private const val VOLUME_UNMUTED_BY_DEFAULT_KEY = "volumeUnmutedByDefaultKey"
        private const val ENABLE_CAPTURE_BY_DEFAULT_KEY = "enableCaptureKey"
        private const val TITLE_KEY = "titleKey"
        private const val FILL_KEY = "fillKey"
        private const val DESCRIPTION_KEY = "descriptionKey"
        private const val CAMPAIGN_CODE_KEY = "campaignCode"
        private const val PRIMARY_ACTION_TEXT_KEY = "primaryActionTextKey"
        private const val PRIMARY_ACTION_URL_KEY = "primaryActionUrlKey"
        private const val SECONDARY_ACTION_TEXT_KEY = "secondaryActionTextKey"
        private const val SECONDARY_ACTION_URL_KEY = "secondaryActionUrlKey"
        private const val HIDE_INFO_WINDOW_DELAY_KEY = "hideInfoWindowDelayKey"
        private const val VIDEO_DASHBOARD_SOURCE = "Homescreen"
        private const val PROCESS_TAP_DELAY_IN_MS = 500L
        private const val VIDEO_ALPHA_CTA_IN_MS = 3000L
        private const val VIDEO_BACKWARD_FORWARD_HIDE_COMPONENTS_TIME_MS = 3500L
        private const val VOLUME_BAR_FADE_IN_ANIMATION_DURATION_MS = 300L
        private const val VOLUME_BAR_FADE_OUT_ANIMATION_DURATION_MS = 1000L
        private const val VIDEO_MAX_PROGRESS = 75
        private const val PROGRESS_BAR_DP_40 = 40
        private const val PROGRESS_BAR_DP_10 = 10
        private const val VIDEO_BACKWARD_FORWARD_TIME_MS = 10000
        /**
         * Converts between milliseconds and seconds, e.g. 10000 ms / 1000 = 10 s for a skip.
         */
        private const val NUM_OF_MS_IN_A_SEC = 1000L
        private const val ZERO = "0"
        private const val VIDEO_LANDSCAPE = "Landscape"
        private const val VIDEO_PORTRAIT = "Portrait"
        private const val IMAGE = "Image"
        private const val VIDEO = "Video"
        private const val MEDIA = "Media"
        private const val GIF_EXTENSION = "gif"
        private const val EMPTY_STRING = ""
        private const val DEFAULT_CAPTURE_STATUS = false
        /**
         * Lives in the companion object, so the value is shared by every instance of this activity
         * and outlives any single one.
         */
        private var isUnmutedByDefault = false
        private const val PREF_VIDEO_HUB_VIDEO_SOURCE = "hubvideosource"
        private const val VIDEO_CONTENT_HUB_SOURCE = "Content Hub"
        private const val VIDEO_SECONDARY_CTA_ON_SCREEN = "2"
        private const val VIDEO_PRIMARY_CTA_ON_SCREEN = "1"
        private const val VIDEO_PUSH = "Push"
        /**
         * Shared like isUnmutedByDefault: one value for all instances rather than per activity.
         */
        private var defaultInsets: Insets? = null
    }
}
