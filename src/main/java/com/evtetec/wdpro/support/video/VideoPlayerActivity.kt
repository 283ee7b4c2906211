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
import android.net.Uri
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import com.evtetec.wdpro.support.util.ViewUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.awaitClose
import android.content.Context
import android.content.res.Configuration
import android.util.Patterns
import android.view.accessibility.CaptioningManager
import androidx.core.view.WindowInsetsCompat
import android.view.animation.AccelerateDecelerateInterpolator as AnimationInterpolator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import com.evtetec.wdpro.support.widget.video.PlayerTouchListener
import android.content.Intent
import android.view.WindowManager
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import android.widget.ImageView
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageType
import com.evtetec.wdpro.support.util.ImageUtils
import com.evtetec.wdpro.support.widget.video.DisneyVideoPlayerConfig
import android.graphics.drawable.GradientDrawable
import com.evtetec.wdpro.support.util.AnimUtils
import com.evtetec.wdpro.support.util.toIcon
import android.widget.SeekBar
import com.evtetec.wdpro.commons.deeplink.addDeepLinkSchema
import android.os.Build
import androidx.constraintlayout.widget.ConstraintLayout
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewTreeObserver
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import androidx.core.view.WindowCompat
import com.evtetec.wdpro.facility.feature.dashsecure.CtaDTO
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.facility.feature.dashsecure.ColorsDTO
import kotlin.jvm.JvmStatic

/**
 * Hosts one piece of full-screen media and listens to three callback sources: the player view's
 * stream events (the onVideoState methods, onSeekProcessed, onTimelineChanged, onLoadingChanged,
 * onPlaybackError), the onSuccess and onError overrides that answer the image loads setupImage
 * starts with this activity as callback, and the swipe callbacks from SwipeToCloseHelper. Most
 * lateinit fields are assigned only in onCreate or setDetailInfo, so callbacks that read them rely
 * on onCreate having finished.
 */
open class VideoPlayerActivity : BaseActivity(), VideoMediaStreamListener, ImageCallback, SwipeCallback {
    /**
     * Chooses what initPlayer builds: VIDEO runs setupVideo, IMAGE runs setupImage and UNKNOWN
     * shows an unavailable-media error with no retry. setDetailInfo changes the choice only when
     * the video URL is null or empty, picking IMAGE if an image URL exists and UNKNOWN otherwise.
     */
    enum class DisplayConfig {
        VIDEO, IMAGE, UNKNOWN
    }

    /**
     * Both runnables wrap methods of this activity so they can be posted and later removed by
     * identity: updateProgressAction is handed to the player on every updateProgress call, and
     * skipToPrevious removes seekProcessedAction from the player view's queue before seeking.
     */
    private val updateProgressAction = Runnable { updateProgress() }
    private val seekProcessedAction = Runnable { seekProcessed() }

    /**
     * Created in onCreate; skipToNext and skipToPrevious post runnableHideRight and
     * runnableHideLeft on it after removing any earlier copy, so repeated skips restart the 3500
     * ms delay.
     */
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

    /**
     * Same object as binding.videoPlayerView, cast in onCreate. Several members (isVideoPlaying,
     * getHasVideoFinished, updateProgress, skipToPrevious, trackVideoProgressAnalytics) use it
     * without the isInitialized check, so they may only run after onCreate.
     */
    internal lateinit var videoMediaStreamPlayable: VideoMediaStreamPlayable
        private set

    private lateinit var audioManager: AudioManager

    /**
     * Written by the companion volume click handlers and passed to
     * updateViewMuteContentDescription; whether playback is muted is read back from
     * videoMediaStreamPlayable.isVideoMuted().
     */
    private var isVideoMuted = false

    /**
     * Duration in whole seconds, recomputed from the player's millisecond duration by
     * updateProgress and onVideoStateStarted; 125,900 ms becomes 125.
     */
    private var videoDurationInSecs: Long = 0

    /**
     * Makes VideoEnd fire once per end: onVideoStateEnded tracks it and sets the flag before
     * calling pause(), and pause() skips VideoPause while the flag is set. seekProcessed and
     * onVideoStateStarted clear it, since playback has left the end.
     */
    private var videoHasEnded = false

    /**
     * Starting value of the last known position. onTimelineChanged seeks back to the stored
     * position only when it differs from this value, and onNewIntent restores this value so new
     * media does not jump to the old media's position. updateProgress overwrites it with the
     * player's position on each tick.
     */
    private var videoLastKnownPosition: Long = -9223372036854775807L

    private var isVideoForward: Boolean = false
    private var isVideoBackward: Boolean = false

    /**
     * Set by updateProgress once the position reaches 75 percent of the duration and not cleared
     * again in this class; while true, dismiss analytics and CTA click analytics carry "&&events"
     * = "event183", the same event trackVideoProgressAnalytics adds at 75 percent.
     */
    private var hasVideoMaxProgress: Boolean = false

    /**
     * Created in onCreate to fade all control groups through hideVideoCtas; hideVideoCtasWithDelay
     * removes and reposts it so each tap restarts the countdown instead of queuing another fade.
     */
    private var hideAction: Runnable? = null

    /**
     * Built in onCreate. The hide runnables are posted by the skip methods; the touch delegates
     * are attached to the left and right tap areas in initUIInteraction, mapping a single tap to
     * showing controls and a double tap to a ten-second skip.
     */
    private var runnableHideLeft: Runnable? = null
    private var runnableHideRight: Runnable? = null
    private var leftAreaTouchDelegate: PlayerTouchDelegate? = null
    private var rightAreaTouchDelegate: PlayerTouchDelegate? = null

    /**
     * True from onPause until the end of onResume. While set, setupVideo leaves the sound state
     * alone, seekProcessed does not resume playback, onLoadingChanged stops downloading, and
     * onResume pauses instead of playing.
     */
    internal var isVideoOnBackground = false

    /**
     * Remembers whether the portrait swipe pause actually stopped a playing video, so
     * onSwipeCancelled resumes only in that case and a video the user had paused stays paused.
     */
    private var isPausedBySwipe = false

    /**
     * Set by setPrimaryCta and setSecondaryCta according to orientation; checkOrientationFromStart
     * and onConfigurationChanged read them to settle which button variant stays visible, and
     * numberOfCTAsOnScreen reads only the two portrait flags.
     */
    private var isPrimaryCTAShowing = false
    private var isPrimaryLandscapeCTAShowing = false
    private var isSecondaryCTAShowing = false
    private var isSecondaryLandscapeCTAShowing = false

    private var imageUrl: String? = null
    private var videoUrl: String? = null

    private lateinit var refTitle: String

    /**
     * Read by setDetailInfo: false sets FLAG_SECURE on the window, true clears it. Launch extras
     * and push content can both set it.
     */
    private var enableCapture = DEFAULT_CAPTURE_STATUS

    /**
     * In setupImage, true shows the image with CENTER_CROP and false with CENTER_INSIDE; video is
     * not affected.
     */
    private var fill = false

    private lateinit var mediaTitle: String

    /**
     * Sent with most analytics calls. buildAnalyticsMap reassigns analyticsDiscoverySource from a
     * shared preference each time it runs, so a value written elsewhere lasts only until the next
     * map is built; analyticsScreenVariant is set to Landscape or Portrait by the orientation
     * handlers.
     */
    private var analyticsDiscoverySource: String = EMPTY_STRING
    private var analyticsScreenVariant: String = EMPTY_STRING

    /**
     * Loop count for GIF images. The extras path stores -1 when the extra is missing, push content
     * may leave it null, and setupImage turns null into -1 as well.
     */
    private var gifLoopCount: Int? = null

    /**
     * Exists only when initUIInteraction ran without voice over; onConfigurationChanged reaches it
     * through ?. and does nothing while it is null.
     */
    private var swipeToCloseHelper: SwipeToCloseHelper? = null

    // a11y fields
    private lateinit var accessibilityUtil: AccessibilityUtil

    /**
     * While true and voice over is on, every updateProgress tick rewrites the player's content
     * description; the first click on the player view sets it to false, after which the
     * description changes only on clicks and state callbacks.
     */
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
     * Stays VIDEO unless setDetailInfo finds no video URL; trackVideoProgressAnalytics and the
     * swipe callbacks act only for VIDEO, and updateContentDescription switches to the image view
     * for IMAGE.
     */
    private var displayConfig: DisplayConfig = DisplayConfig.VIDEO

    /**
     * The closed caption button's tag holds the current caption state as a Boolean; onCreate sets
     * it to false and this overload inverts it. Calling before onCreate, or after a non-Boolean
     * tag is stored, makes the cast fail.
     */
    private fun toggleSubtitleDisplay() = toggleSubtitleDisplay(!(binding.closedCaptionButton.tag as Boolean))

    /**
     * Forwards the choice to the player when it exists, then updates both buttons' icon text and
     * the portrait button's description, which names the action a tap would take: captions on gets
     * the turn-off description. Storing show in the tag last keeps the no-argument overload and
     * the click handlers in step with what is displayed.
     */
    private fun toggleSubtitleDisplay(show: Boolean) {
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

        binding.closedCaptionButton.tag = show
    }

    /**
     * Builds a fresh mutable map per call, so callers can add keys without affecting each other.
     * The discovery source comes from the boolean preference hubvideosource: true gives Content
     * Hub, false or missing gives Homescreen. assetid is the last path segment of the video URL,
     * so a URL ending in /clips/intro.mp4 gives intro.mp4. mediaTitle is lateinit, so this fails
     * until setDetailInfo has run.
     */
    private fun buildAnalyticsMap(): MutableMap<String, String> {
        // Content Hub when the hub video source preference is set, Homescreen otherwise
        analyticsDiscoverySource =
            if (SharedPreferenceUtility.getBoolean(this, PREF_VIDEO_HUB_VIDEO_SOURCE, false))
                VIDEO_CONTENT_HUB_SOURCE
            else
                VIDEO_DASHBOARD_SOURCE

        val analyticsMap = mutableMapOf(
            "link.category" to "InAppVideo",
            "page.detailname" to mediaTitle,
            "discovery.source" to analyticsDiscoverySource,
            "screen.variant" to analyticsScreenVariant,
            "assetid" to getAssetId(videoUrl)
        )
        return analyticsMap
    }

    /**
     * Handles hardware volume keys from onKeyDown: sets the music stream to newVolume with no
     * flags, mirrors it in volumeProgressBar and tracks one event. If the player reports muted the
     * event is Volume_On; otherwise 2 up to the bar's max gives Volume_Change, 0 gives Volume_Off
     * and 1 gives Volume_On. Pressing down from 3 tracks Volume_Change, from 2 Volume_On, from 1
     * Volume_Off; a request of -1 or of max + 1 matches no branch and tracks nothing.
     */
    private fun changeVolumeTo(newVolume: Int) {
        val analyticsMap = buildAnalyticsMap()
        analyticsMap["discovery.source"] = analyticsDiscoverySource
        analyticsMap["screen.variant"] = analyticsScreenVariant
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            newVolume,
            0
        )
        binding.volumeProgressBar.progress = newVolume
        when {
            ::videoMediaStreamPlayable.isInitialized && videoMediaStreamPlayable.isVideoMuted() -> videoPlayerDelegate.trackAction(
                "Volume_On",
                analyticsMap
            )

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
        // ADJUST_SAME keeps the level set above, and FLAG_SHOW_UI makes the system show its volume
        // panel even though onKeyDown consumes the key.
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_SAME,
            AudioManager.FLAG_SHOW_UI
        )
    }

    /**
     * Extra keys, analytics strings and layout constants shared by all instances. getIntent and
     * setDetailInfo repeat the key strings as literals, so renaming a constant does not change the
     * extras actually written or read. isUnmutedByDefault and defaultInsets are mutable and live
     * as long as the process, not the activity.
     */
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
         * Process-wide: setDetailInfo only ever raises it from false to true, so after one launch
         * asks for unmuted audio, later launches in the same process start unmuted too, and
         * setupVideo skips the initial mute while it is true.
         */
        private var isUnmutedByDefault = false
        private const val PREF_VIDEO_HUB_VIDEO_SOURCE = "hubvideosource"
        private const val VIDEO_CONTENT_HUB_SOURCE = "Content Hub"
        private const val VIDEO_SECONDARY_CTA_ON_SCREEN = "2"
        private const val VIDEO_PRIMARY_CTA_ON_SCREEN = "1"
        private const val VIDEO_PUSH = "Push"
        /**
         * First navigation bar insets stored by onCreateApplyInsets; applyConfigurationInsets does
         * nothing while it is null.
         */
        private var defaultInsets: Insets? = null

        // Pads the view with the stored insets: top for value 0, bottom for value 2, both sides in landscape.
        private fun applyConfigurationInsets(activity: VideoPlayerActivity, orientation: Int?, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // Without stored insets the incoming insets are returned untouched and no padding
            // changes.
            val savedInsets = defaultInsets ?: return insets
            var bottomMargin = 0
            var bottomLandscapeMargin = 0
            val isOrientationLandscape = activity.isOrientationLandscape
            if (orientation == 0) {
                bottomMargin = savedInsets.top
            }
            if (orientation == 2) {
                bottomLandscapeMargin = savedInsets.top
            }
            // Every side uses the stored top inset. With a stored top of 24 px in landscape and
            // orientation 2, padding becomes left 24, top 0, right 24, bottom 24; with orientation
            // 0 in portrait it becomes 0, 24, 0, 0.
            view.setPadding(
                    if (isOrientationLandscape) savedInsets.top else 0
                    , bottomMargin
                    , if (isOrientationLandscape) savedInsets.top else 0
                    , bottomLandscapeMargin)

            // Returning CONSUMED stops these insets from being dispatched further to the view's
            // children.
            return WindowInsetsCompat.CONSUMED
        }

        /**
         * Same two steps as onSubtitleClick: flip captions through the button tag, then track
         * ClosedCaptioning.
         */
        private fun onClosedCaptionClick(activity: VideoPlayerActivity, view: View) {
            activity.toggleSubtitleDisplay()
            activity.trackClosedCaptionAnalytics()
        }

        /**
         * Takes the player's own mute state as truth: a muted player is unmuted with
         * toggleSound(false), otherwise muted with toggleSound(true), and the portrait icon text
         * and isVideoMuted follow. The description update then uses the new isVideoMuted value.
         */
        private fun onVolumeClick(activity: VideoPlayerActivity, view: View) {
            val map = activity.buildAnalyticsMap()
            val videoPlayable = activity.videoMediaStreamPlayable

            if (videoPlayable.isVideoMuted()) {
                activity.isVideoMuted = false
                activity.binding.videoVolume.text = activity.getString(R.string.icon_video_media_player_sound_on_button)
                videoPlayable.toggleSound(false)
                activity.videoPlayerDelegate.trackAction("Volume_Off", map)
            } else {
                activity.isVideoMuted = true
                activity.binding.videoVolume.text = activity.getString(R.string.icon_video_media_player_sound_off_button)
                videoPlayable.toggleSound(true)
                activity.videoPlayerDelegate.trackAction("Volume_On", map)
            }

            activity.updateViewMuteContentDescription(activity.binding.videoVolume, activity.isVideoMuted)
        }

        /**
         * Landscape twin of onVolumeClick with the same player toggle and tracking; the icon text
         * goes on videoVolumeLandscape while the description update targets binding.videoVolume.
         */
        private fun onLandscapeVolumeClick(activity: VideoPlayerActivity, view: View) {
            val map = activity.buildAnalyticsMap()
            val videoPlayable = activity.videoMediaStreamPlayable

            if (videoPlayable.isVideoMuted()) {
                activity.isVideoMuted = false
                activity.binding.videoVolumeLandscape.text = activity.getString(R.string.icon_video_media_player_sound_on_button)
                videoPlayable.toggleSound(false)
                activity.videoPlayerDelegate.trackAction("Volume_Off", map)
            } else {
                activity.isVideoMuted = true
                activity.binding.videoVolumeLandscape.text = activity.getString(R.string.icon_video_media_player_sound_off_button)
                videoPlayable.toggleSound(true)
                activity.videoPlayerDelegate.trackAction("Volume_On", map)
            }

            activity.updateViewMuteContentDescription(activity.binding.videoVolume, activity.isVideoMuted)
        }
    


        /**
         * Dp values for videoCtasWrapper padding in onConfigurationChanged: landscape 40 left and
         * right, 0 top, 10 bottom; portrait 10 on left, right and bottom.
         * checkOrientationFromStart writes the same numbers as literals, so both places must
         * change together.
         */
        private const val VIDEO_VOLUME_BTN_ZERO: Int = 0

        private const val VIDEO_CTAS_WRAPPER_PORTRAIT_PADDING: Int = 10

        private const val VIDEO_CTAS_WRAPPER_LANDSCAPE_LEFT_RIGHT_PADDING: Int = 40

        private const val VIDEO_CTAS_WRAPPER_LANDSCAPE_TOP_BOTTOM_PADDING: Int = 10
    


        /**
         * Builds the launch intent for direct playback, writing extras under literal keys that
         * setDetailInfo reads back on its extras path. A null volumeUnmuted is still stored;
         * getBooleanExtra then returns its default, so it behaves like an absent extra. Null
         * String extras end up as empty strings in setDetailInfo.
         */
        @JvmStatic
        fun getIntent(context: Context, videoUrl: String?,
                      primaryActionUrl: String?,
                      primaryActionText: String?,
                      secondaryActionUrl: String?,
                      secondaryActionText: String?,
                      title: String?,
                      description: String?,
                      hideInfoWindowDelay: Long?,
                      campaignCode: String?,
                      volumeUnmuted: Boolean? = null,
                      enableCapture: Boolean = false): Intent {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            intent.putExtra("videoUrlKey", videoUrl)
            intent.putExtra("primaryActionUrlKey", primaryActionUrl)
            intent.putExtra("primaryActionTextKey", primaryActionText)
            intent.putExtra("secondaryActionUrlKey",secondaryActionUrl)
            intent.putExtra("secondaryActionTextKey", secondaryActionText)
            intent.putExtra("titleKey", title)
            intent.putExtra("descriptionKey", description)
            intent.putExtra("hideInfoWindowDelayKey", hideInfoWindowDelay)
            intent.putExtra("campaignCode", campaignCode)
            intent.putExtra("volumeUnmutedByDefaultKey", volumeUnmuted)
            intent.putExtra("enableCaptureKey", enableCapture)
            return intent
        }

        @JvmStatic
        fun getIntent(context: Context, decodedVideoContentData: String): Intent {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            intent.putExtra("actionContentKey", decodedVideoContentData)
            return intent
        }

        @JvmStatic
        fun getIntent(context: Context): Intent {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            return intent
        }
    }

    /**
     * Applies the current orientation on each onStart, mirroring onConfigurationChanged: it sets
     * the screen variant, shows the orientation's volume and caption buttons, pads the CTA wrapper
     * and reruns both CTA setups. The trailing if/else if corrects only one pair, the primary pair
     * when its flag is set, otherwise the secondary pair.
     */
    private fun checkOrientationFromStart() {
        val videoAnalyticsMap = buildAnalyticsMap()
        if (isOrientationLandscape) {
            analyticsScreenVariant = "Landscape"
            videoAnalyticsMap["screen.variant"] = "Landscape"

            binding.videoVolumeLandscape.visibility = View.VISIBLE
            binding.closedCaptionLandscapeButton.visibility = if (shouldDisplayCCButton()) View.VISIBLE else View.GONE
            binding.videoVolume.visibility = View.GONE
            binding.closedCaptionButton.visibility = View.GONE

            // 40 dp left and right, 0 top and 10 bottom, the same values as the landscape padding
            // constants.
            binding.videoCtasWrapper.setPadding(ViewUtil.dpToPixels(40, this).toInt(), ViewUtil.dpToPixels(0, this).toInt(),
                    ViewUtil.dpToPixels(40, this).toInt(), ViewUtil.dpToPixels(10, this).toInt())

            setPrimaryCta(ctaVideoDeepLinkUrl, ctaVideoText)
            setSecondaryCta(additionalVideoCtaText, additionalVideoCtaDeepLinkUrl)

            if (isPrimaryLandscapeCTAShowing) {
                binding.videoDetailLandscapePrimaryButton.visibility = View.VISIBLE
                binding.videoDetailPrimaryButton.visibility = View.GONE
            } else if (isSecondaryLandscapeCTAShowing) {
                binding.videoDetailLandscapeSecondaryButton.visibility = View.VISIBLE
                binding.videoDetailSecondaryButton.visibility = View.GONE
            }

        } else {
            analyticsScreenVariant = "Portrait"
            videoAnalyticsMap["screen.variant"] = "Portrait"

            binding.videoVolumeLandscape.visibility = View.GONE
            binding.closedCaptionLandscapeButton.visibility = View.GONE

            binding.videoDetailLandscapePrimaryButton.visibility = View.GONE
            binding.videoDetailLandscapeSecondaryButton.visibility = View.GONE

            binding.videoCtasWrapper.setPadding(ViewUtil.dpToPixels(10, this).toInt(), ViewUtil.dpToPixels(0, this).toInt(),
                    ViewUtil.dpToPixels(10, this).toInt(), ViewUtil.dpToPixels(10, this).toInt())

            setPrimaryCta(ctaVideoDeepLinkUrl, ctaVideoText)
            setSecondaryCta(additionalVideoCtaText, additionalVideoCtaDeepLinkUrl)

            if (isPrimaryCTAShowing) {
                binding.videoDetailLandscapePrimaryButton.visibility = View.GONE
                binding.videoDetailPrimaryButton.visibility = View.VISIBLE
            } else if (isSecondaryCTAShowing) {
                binding.videoDetailLandscapeSecondaryButton.visibility = View.GONE
                binding.videoDetailSecondaryButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Formats a position for the time labels. With at least one hour, 3,725,000 ms gives 1 hour,
     * 62 minutes and 3,725 seconds in total, shown as 01:02:05 after the modulo steps. Below an
     * hour the minutes are unpadded: 65,000 ms gives 1:05 and 0 gives 0:00.
     */
    private fun convertMillisToHhMmSs(millis: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours,
                    minutes % 60,
                    seconds)
        } else {
            String.format("%d:%02d",
                    minutes,
                    seconds)
        }
    }

    /**
     * Hides the tap layer while the error or loading overlay is up; enableTapControls, called from
     * hideErrorAndLoadingState, shows it again.
     */
    private fun disableTapControls() {
        binding.tapWrapper.visibility = View.GONE
    }

    /**
     * Displays an error message to the user
     *
     * @param text  The error message to display
     * @param showRetry  Whether the retry button should be displayed
     */
    private fun displayErrorMessage(text: String, showRetry: Boolean) {
        binding.errorAndLoadingBackground.visibility = View.VISIBLE

        binding.videoErrorMessage.text = text
        binding.videoErrorMessage.visibility = View.VISIBLE

        if (showRetry) {
            binding.videoRetry.visibility = View.VISIBLE
        } else {
            binding.videoRetry.visibility = View.GONE
        }

        binding.loadingProgress.clearAnimation()
        binding.loadingProgress.visibility = View.INVISIBLE

        disableTapControls()

        // The overlay view itself receives the error text as description, so screen readers find
        // the message on the background view.
        AccessibilityUtil.setCompositeViewContentDescription(binding.errorAndLoadingBackground, text)
    }

    /**
     * Displays a busy indicator to the user
     */
    private fun displayLoadingState(disableTapControls: Boolean = true) {

        // Callers here use the default true: setupImage and onVideoStateBuffering. The overlay
        // stays until hideErrorAndLoadingState runs from onSuccess, onVideoStateReady or a new
        // initPlayer.
        if (disableTapControls) {
            disableTapControls() // disable tap controls by default
        }
        // hide the error message and retry button while loading
        binding.videoErrorMessage.visibility = View.INVISIBLE
        binding.videoRetry.visibility = View.INVISIBLE

        binding.errorAndLoadingBackground.visibility = View.VISIBLE

        binding.loadingProgress.visibility = View.VISIBLE


        AccessibilityUtil.setCompositeViewContentDescription(
                binding.errorAndLoadingBackground,
                getString(R.string.video_loading_state))
    }

    /**
     * Shows the tap controls.
     */
    private fun enableTapControls() {
        binding.tapWrapper.visibility = View.VISIBLE
    }

    /**
     * Tracks progress and exit before finish() while the player still holds its position and
     * duration; trackVideoProgressAnalytics skips non-video media. overridePendingTransition(0, 0)
     * after finish() removes the exit animation for swipe dismissal only.
     */
    private fun finishVideo(swipedToDismiss: Boolean = false) {
        trackVideoProgressAnalytics()
        sendDismissActionAnalytics(swipedToDismiss)

        finish()

        //We don't want the new screen to animate when manually swiped down the video screen
        if (swipedToDismiss) {
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Returns the last path segment of the parsed URI, or "unknown" when the input is null or the
     * URI has no path segment; a/b/intro.mp4 gives intro.mp4.
     */
    private fun getAssetId(mediaName: String?): String {
        if (mediaName != null) {
            val uri = Uri.parse(mediaName)
            return if (uri.lastPathSegment != null) {
                uri.lastPathSegment
            } else {
                "unknown"
            }
        } else {
            return "unknown"
        }
    }

    /**
     * Builds a linear alpha animation.
     *
     * @param fadeStartTime The starting alpha.
     * @param fadeEndTime The ending alpha.
     * @param animationDuration The length of time the animation should take, in milliseconds.
     *
     * @return The animation.
     */
    private fun getFadeAnimation(fadeStartTime: Float, fadeEndTime: Float,
                                 animationDuration: Long): Animation {
        val fadeAnimation: Animation = AlphaAnimation(fadeStartTime, fadeEndTime)
        fadeAnimation.duration = animationDuration
        fadeAnimation.interpolator = LinearInterpolator()
        return fadeAnimation
    }

    /**
     * Requires videoMediaStreamPlayable to be set; the player view click handler uses it to choose
     * the description once the video has ended.
     */
    fun getHasVideoFinished(): Boolean = videoMediaStreamPlayable.isVideoEnded()

    // Emits an event each time the view is clicked
    private fun getOnClickEvents(viewObservable: View): Flow<Unit> {
        // The flow owns the view's only click listener while collected, and awaitClose removes it
        // on cancellation, so a second collector or a later setOnClickListener call replaces the
        // first one's events.
        return callbackFlow {
            viewObservable.setOnClickListener { trySend(Unit) }
            awaitClose { viewObservable.setOnClickListener(null) }
        }
    }

    /**
     * Picks the landscape or portrait cue resource and passes its text to glueTextUtil.getString;
     * onConfigurationChanged and showRotationCueMessage both refresh the cue text through it.
     */
    private fun getVideoCueTextByOrientation(): String {
        val videoCuePromptStringId = if (isOrientationLandscape) R.string.cb_videoPlayer_rotation_cue_in_landscape
        else R.string.cb_videoPlayer_rotation_cue_in_portrait
        return glueTextUtil.getString(getString(videoCuePromptStringId))
    }

    /**
     * Uses the measured height, so it is only meaningful after layout; onWindowFocusChanged calls
     * it once the window has focus.
     */
    private fun hasFlexSpace(): Boolean {
        return binding.flexSpace.height > 0
    }

    /**
     * Hides the error and loading state and re-enables the tap controls.
     */
    private fun hideErrorAndLoadingState() {
        binding.errorAndLoadingBackground.visibility = View.INVISIBLE

        binding.videoErrorMessage.visibility = View.INVISIBLE
        binding.videoRetry.visibility = View.INVISIBLE

        binding.loadingProgress.clearAnimation()
        binding.loadingProgress.visibility = View.INVISIBLE

        enableTapControls()
    }

    private fun hideLandscapeClosedCaptionButton() {
        binding.closedCaptionLandscapeButton.alpha = 0f
        binding.closedCaptionLandscapeButton.visibility = View.GONE
    }

    private fun hidePortraitClosedCaptionButton() {
        binding.closedCaptionButton.alpha = 0f
        binding.closedCaptionButton.visibility = View.GONE
    }

    /**
     * Fades the progress controls, close button and both CTA wrappers from alpha 1 to 0 together,
     * each with its own end listener. The duration is the configured theater mode activation time,
     * and a missing configuration gives 0 ms, an immediate hide. Under voice over nothing fades,
     * so the controls stay reachable. AnimatorSet.setDuration applies the set's duration to every
     * child, overriding the per-animator values.
     */
    fun hideVideoCtas(
        videoProgressCtasView: View,
        videoViewCtas: View,
        closeVideoCta: View,
        videoViewLandscapeCtas: View
    ) {
        if (!isAccessibilityEnabled) {
            val objectAnimatorList = ArrayList<ObjectAnimator>()

            val progressCtaAlpha = ObjectAnimator.ofFloat(videoProgressCtasView, "alpha", 1.0f, 0.0f)
            progressCtaAlpha.duration = experienceRepository.configuration?.videoSection?.theaterMode?.activationTimeInMs ?: 0L
            progressCtaAlpha.addListener(FadeOutVideoProgressCtasListener(videoProgressCtasView))
            objectAnimatorList.add(progressCtaAlpha)

            val closeVideoCtaAlpha = ObjectAnimator.ofFloat(closeVideoCta, "alpha", 1.0f, 0.0f)
            closeVideoCtaAlpha.duration = experienceRepository.configuration?.videoSection?.theaterMode?.activationTimeInMs ?: 0L
            closeVideoCtaAlpha.addListener(FadeOutCloseVideoCtaListener(closeVideoCta))
            objectAnimatorList.add(closeVideoCtaAlpha)

            val videoViewLandscapeCtasAlpha = ObjectAnimator.ofFloat(videoViewLandscapeCtas, "alpha", 1.0f, 0.0f)
            videoViewLandscapeCtasAlpha.duration = experienceRepository.configuration?.videoSection?.theaterMode?.activationTimeInMs ?: 0L
            videoViewLandscapeCtasAlpha.addListener(FadeOutVideoLandscapeCtasListener(videoViewLandscapeCtas))
            objectAnimatorList.add(videoViewLandscapeCtasAlpha)

            val videoViewCtasAlpha = ObjectAnimator.ofFloat(videoViewCtas, "alpha", 1.0f, 0.0f)
            videoViewCtasAlpha.duration = experienceRepository.configuration?.videoSection?.theaterMode?.activationTimeInMs ?: 0L
            videoViewCtasAlpha.addListener(FadeOutVideoCtasListener(videoViewCtas))
            objectAnimatorList.add(videoViewCtasAlpha)

            val animators = objectAnimatorList.toTypedArray()
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(*animators)
            animatorSet.setInterpolator(AnimationInterpolator())
            animatorSet.duration = experienceRepository.configuration?.videoSection?.theaterMode?.activationTimeInMs ?: 0L
            animatorSet.start()
        }
    }

    /**
     * Runs on the view's message queue: removing the pending hideAction first means only the
     * latest tap's 3500 ms countdown is live. Skipped under voice over, like the fade itself.
     */
    private fun hideVideoCtasWithDelay(view: View) {
        if (!isAccessibilityEnabled) {
            view.removeCallbacks(hideAction)
            view.postDelayed(hideAction, 3500)
        }
    }

    /**
     * Resets the overlay, hides both media views and builds the configured media. Called from
     * onStart above API 23, from onResume at API 23 and below, from onNewIntent and from
     * onPlayClick, so it must cope with a player that was just released.
     */
    private fun initPlayer() {
        hideErrorAndLoadingState()

        binding.videoPlayerView.visibility = View.GONE
        binding.imageView.visibility = View.GONE
        when (displayConfig) {
            DisplayConfig.VIDEO -> setupVideo()
            DisplayConfig.IMAGE -> setupImage()
            else -> {
                val errorText = getString(R.string.video_full_screen_error_unavailable, "Media")
                displayErrorMessage(errorText, false)
            }
        }
    }

    /**
     * Runs once, from the first onPreDraw after onCreate, so the swipe helper gets measured views
     * and the current orientation. Gesture handling is installed only without voice over; the
     * player view click handler is set in both cases.
     */
    private fun initUIInteraction() {
        // only initialize gestures and touch interactions if not on Voice Over
        if (!accessibilityUtil.isVoiceOverEnabled) {
            val helper = SwipeToCloseHelper(binding.mediaPlayerWrapper, binding.uiContainer,
                    binding.buttonsWrapper, binding.ctasWrapper, binding.gradientVw, this, isOrientationLandscape)
            swipeToCloseHelper = helper
            // The left tap area gets the helper directly; the right area reaches it through
            // swipeToCloseHelper, which holds the same instance at this point.
            leftAreaTouchDelegate?.let {
                binding.leftTap.setOnTouchListener(PlayerTouchListener(this, it, helper))
            }
            swipeToCloseHelper?.let { closeHelper ->
                rightAreaTouchDelegate?.let {
                    binding.rightTap.setOnTouchListener(PlayerTouchListener(this, it, closeHelper))
                }
            }
        }

        // A click ends the first-play description refresh in updateProgress, describes the player
        // (passing true once the video has ended), shows the controls and schedules their fade.
        binding.videoPlayerView.setOnClickListener { v ->
            accessibilityFirstPlay = false
            when (getHasVideoFinished()) {
                true -> updateContentDescription(true)
                false -> updateContentDescription(isVideoPlaying)
            }
            showVideoCtas()
            hideVideoCtasWithDelay(v)
        }
    }

    private val isAccessibilityEnabled: Boolean
        get() = accessibilityUtil.isVoiceOverEnabled

    private val isOrientationLandscape: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    private val isCaptionManagerEnabled: Boolean
        get() {
            val captioningManager = getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
            return captioningManager.isEnabled
        }

    /**
     * Forward skipping needs more than ten seconds left: at 50,000 ms of a 58,000 ms video, 60,000
     * is not below 58,000, so skipToNext returns early. An ended video or a player not yet
     * assigned also gives false.
     */
    private val isSkipNextAvailable: Boolean
        get() {
            if (!::videoMediaStreamPlayable.isInitialized) return false
            val player = videoMediaStreamPlayable

            var hasTime: Boolean = player.getCurrentVideoPosition() + 10000 < player.getVideoDuration()

            return (!player.isVideoEnded() && hasTime)
        }

    private fun isValidUrl(url: String): Boolean {
        return (Patterns.WEB_URL.matcher(url).matches() || url.startsWith("asset:///"))
    }

    /**
     * Reads the player directly, so it needs videoMediaStreamPlayable to be assigned.
     */
    val isVideoPlaying: Boolean
        get() = videoMediaStreamPlayable.isVideoPlaying()

    /**
     * Feeds the imageorder analytics value: both portrait flags give "2", the primary alone gives
     * "1", and anything else, including a secondary button alone or buttons shown only in
     * landscape, gives "none".
     */
    private fun numberOfCTAsOnScreen(): String {
        return when {
            isPrimaryCTAShowing && isSecondaryCTAShowing -> "2"
            isPrimaryCTAShowing -> "1"
            else -> "none"
        }
    }

    private fun onCreateApplyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Remembers the first navigation bar insets received
        if (defaultInsets == null) {
            defaultInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        }
        // Insets pass on unchanged; because defaultInsets lives in the companion, the first value
        // captured also serves later instances.
        return insets
    }

    /**
     * Hides the CTAs along with the video controls.
     */
    private fun hideVideoCtasDelayed() {
        hideVideoCtas(binding.videoCtasWrapper, binding.ctasWrapper, binding.closeVideoButton, binding.ctasLandscapeWrapper)
    }

    private fun hideBackwardIcons() {
        binding.leftBackwardBackground.visibility = View.GONE
        binding.iconLeftBackward.visibility = View.GONE
        binding.iconVideoBackward.visibility = View.GONE
    }

    private fun hideForwardIcons() {
        binding.rightForwardBackground.visibility = View.GONE
        binding.iconVideoForward.visibility = View.GONE
        binding.iconRightForward.visibility = View.GONE
    }

    /**
     * Finishes without the swipe flag, so the normal exit animation plays and VideoExit is
     * tracked.
     */
    private fun onFinishClick(v: View) {
        finishVideo()
    }

    /**
     * Rebuilds the media from the stored URLs through initPlayer.
     */
    private fun onPlayClick(v: View) {
        initPlayer()
    }

    private fun onSubtitleClick(v: View) {
        toggleSubtitleDisplay()
        trackClosedCaptionAnalytics()
    }

    /**
     * Pauses video playback.
     */
    internal fun pause() {
        if (this::videoMediaStreamPlayable.isInitialized) {
            videoMediaStreamPlayable.pause()
            val analyticsData = buildAnalyticsMap().apply {
                put("page.detailname", mediaTitle)
            }
            // After the end, onVideoStateEnded calls pause() itself, and this check keeps that
            // call from adding a VideoPause after VideoEnd.
            if (!videoHasEnded) {
                videoPlayerDelegate.trackAction("VideoPause", analyticsData)
            }
        }
    }

    /**
     * The delegate turns the intent into VideoContentData when it carries such content; a null
     * result makes setDetailInfo fall back to the individual launch extras.
     */
    private fun populateVideoContent(pushIntent: Intent) {
        val videoContent = videoPlayerDelegate.extractVideoContent(pushIntent)
        setDetailInfo(videoContent)
    }

    /**
     * Paired with initPlayer: onStop and onStart above API 23, onPause and onResume at API 23 and
     * below, and onNewIntent before the new content is read.
     */
    private fun releasePlayer() {
        if (this::videoMediaStreamPlayable.isInitialized) {
            videoMediaStreamPlayable.release()
        }
    }

    /**
     * Called when the player reports a completed seek. A seek moves away from the end, so the
     * ended flag is cleared; playback resumes only in the foreground when the player reports
     * playing, and the labels refresh at once instead of waiting for the next tick.
     */
    private fun seekProcessed() {
        videoHasEnded = false
        if (this::videoMediaStreamPlayable.isInitialized && !isVideoOnBackground && isVideoPlaying) {
            videoMediaStreamPlayable.play()
        }
        updateProgress()
    }

    override fun onSeekProcessed() {
        seekProcessed()
    }

    /**
     * Tracks VideoExit_Swipe for swipe dismissal and VideoExit otherwise, adding event183 once 75
     * percent was reached. Used by finishVideo and by onBackPressed, which the close button also
     * calls.
     */
    private fun sendDismissActionAnalytics(swipe: Boolean) {
        val analyticsData = buildAnalyticsMap().apply {
            put("page.detailname", mediaTitle)
        }
        if (hasVideoMaxProgress) {
            analyticsData["&&events"] = "event183"
        }
        val eventString = if (swipe) {
            "VideoExit_Swipe"
        } else {
            "VideoExit"
        }

        videoPlayerDelegate.trackAction(eventString, analyticsData)
    }

    /**
     * Loads media URLs, titles, CTAs, loop and capture settings from push content or from launch
     * extras, then sets displayConfig, the CTA buttons, the state analytics, the player's
     * accessibility order and the window's secure flag. Runs from onCreate and again from
     * onNewIntent for each new intent.
     */
    private fun setDetailInfo(pushContent: VideoContentData?) {
        val title: String?
        val description: String?
        val primaryActionText: String?
        val primaryActionUrl: String?
        val secondaryActionText: String?
        val secondaryActionUrl: String?
        val refText: String?

        if (pushContent != null) {
            videoUrl = pushContent.videoURL
            imageUrl = pushContent.imageURL
            gifLoopCount = pushContent.gifLoopCount
            fill = pushContent.fill ?: false
            // A push can only turn unmuted-by-default on; a false or missing value leaves the
            // process-wide flag as it was.
            pushContent.volumeUnmuted?.let {
                if (!isUnmutedByDefault) {
                    isUnmutedByDefault = it
                }
            }
            val campaignCode = pushContent.campaignCode
            title = pushContent.title
            description = pushContent.subtitle
            primaryActionText = pushContent.ctaText
            primaryActionUrl = pushContent.ctaDeeplink
            // Only the first additional CTA becomes the secondary button; a null or empty list
            // leaves both secondary values null, which hides the button.
            val ctas = pushContent.additionalCtas?.firstOrNull()
            secondaryActionText = ctas?.ctaText
            secondaryActionUrl = ctas?.ctaDeeplink
            refText = pushContent.ref
            enableCapture = pushContent.enableCapture
        } else {
            videoUrl = intent.getStringExtra("videoUrlKey")
            imageUrl = intent.getStringExtra("imageUrlKey")
            // getIntExtra returns -1 for a missing extra, so this path stores a non-null count.
            gifLoopCount = intent.getIntExtra("gifLoopCountKey", -1)
            fill = intent.getBooleanExtra("fillKey", false)
            if (!isUnmutedByDefault) {
                isUnmutedByDefault = intent.getBooleanExtra("volumeUnmutedByDefaultKey", isUnmutedByDefault)
            }

            val campaignCode = intent.getStringExtra("campaignCode")
            title = intent.getStringExtra("titleKey")
            description = intent.getStringExtra("descriptionKey")
            primaryActionText = intent.getStringExtra("primaryActionTextKey")
            primaryActionUrl = intent.getStringExtra("primaryActionUrlKey")
            secondaryActionText = intent.getStringExtra("secondaryActionTextKey")
            secondaryActionUrl = intent.getStringExtra("secondaryActionUrlKey")
            enableCapture = intent.getBooleanExtra("enableCaptureKey", false)
            // The extras path has no ref, so view.type is tracked as an empty string.
            refText = null
        }

        // Only an empty video URL changes displayConfig; a non-empty one leaves the current value
        // in place.
        if (videoUrl.isNullOrEmpty()) {
            displayConfig = if (!imageUrl.isNullOrEmpty()) {
                DisplayConfig.IMAGE
            } else {
                DisplayConfig.UNKNOWN
            }
        }

        // The lateinit text fields become non-null here; buildAnalyticsMap and the orientation
        // handlers read them, so this must run before any of those.
        mediaTitle = title ?: ""
        refTitle = refText ?: ""
        ctaVideoText = primaryActionText ?: ""
        ctaVideoDeepLinkUrl = primaryActionUrl ?: ""
        additionalVideoCtaText = secondaryActionText ?: ""
        additionalVideoCtaDeepLinkUrl = secondaryActionUrl ?: ""

        // Note the argument order: setPrimaryCta takes URL then text, setSecondaryCta takes text
        // then URL.
        setPrimaryCta(ctaVideoDeepLinkUrl, ctaVideoText)
        setSecondaryCta(additionalVideoCtaText, additionalVideoCtaDeepLinkUrl)

        // imageorder is computed right after the CTA setup above, so it reflects the buttons just
        // configured; discovery.source and screen.variant are the current field values, because no
        // analytics map has been built in this call.
        videoPlayerDelegate.trackStateWithSTEM("content/InAppVideo", javaClass.simpleName, mapOf(
                "page.detailname" to mediaTitle,
                "view.type" to refTitle,
                "assetid" to getAssetId(videoUrl),
                "imageorder" to numberOfCTAsOnScreen(),
                "discovery.source" to analyticsDiscoverySource,
                "screen.variant" to analyticsScreenVariant
        ))

        // Screen readers reach the player view after the close button.
        ViewCompat.setAccessibilityDelegate(binding.videoPlayerView,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        info.setTraversalAfter(binding.closeVideoButton)
                        super.onInitializeAccessibilityNodeInfo(host, info)
                    }
                })

        // Screenshots and screen recording are blocked unless capture is enabled
        if (enableCapture) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            // Passing FLAG_SECURE as both value and mask sets that flag and leaves the other
            // window flags as they were.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Shows the primary CTA only when both URL and text are non-empty, styled from the configured
     * primary CTA with the given text and deep link. Text and click handling go on both the
     * portrait and landscape buttons whatever the orientation, so a rotation only needs visibility
     * changes. With missing input the orientation's buttons become INVISIBLE, keeping their layout
     * space, and both primary flags are cleared.
     */
    private fun setPrimaryCta(deepLinkUrl: String?, primaryActionText: String?) {
        val primaryCta = experienceRepository.configuration?.videoSection?.primaryCTA
        if (!deepLinkUrl.isNullOrEmpty() && !primaryActionText.isNullOrEmpty()) {
            if (isOrientationLandscape) {
                binding.videoDetailLandscapePrimaryButton.visibility = binding.videoDetailLandscapePrimaryButton?.let { button ->
                    primaryCta?.let { button.setButtonProperties(it.toPrimaryCTA(primaryActionText, deepLinkUrl)) }
                    isPrimaryLandscapeCTAShowing = true
                    View.VISIBLE
                } ?: View.GONE
            } else {
                binding.videoDetailLandscapePrimaryButton.visibility = View.GONE
                binding.videoDetailPrimaryButton.visibility = binding.videoDetailPrimaryButton?.let { button ->
                    primaryCta?.let { button.setButtonProperties(it.toPrimaryCTA(primaryActionText, deepLinkUrl)) }
                    isPrimaryCTAShowing = true
                    View.VISIBLE
                } ?: View.GONE
            }
            binding.videoDetailPrimaryButton.text = primaryActionText
            binding.videoDetailLandscapePrimaryButton.text = primaryActionText
            trackActionAccessibilityButton(binding.videoDetailPrimaryButton, "VideoContentButton1", primaryActionText, deepLinkUrl)
            trackActionAccessibilityButton(binding.videoDetailLandscapePrimaryButton, "VideoContentButton1", primaryActionText, deepLinkUrl)
        } else {
            if (isOrientationLandscape) {
                binding.videoDetailLandscapePrimaryButton.visibility = View.INVISIBLE
            } else {
                binding.videoDetailPrimaryButton.visibility = View.INVISIBLE
                binding.videoDetailLandscapePrimaryButton.visibility = View.INVISIBLE
            }
            isPrimaryCTAShowing = false
            isPrimaryLandscapeCTAShowing = false
        }
    }

    /**
     * Same flow as setPrimaryCta for the secondary button, but styled by toCTA, which takes its
     * title from configuration and an empty deep link; the text assigned after the styling call
     * and the click handler carry the caller's text and URL. Missing input makes the buttons GONE
     * rather than INVISIBLE.
     */
    private fun setSecondaryCta(additionalCtaText: String?, additionalCtaDeepLinkUrl: String?) {
        val secondaryCTA = experienceRepository.configuration?.videoSection?.secondaryCTA
        if (!additionalCtaText.isNullOrEmpty() && !additionalCtaDeepLinkUrl.isNullOrEmpty()) {
            if (isOrientationLandscape) {
                binding.videoDetailSecondaryButton.visibility = View.GONE
                binding.videoDetailLandscapeSecondaryButton.visibility = binding.videoDetailLandscapeSecondaryButton?.let {
                    if (secondaryCTA != null) {
                        it.setButtonProperties(secondaryCTA.toCTA())
                    }
                    isSecondaryLandscapeCTAShowing = true
                    View.VISIBLE
                } ?: View.GONE
            } else {
                binding.videoDetailLandscapeSecondaryButton.visibility = View.GONE
                binding.videoDetailSecondaryButton.visibility = binding.videoDetailSecondaryButton?.let {
                    if (secondaryCTA != null) {
                        it.setButtonProperties(secondaryCTA.toCTA())
                    }
                    isSecondaryCTAShowing = true
                    View.VISIBLE
                } ?: View.GONE
            }
            binding.videoDetailSecondaryButton.text = additionalCtaText
            binding.videoDetailLandscapeSecondaryButton.text = additionalCtaText

            trackActionAccessibilityButton(
                    binding.videoDetailSecondaryButton,
                    "VideoContentButton2",
                    additionalCtaText,
                    additionalCtaDeepLinkUrl
            )
            trackActionAccessibilityButton(
                    binding.videoDetailLandscapeSecondaryButton,
                    "VideoContentButton2",
                    additionalCtaText,
                    additionalCtaDeepLinkUrl
            )
        } else {
            if (isOrientationLandscape) {
                binding.videoDetailLandscapeSecondaryButton.visibility = View.GONE
            } else {
                binding.videoDetailSecondaryButton.visibility = View.GONE
                binding.videoDetailLandscapeSecondaryButton.visibility = View.GONE
            }

            isSecondaryCTAShowing = false
            isSecondaryLandscapeCTAShowing = false
        }
    }

    /**
     * Speaks position and remaining time as minutes within the hour and seconds within the minute;
     * the labels named Hour hold minute counts. For 75,000 ms current and 45,000 ms remaining the
     * labels are 1 minute, 15 seconds, 0 minutes, 45 seconds. When the position passes the
     * duration the remaining seconds go negative; the else branch then formats 0 while choosing
     * the plural form from the negative count, so -2,000 ms reads as 0 seconds.
     */
    private fun setTrackCurrentAndRemainingTimeAccessibility(videoViewTime: View, currentTime: Long, remainingTime: Long) {
        val durationHours = TimeUnit.MILLISECONDS.toHours(currentTime)
        val durationMinutes = TimeUnit.MILLISECONDS.toMinutes(currentTime) - TimeUnit.HOURS.toMinutes(durationHours)
        val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(currentTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(currentTime))
        val remainingHours = TimeUnit.MILLISECONDS.toHours(remainingTime)
        val remainingMinutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime) - TimeUnit.HOURS.toMinutes(remainingHours)
        val remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingTime))

        val currentHourLabel = resources.getQuantityString(R.plurals.minutes_number, durationMinutes.toInt(), durationMinutes.toInt())
        val currentMinuteLabel = resources.getQuantityString(R.plurals.seconds_number, durationSeconds.toInt(), durationSeconds.toInt())
        val remainingHourLabel = resources.getQuantityString(R.plurals.minutes_number, remainingMinutes.toInt(), remainingMinutes.toInt())
        val remainingMinuteLabel = resources.getQuantityString(R.plurals.seconds_number, remainingSeconds.toInt(), remainingSeconds.toInt())

        val currentAndRemainingText = if (remainingSeconds >= 0) {
            getString(R.string.video_full_screen_accessibility_track_current_remaining_time,
                    currentHourLabel,
                    currentMinuteLabel,
                    remainingHourLabel,
                    remainingMinuteLabel)
        } else {
            val modifiedRemainingMinuteLabel = resources.getQuantityString(R.plurals.seconds_number, remainingSeconds.toInt(), 0)
            getString(R.string.video_full_screen_accessibility_track_current_remaining_time,
                    currentHourLabel,
                    currentMinuteLabel,
                    remainingHourLabel,
                    modifiedRemainingMinuteLabel)
        }
        AccessibilityUtil.setCompositeViewContentDescription(videoViewTime, currentAndRemainingText)
    }

    /**
     * Describes the seek bar position with only the minute-within-hour and second-within-minute
     * labels; at 3,725,000 ms the counts passed are 2 minutes and 5 seconds.
     */
    private fun setTrackProgressBarPositionAccessibility(view: View, currentTime: Long) {
        val hours = TimeUnit.MILLISECONDS.toHours(currentTime)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(currentTime) - TimeUnit.HOURS.toMinutes(hours)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(currentTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(currentTime))
        val minuteLabel = resources.getQuantityString(R.plurals.minutes_number, minutes.toInt(), minutes.toInt())
        val secondLabel = resources.getQuantityString(R.plurals.seconds_number, seconds.toInt(), seconds.toInt())

        val currentPositionText = getString(R.string.video_full_screen_track_progress_bar_current_time,
                minuteLabel,
                secondLabel)
        AccessibilityUtil.setCompositeViewContentDescription(view, currentPositionText)
    }

    /**
     * A null image URL does nothing, leaving the view hidden by initPlayer. A valid URL shows the
     * loading overlay until onSuccess or onError answers the load started with this activity as
     * callback. URLs ending in gif, in any case, load as a GIF with the loop count, -1 when unset;
     * other images load asynchronously. An invalid URL shows the image-unavailable error without
     * retry.
     */
    private fun setupImage() {
        val imageUrl = this.imageUrl
        if (imageUrl != null) {
            if (isValidUrl(imageUrl)) {
                displayLoadingState()
                binding.imageView.visibility = View.VISIBLE
                binding.imageView.scaleType = if (fill) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.CENTER_INSIDE
                if (imageUrl.endsWith("gif", ignoreCase = true)) {
                    ImageUtils.loadImage(this, binding.imageView, ImageDefinition(imageRef = imageUrl, imageType = ImageType.GIF, loops = gifLoopCount
                            ?: -1), null, null, this)
                } else
                    ImageUtils.loadImageAsync(this, imageUrl, binding.imageView, null, this)
            } else {
                displayErrorMessage(getString(R.string.video_full_screen_error_unavailable, "Image"), false)
            }
        }
    }

    /**
     * A non-null URL leads to a VideoStart event both after a playable setup and after the
     * invalid-URL error. For a valid URL the listener is registered before initVideoWithConfig so
     * the first state callbacks reach this activity. In the foreground the video starts muted
     * unless voice over is on or unmuted-by-default is set; toggleSound(true) mutes, as the volume
     * handlers show.
     */
    private fun setupVideo() {
        val videoUrl = this.videoUrl
        if (videoUrl != null) {
            val validUrl = isValidUrl(videoUrl)
            if (!validUrl) {
                videoPlayerDelegate.trackAction("ErrorVideo", buildAnalyticsMap())
                displayErrorMessage(getString(R.string.video_full_screen_error_unavailable, "Video"), false)
            } else {
                binding.videoPlayerView.visibility = View.VISIBLE
                if (this::videoMediaStreamPlayable.isInitialized) {
                    videoMediaStreamPlayable.videoMediaStreamListener = this
                    videoMediaStreamPlayable.initVideoWithConfig(DisneyVideoPlayerConfig.Builder(videoUrl).build())
                    if (!isVideoOnBackground) {
                        videoMediaStreamPlayable.toggleSound(!accessibilityUtil.isVoiceOverEnabled && !isUnmutedByDefault)
                        updateViewMuteContentDescription(binding.videoVolume, !accessibilityUtil.isVoiceOverEnabled && !isUnmutedByDefault)
                        updateViewMuteContentDescription(binding.videoVolumeLandscape, !accessibilityUtil.isVoiceOverEnabled && !isUnmutedByDefault)
                    }
                    binding.videoPlayPause.text = getString(R.string.icon_video_media_player_pause_button)
                }
            }
            with(buildAnalyticsMap()) {
                this["page.detailname"] = mediaTitle
                this["discovery.source"] = analyticsDiscoverySource
                this["screen.variant"] = analyticsScreenVariant
                videoPlayerDelegate.trackAction("VideoStart", this)
            }
        }
    }

    /**
     * Initial caption state for onVideoStateStarted: captions start on only when the system
     * captioning preference is enabled and the stream has subtitles.
     */
    private fun shouldDisplayCC(): Boolean {
        if (isCaptionManagerEnabled) {
            if (this::videoMediaStreamPlayable.isInitialized) {
                if (videoMediaStreamPlayable.hasSubtitle()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The caption buttons depend only on whether the stream has subtitles, regardless of the
     * system preference.
     */
    private fun shouldDisplayCCButton(): Boolean {
        if (this::videoMediaStreamPlayable.isInitialized) {
            if (videoMediaStreamPlayable.hasSubtitle()) {
                return true
            }
        }

        return false
    }

    /**
     * Fades the rotation cue container using the configured rotation cue timeout.
     */

    private fun showFullScreenUIWithFlexSpace() {
        val rotationCueTimeOutMs = experienceRepository
            ?.configuration
            ?.videoSection
            ?.rotationCue?.timeoutInMs
            ?: 0
        AnimUtils.setAlphaAnimation(binding.videoRotationCueContainer, rotationCueTimeOutMs)
    }

    /**
     * Hides the system bars and removes the rounded corners of the player wrapper.
     */

    private fun showFullScreenUIWithoutFlexSpace() {
        // IMMERSIVE_STICKY with HIDE_NAVIGATION hides the navigation bar and lets an edge swipe
        // reveal it temporarily.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        (binding.mediaPlayerWrapper.background as? GradientDrawable)?.apply {
            cornerRadius = 0f
        }
    }

    private fun showLandscapeClosedCaptionButton() {
        binding.closedCaptionLandscapeButton.apply {
            alpha = 1f
            visibility = View.VISIBLE
        }
    }

    /**
     * Adjusts the caption buttons only while playing; when paused they keep whatever state they
     * had. With subtitles only the current orientation's button is shown at full alpha; without,
     * both are hidden.
     */
    private fun showOrHideClosedCaptionButton() {
        if (isVideoPlaying) {
            if (shouldDisplayCCButton()) {
                if (isOrientationLandscape) {
                    showLandscapeClosedCaptionButton()
                    hidePortraitClosedCaptionButton()
                } else {
                    showPortraitClosedCaptionButton()
                    hideLandscapeClosedCaptionButton()
                }
            } else {
                hidePortraitClosedCaptionButton()
                hideLandscapeClosedCaptionButton()
            }
        }
    }

    private fun showPortraitClosedCaptionButton() {
        binding.closedCaptionButton.apply {
            alpha = 1f
            visibility = View.VISIBLE
        }
    }

    /**
     * Colors the cue card and text from the rotation cue configuration with default colors as
     * fallback, sets the icon and orientation text, and fades the card over the configured timeout
     * (0 when absent). It then turns the delegate's cue flag off; onCreate shows the cue only
     * while isCueAlertEnabled() returns true.
     */
    private fun showRotationCueMessage(rotationCueIcon: String?) {
        with(binding) {
            videoRotationCueContainer.setCardBackgroundColor(
                ViewUtil.computeEffectiveColor(
                    this@VideoPlayerActivity,
                    experienceRepository?.configuration?.videoSection?.rotationCue?.backgroundColor,
                    R.color.video_full_screen_default_background_color
                )
            )
            videoPopUpImage.text = rotationCueIcon.toIcon()
            videoPopUpMessage.text = getVideoCueTextByOrientation()
            videoPopUpMessage.setTextColor(
                ViewUtil.computeEffectiveColor(
                    this@VideoPlayerActivity,
                    experienceRepository?.configuration
                        ?.videoSection
                        ?.rotationCue
                        ?.textColor,
                    R.color.video_full_screen_default_text_color
                )
            )
            AnimUtils.setAlphaAnimation(
                videoRotationCueContainer, experienceRepository
                    ?.configuration
                    ?.videoSection
                    ?.rotationCue
                    ?.timeoutInMs
                    ?: 0
            )
        }
        videoPlayerDelegate.enableCueAlert(false)
    }

    /**
     * With voice over, initUIInteraction installs no double-tap gestures, so the skip buttons stay
     * visible with click handlers that skip ten seconds and the controls are shown without a fade.
     * Otherwise the skip buttons become INVISIBLE and the usual delayed fade is scheduled. Called
     * from onResume and at each video start.
     */
    private fun showVideoControlsIfAccessibilityIsEnabled() {
        val isAccessibilityEnabled = this.isAccessibilityEnabled
        if (isAccessibilityEnabled) {
            binding.leftBackwardBackground.visibility = View.VISIBLE
            binding.rightForwardBackground.visibility = View.VISIBLE
            binding.iconLeftBackward.visibility = View.VISIBLE
            binding.iconRightForward.visibility = View.VISIBLE
            showVideoCtas()
            binding.iconLeftBackward.setOnClickListener {
                it.contentDescription = getString(R.string.video_full_screen_go_backward)
                skipToPrevious()
            }
            binding.iconRightForward.setOnClickListener {
                it.contentDescription = getString(R.string.video_full_screen_go_forward)
                skipToNext()
            }
        } else {
            binding.leftBackwardBackground.visibility = View.INVISIBLE
            binding.rightForwardBackground.visibility = View.INVISIBLE
            binding.iconLeftBackward.visibility = View.INVISIBLE
            binding.iconRightForward.visibility = View.INVISIBLE
            hideVideoCtasWithDelay(binding.videoPlayerView)
        }
    }

    /**
     * Undoes hideVideoCtas by restoring alpha and visibility on the progress controls, the close
     * button and only the current orientation's CTA wrapper, then settles the caption buttons.
     * Called on taps, skips, seek drags, retry and at creation.
     */
    internal fun showVideoCtas() {
        binding.apply {
            videoPlayPause.alpha = 1f
            videoTime.alpha = 1f
            videoTotalTime.alpha = 1f
            videoSeekbar.alpha = 1f
            videoCtasWrapper.alpha = 1f
            videoCtasWrapper.visibility = View.VISIBLE
            closeVideoButton.alpha = 1f
            closeVideoButton.visibility = View.VISIBLE
        }
        if (isOrientationLandscape) {
            binding.ctasLandscapeWrapper.alpha = 1f
            binding.ctasLandscapeWrapper.visibility = View.VISIBLE
        } else {
            binding.ctasWrapper.alpha = 1f
            binding.ctasWrapper.visibility = View.VISIBLE
        }
        showOrHideClosedCaptionButton()
    }

    /**
     * Skips ten seconds ahead when isSkipNextAvailable allows it, shows the forward feedback,
     * tracks VideoForward and restarts the timers that hide the feedback and the controls. Without
     * voice over the backward icon goes INVISIBLE; with it both skip buttons stay visible.
     */
    private fun skipToNext() {
        if (!isSkipNextAvailable) {
            return
        }
        val actionData = buildAnalyticsMap()
        actionData["discovery.source"] = analyticsDiscoverySource
        actionData["screen.variant"] = analyticsScreenVariant
        actionData["page.detailname"] = mediaTitle

        videoPlayerDelegate.trackAction("VideoForward", actionData)

        showVideoCtas()

        binding.rightForwardBackground.visibility = View.VISIBLE
        if (!isAccessibilityEnabled) {
            binding.iconVideoForward.visibility = View.VISIBLE
            binding.iconLeftBackward.visibility = View.INVISIBLE
        } else {
            binding.iconLeftBackward.visibility = View.VISIBLE
        }
        binding.iconRightForward.visibility = View.VISIBLE
        binding.leftBackwardBackground.visibility = View.GONE
        binding.iconVideoBackward.visibility = View.GONE

        // Jump ten seconds ahead
        if (this::videoMediaStreamPlayable.isInitialized) {
            // From 42,000 ms this requests 52,000 ms; isSkipNextAvailable has already ensured the
            // target is below the duration.
            videoMediaStreamPlayable.seek(videoMediaStreamPlayable.getCurrentVideoPosition() + 10000)
        }

        if (!isAccessibilityEnabled) {
            // Removing before posting restarts the 3500 ms delay when forward skips come in quick
            // succession.
            runnableHideRight?.let(handler::removeCallbacks)
            runnableHideRight?.let { handler.postDelayed(it, 3500L) }
            hideVideoCtasWithDelay(binding.iconRightForward)
        }
    }

  /**
   * This screen reports network problems in its own overlay through onPlaybackError and onError.
   */
  override fun displayNetworkErrorBanners() = false

  /**
   * Mirror of skipToNext for ten seconds back, with no availability check: it needs the player
   * assigned, and at 4,000 ms it requests -6,000 ms, leaving that value to the player. Tracking
   * happens after the seek, only the left feedback timer restarts, and no controls fade is
   * scheduled here.
   */
  private fun skipToPrevious() {
    val analyticsMap = buildAnalyticsMap()
    showVideoCtas()
    binding.leftBackwardBackground.visibility = View.VISIBLE
    binding.iconLeftBackward.visibility = View.VISIBLE
    if (!isAccessibilityEnabled) {
      binding.iconVideoBackward.visibility = View.VISIBLE
      binding.iconRightForward.visibility = View.INVISIBLE
    } else {
      binding.iconRightForward.visibility = View.VISIBLE
    }
    binding.rightForwardBackground.visibility = View.GONE
    binding.iconVideoForward.visibility = View.GONE

    // Dropping the queued seekProcessedAction and the player's pending progress updates before the
    // seek means no work queued for the old position runs afterwards.
    binding.videoPlayerView.removeCallbacks(seekProcessedAction)
    videoMediaStreamPlayable.cancelPendingProgressUpdates()
    videoMediaStreamPlayable.seek(videoMediaStreamPlayable.getCurrentVideoPosition() - 10000)
    analyticsMap.put("discovery.source", analyticsDiscoverySource)
    analyticsMap.put("screen.variant", analyticsScreenVariant)
    analyticsMap.put("page.detailname", mediaTitle)
    videoPlayerDelegate.trackAction("VideoBackward", analyticsMap)

    if (!isAccessibilityEnabled) {
      runnableHideLeft?.let { handler.removeCallbacks(it) }
      runnableHideLeft?.let { handler.postDelayed(it, 3500L) }
    }
  }

  /**
   * Sets the button's description to its text and installs its click handler. A click tracks the
   * given action with screen.variant replaced by the CTA text, link.type as Button1: or Button2:
   * plus the text, and event183 after 75 percent, then navigates to the deep link passed through
   * addDeepLinkSchema. The screen finishes unless the navigator holds a pending navigation keyed
   * by REQUEST_SIGNIN, in which case it stays open.
   */
  private fun trackActionAccessibilityButton(
    view: View,
    action: String,
    ctaText: String,
    ctaDeepLinkUrl: String,
  ) {
    AccessibilityUtil.setCompositeViewContentDescription(view, ctaText)
    view.setOnClickListener {
      val analyticsMap = buildAnalyticsMap()
      analyticsMap.put("screen.variant", ctaText)
      analyticsMap.put("page.detailname", mediaTitle)
      analyticsMap["imageorder"] = numberOfCTAsOnScreen()
      when (action) {
        "VideoContentButton1" -> analyticsMap.put(
          "link.type",
          "Button1:$ctaText"
        )
        "VideoContentButton2" -> analyticsMap.put(
          "link.type",
          "Button2:$ctaText"
        )
      }

      if (hasVideoMaxProgress) {
        analyticsMap.put("&&events", "event183")
      }
      videoPlayerDelegate.trackAction(action, analyticsMap)
      navigator.to(addDeepLinkSchema(applicationContext, ctaDeepLinkUrl)).navigate()
      if (navigator.getPendingNavigation(REQUEST_SIGNIN.toString()) == null) {
        finish()
      }
    }
  }

  /**
   * Tracks ClosedCaptioning with the current source, variant and title; called on each caption
   * toggle and at video start when subtitles exist.
   */
  private fun trackClosedCaptionAnalytics() {
    val analyticsMap = buildAnalyticsMap()
    analyticsMap["discovery.source"] = analyticsDiscoverySource
    analyticsMap["screen.variant"] = analyticsScreenVariant
    analyticsMap["page.detailname"] = mediaTitle
    videoPlayerDelegate.trackAction("ClosedCaptioning", analyticsMap)
  }

  // progress tracking
  private fun trackVideoProgressAnalytics() {
    if (displayConfig != DisplayConfig.VIDEO) return
    val analyticsMap = buildAnalyticsMap()
    analyticsMap["page.detailname"] = mediaTitle
    val videoDuration = videoMediaStreamPlayable.getVideoDuration() / 1000
    val videoCurrentPosition = videoMediaStreamPlayable.getCurrentVideoPosition() / 1000
    analyticsMap.put(
      "event43", videoDuration.toString()
    )

    val videoPlayPercent = if (videoDuration > 0) (100 * videoCurrentPosition / videoDuration).toInt() else 0

    val videoEvents = mutableListOf<String>()

    if (videoPlayPercent >= 25) videoEvents.add(
      "event181"
    )
    if (videoPlayPercent >= 50) videoEvents.add(
      "event182"
    )
    if (videoPlayPercent >= 75) videoEvents.add(
      "event183"
    )

    analyticsMap.put("&&events", videoEvents.joinToString(","))
    analyticsMap.put(
      "event237", videoPlayPercent.toString()
    )
    videoPlayerDelegate.trackAction("VideoProgress", analyticsMap)
  }

  /**
   * Sets the accessibility content description of the player view.
   */
  private fun updateContentDescription(isPlaying: Boolean) {
    val playerStatus: String
    if (isPlaying) {
      playerStatus = getString(R.string.video_full_screen_view_pause_status)
    } else {
      playerStatus = getString(R.string.video_full_screen_view_play_status)
    }
    // For video the description joins the video media label, the title and an action phrase built
    // from the status; for images it targets imageView and leaves the action slot empty.
    var playerUiView: View = binding.videoPlayerView
    var mediaTypeContentDescription: String = getString(R.string.video_full_screen_view_media_video)
    var videoDuration =
      getString(R.string.video_full_screen_view_action, playerStatus)

    if (displayConfig == DisplayConfig.IMAGE) {
      mediaTypeContentDescription = getString(R.string.video_full_screen_view_media_image)
      playerUiView = binding.imageView
      videoDuration = ""
    }

    AccessibilityUtil.setCompositeViewContentDescription(
      playerUiView,
      getString(
        R.string.video_full_screen_view,
        mediaTypeContentDescription,
        mediaTitle,
        videoDuration
      )
    )
  }

  /**
   * One progress tick: stores the position, passes updateProgressAction (this method wrapped in a
   * Runnable) with 13L to the player's updateProgress, and refreshes the labels and the seek bar,
   * whose max onVideoStateStarted sets to the duration in ms. With a positive duration it flags 75
   * percent progress, for example 90,000 of 120,000 ms, and refreshes the accessibility
   * descriptions. The seek bar listener is installed again on every tick.
   */
  private fun updateProgress() {
    videoLastKnownPosition = videoMediaStreamPlayable.getCurrentVideoPosition()
    videoMediaStreamPlayable.updateProgress(updateProgressAction, 13L)
    val currentTimeInMillis = videoLastKnownPosition
    binding.videoTime.text = convertMillisToHhMmSs(currentTimeInMillis)
    binding.videoTotalTime.text =
      convertMillisToHhMmSs(videoMediaStreamPlayable.getVideoDuration())
    binding.videoSeekbar.progress = (currentTimeInMillis.toInt())
    videoDurationInSecs = videoMediaStreamPlayable.getVideoDuration() / 1000
    if (videoMediaStreamPlayable.getVideoDuration() > 0) {
      val tmpPlayPercent = (100 * currentTimeInMillis / videoMediaStreamPlayable.getVideoDuration())
      if (tmpPlayPercent >= 75L) {
        hasVideoMaxProgress = true
      }
      if (accessibilityUtil.isVoiceOverEnabled && accessibilityFirstPlay) {
        updateContentDescription(isVideoPlaying)
      }
      // Remaining time in ms; negative when the position runs past the duration, which
      // setTrackCurrentAndRemainingTimeAccessibility handles in its else branch.
      val result = videoMediaStreamPlayable.getVideoDuration() - videoLastKnownPosition
      setTrackProgressBarPositionAccessibility(binding.videoSeekbar, currentTimeInMillis)
      setTrackCurrentAndRemainingTimeAccessibility(binding.videoTime, currentTimeInMillis, result)
      setTrackCurrentAndRemainingTimeAccessibility(binding.videoTotalTime, currentTimeInMillis, result)

      // Tapping the views with accessibility enabled announces the progress values again
      if (isAccessibilityEnabled) {
        // These listeners capture this tick's values and are replaced on the next tick.
        binding.videoSeekbar.setOnClickListener {
          setTrackProgressBarPositionAccessibility(binding.videoSeekbar, currentTimeInMillis)
        }
        binding.videoTime.setOnClickListener {
          setTrackCurrentAndRemainingTimeAccessibility(binding.videoTime, currentTimeInMillis, result)
        }
        binding.videoTotalTime.setOnClickListener {
          setTrackCurrentAndRemainingTimeAccessibility(binding.videoTotalTime, currentTimeInMillis, result)
        }
      }
    }

    binding.videoSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags seek; progress written by updateProgress arrives with fromUser false and
        // causes no seek.
        if (fromUser) {
          binding.videoPlayerView.seek(progress.toLong())
        }
      }

      override fun onStartTrackingTouch(seekBar: SeekBar?) {
        showVideoCtas()
      }

      override fun onStopTrackingTouch(seekBar: SeekBar?) {

      }
    })
  }

  /**
   * Describes the mute control: a muted view gets the volume-on status string, an unmuted one the
   * volume-off string.
   */
  private fun updateViewMuteContentDescription(muteView: View, isMuted: Boolean) {
    val muteVolumeContentDescription: String
    if (isMuted) {
      muteVolumeContentDescription = getString(R.string.video_full_screen_volume_on_status)
    } else {
      muteVolumeContentDescription = getString(R.string.video_full_screen_volume_off_status)
    }
    AccessibilityUtil.setCompositeViewContentDescription(muteView, muteVolumeContentDescription)
  }

  /**
   * Same pattern for play and pause: playing gets the pause status string, paused gets the play
   * status string; onResume, onVideoStateStarted and onVideoStateEnded call it.
   */
  internal fun updateViewPlayPauseContentDescription(view: View, isPlaying: Boolean) {
    val playPauseStatusContentDescription: String
    if (isPlaying) {
      playPauseStatusContentDescription = getString(R.string.video_full_screen_view_pause_status)
    } else {
      playPauseStatusContentDescription = getString(R.string.video_full_screen_view_play_status)
    }

    AccessibilityUtil.setCompositeViewContentDescription(view, playPauseStatusContentDescription)
  }

    /**
     * Tracks the exit before the default back handling finishes the activity; the close button
     * calls this too. Progress analytics go out only through finishVideo.
     */
    override fun onBackPressed() {
        sendDismissActionAnalytics(false)
        super.onBackPressed()
    }

    /**
     * Handles rotation without recreating the activity: updates the swipe helper, the cutout inset
     * handling, the screen variant, the cue text, the volume and caption buttons, the CTA variants
     * and the CTA wrapper padding for the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        swipeToCloseHelper?.onLandscapeModeActive(isOrientationLandscape)
        var rotation: Int? = null
        // Rotation comes from the activity's display on API 30 and up and from the deprecated
        // defaultDisplay below; it is captured now and read by the listener set next.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rotation = display?.rotation
        } else {
            rotation = windowManager.defaultDisplay.rotation
        }

        // Keeps the content clear of the display cutout when the screen is rotated
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            if (rotation != 0) {
                // For any rotation other than 0 the root gets new layout params with its current
                // pixel size and margins equal to the cutout insets. A view holds one such
                // listener, so this replaces the bottom-padding listener installed in onCreate.
                val params = ConstraintLayout.LayoutParams(view.width, view.height)
                val availableSpaceAtTop = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
                params.setMargins(availableSpaceAtTop.left, availableSpaceAtTop.top, availableSpaceAtTop.right, availableSpaceAtTop.bottom)
                view.layoutParams = params
            }
            insets
        }

        val analyticsMap = buildAnalyticsMap()
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            analyticsScreenVariant = "Landscape"
            analyticsMap["screen.variant"] = "Landscape"
            binding.videoPopUpMessage.text = getVideoCueTextByOrientation()
            binding.videoVolumeLandscape.visibility = View.VISIBLE
            binding.videoVolume.visibility = View.GONE
            binding.closedCaptionLandscapeButton.visibility =
                if (shouldDisplayCCButton()) View.VISIBLE else View.GONE
            binding.closedCaptionButton.visibility = View.GONE
            setPrimaryCta(ctaVideoDeepLinkUrl, ctaVideoText)
            setSecondaryCta(additionalVideoCtaText, additionalVideoCtaDeepLinkUrl)
            if (isPrimaryLandscapeCTAShowing) {
                binding.videoDetailLandscapePrimaryButton.visibility = View.VISIBLE
                binding.videoDetailPrimaryButton.visibility = View.GONE
            } else if (isSecondaryLandscapeCTAShowing) {
                binding.videoDetailLandscapeSecondaryButton.visibility = View.VISIBLE
                binding.videoDetailSecondaryButton.visibility = View.GONE
            }
            // Landscape padding: 40 dp left and right, 0 top, 10 bottom.
            binding.videoCtasWrapper.setPadding(
                ViewUtil.dpToPixels(
                    VIDEO_CTAS_WRAPPER_LANDSCAPE_LEFT_RIGHT_PADDING,
                    this
                ).toInt(),
                ViewUtil.dpToPixels(VIDEO_VOLUME_BTN_ZERO, this).toInt(),
                ViewUtil.dpToPixels(
                    VIDEO_CTAS_WRAPPER_LANDSCAPE_LEFT_RIGHT_PADDING,
                    this
                ).toInt(),
                ViewUtil.dpToPixels(
                    VIDEO_CTAS_WRAPPER_LANDSCAPE_TOP_BOTTOM_PADDING,
                    this
                ).toInt()
            )
            showOrHideClosedCaptionButton()
        } else {
            analyticsScreenVariant = "Portrait"
            analyticsMap["screen.variant"] = "Portrait"
            binding.videoPopUpMessage.text = getVideoCueTextByOrientation()
            binding.videoVolumeLandscape.visibility = View.GONE
            binding.videoVolume.visibility = View.VISIBLE
            binding.closedCaptionLandscapeButton.visibility = View.GONE
            // The portrait caption button is made visible here even without subtitles;
            // showOrHideClosedCaptionButton below hides it again only while a video without
            // subtitles is playing.
            binding.closedCaptionButton.visibility = View.VISIBLE

            setPrimaryCta(ctaVideoDeepLinkUrl, ctaVideoText)
            setSecondaryCta(additionalVideoCtaText, additionalVideoCtaDeepLinkUrl)
            if (isPrimaryCTAShowing) {
                binding.videoDetailLandscapePrimaryButton.visibility = View.GONE
                binding.videoDetailPrimaryButton.visibility = View.VISIBLE
            } else if (isSecondaryCTAShowing) {
                binding.videoDetailLandscapeSecondaryButton.visibility = View.GONE
                binding.videoDetailSecondaryButton.visibility = View.VISIBLE
            }
            binding.videoCtasWrapper.setPadding(
                ViewUtil.dpToPixels(VIDEO_CTAS_WRAPPER_PORTRAIT_PADDING, this).toInt(),
                ViewUtil.dpToPixels(VIDEO_VOLUME_BTN_ZERO, this).toInt(),
                ViewUtil.dpToPixels(VIDEO_CTAS_WRAPPER_PORTRAIT_PADDING, this).toInt(),
                ViewUtil.dpToPixels(VIDEO_CTAS_WRAPPER_PORTRAIT_PADDING, this).toInt()
            )
            showOrHideClosedCaptionButton()
        }
    }

    /**
     * Order matters: binding must exist before any view access, videoMediaStreamPlayable is
     * assigned before populateVideoContent, and the runnables and touch delegates exist before the
     * first onPreDraw runs initUIInteraction. accessibilityUtil is set after populateVideoContent,
     * so setDetailInfo must not use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root's bottom by the system window inset so the controls clear the navigation
        // bar; onConfigurationChanged later replaces this listener.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.updatePadding(0, 0, 0, insets.systemWindowInsetBottom)
            insets
        }

        hideAction = Runnable { hideVideoCtas(binding.videoCtasWrapper, binding.ctasWrapper, binding.closeVideoButton, binding.ctasLandscapeWrapper) }

        runnableHideLeft = Runnable { showVideoCtasOnDoubleTap(Handler(), binding.skipRewindImage) }
        runnableHideRight = Runnable { showVideoCtasOnDoubleTap(Handler(), binding.skipForwardImage) }

        // Both tap areas show the controls and schedule their fade on a single tap; a double tap
        // skips back on the left and forward on the right.
        leftAreaTouchDelegate = object : PlayerTouchDelegate {
            override fun onClick() {
                showVideoCtas()
                hideVideoCtasWithDelay(binding.videoPlayerView)
            }

            override fun onDoubleTap() {
                skipToPrevious()
            }
        }

        rightAreaTouchDelegate = object : PlayerTouchDelegate {
            override fun onClick() {
                showVideoCtas()
                hideVideoCtasWithDelay(binding.videoPlayerView)
            }

            override fun onDoubleTap() {
                skipToNext()
            }
        }

        // Removes itself before running so initUIInteraction happens once, at the first draw when
        // views are laid out; returning true lets that draw proceed.
        binding.uiContainer.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.uiContainer.viewTreeObserver.removeOnPreDrawListener(this)
                initUIInteraction()

                return true
            }
        })

        // The layout's player view must implement VideoMediaStreamPlayable, or this cast throws.
        videoMediaStreamPlayable = binding.videoPlayerView as VideoMediaStreamPlayable

        populateVideoContent(intent)
        accessibilityUtil = AccessibilityUtil.getInstance(this)

        // Keeps the screen on while the video is playing
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding.uiContainer.background = ColorDrawable(Color.BLACK)

        handler = Handler()

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Setting the ClosedCaption initial tag to false , which means the CC is off on activity start
        binding.closedCaptionButton.tag = false

        binding.closeVideoButton.setOnClickListener {
            onBackPressed()
        }

        // Labels start at 0:00 until the first progress tick.
        binding.videoTime.text = convertMillisToHhMmSs(0)
        binding.videoTotalTime.text = convertMillisToHhMmSs(0)

        binding.videoSeekbar.progress = 0

        // Thumb, track and fill take their colors from the progress bar configuration, each
        // falling back to the default background color resource.
        binding.videoSeekbar.thumb.setTint(ViewUtil.computeEffectiveColor(this, experienceRepository.configuration?.videoSection?.progressBar?.dotColor, R.color.video_full_screen_default_background_color))

        binding.videoSeekbar.progressDrawable.setTint(ViewUtil.computeEffectiveColor(this, experienceRepository.configuration?.videoSection?.progressBar?.backgroundColor, R.color.video_full_screen_default_background_color))

        binding.videoSeekbar.progressTintList = ColorStateList.valueOf(ViewUtil.computeEffectiveColor(this, experienceRepository.configuration?.videoSection?.progressBar?.fillColor, R.color.video_full_screen_default_background_color))

        // The max value of the volume bar is the stream's max volume
        binding.volumeProgressBar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // Makes the retry textview underlined
        binding.videoRetry.paintFlags = binding.videoRetry.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Online, the player gets a retry and the retry layout is hidden if it accepts, otherwise
        // the unavailable error appears; offline, the no-connection message appears. Controls are
        // shown in every case.
        binding.videoRetry.setOnClickListener {
            if (isDeviceOnline()) {
                if (videoMediaStreamPlayable.onRetry()) {
                    binding.videoRetryLayout.visibility = View.GONE
                } else {
                    displayUnavailableError()
                }
            } else {
                displayNoInternetConnection()
            }
            showVideoCtas()
        }

        // Flips the caption state from the portrait button's tag, swaps both buttons' images, then
        // applies it through toggleSubtitleDisplay, which writes the same value to the tag again.
        binding.closedCaptionButton.setOnClickListener {
            val isCCSelected = it.tag as Boolean
            val image = if (!isCCSelected) R.drawable.video_closed_caption_selected else R.drawable.video_closed_caption_not_selected
            binding.closedCaptionButton.tag = !isCCSelected
            binding.closedCaptionButton.setImageDrawable(getDrawable(image))
            binding.closedCaptionLandscapeButton.setImageDrawable(getDrawable(image))
            toggleSubtitleDisplay(!isCCSelected)
            trackClosedCaptionAnalytics()
        }

        binding.closedCaptionLandscapeButton.setOnClickListener {
            // Reads the portrait button's tag, the single stored caption state, so both buttons
            // toggle the same value.
            val isCCSelected = binding.closedCaptionButton.tag as Boolean
            val image = if (!isCCSelected) R.drawable.video_closed_caption_selected else R.drawable.video_closed_caption_not_selected
            binding.closedCaptionLandscapeButton.tag = !isCCSelected
            binding.closedCaptionLandscapeButton.setImageDrawable(getDrawable(image))
            binding.closedCaptionButton.setImageDrawable(getDrawable(image))
            toggleSubtitleDisplay(!isCCSelected)
            trackClosedCaptionAnalytics()
        }

        // Screen readers reach the close button after the player view.
        ViewCompat.setAccessibilityDelegate(binding.closeVideoButton, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                info.setTraversalAfter(binding.videoPlayerView)
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        })

        // Play and pause taps pass through a 300 ms debounce, so a burst of taps yields only its
        // last one. The delegate's isVideoPlaying decides the direction, the icon and delegate
        // call follow, and the skip images are focusable and clickable only while playing.
        lifecycleScope.launch {
            binding.videoPlayPause
                .onClickEvents
                .debounce(300)
                .collectLatest {
                    if (!videoPlayerDelegate.isVideoPlaying) {
                        binding.videoPlayPause.setImageDrawable(AppCompatResources.getDrawable(this@VideoPlayerActivity, R.drawable.video_pause_button))
                        videoPlayerDelegate.startVideo()
                        binding.skipForwardImage.isFocusable = true
                        binding.skipForwardImage.isClickable = true
                        binding.skipRewindImage.isFocusable = true
                        binding.skipRewindImage.isClickable = true
                    } else {
                        binding.videoPlayPause.setImageDrawable(AppCompatResources.getDrawable(this@VideoPlayerActivity, R.drawable.video_play_button))
                        videoPlayerDelegate.pauseVideo()
                        binding.skipForwardImage.isFocusable = false
                        binding.skipForwardImage.isClickable = false
                        binding.skipRewindImage.isFocusable = false
                        binding.skipRewindImage.isClickable = false
                    }
                }
        }

        // Muting sets the volume bar to 0 and the off icon; unmuting restores the bar to the
        // current music stream volume. The player's mute state, not a field here, decides the
        // direction.
        binding.videoVolume.setOnClickListener {
            if (!videoMediaStreamPlayable.isVideoMuted()) {
                binding.volumeProgressBar.progress = 0
                binding.videoVolume.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.video_volume_off_button))
                videoMediaStreamPlayable.toggleSound(true)
            } else {
                binding.volumeProgressBar.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                binding.videoVolume.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.video_volume_on_button))
                videoMediaStreamPlayable.toggleSound(false)
            }
        }

        binding.videoVolumeLandscape.setOnClickListener {
            if (!videoMediaStreamPlayable.isVideoMuted()) {
                binding.volumeProgressBar.progress = 0
                binding.videoVolumeLandscape.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.video_volume_off_button))
                videoMediaStreamPlayable.toggleSound(true)
            } else {
                binding.volumeProgressBar.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                binding.videoVolumeLandscape.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.video_volume_on_button))
                videoMediaStreamPlayable.toggleSound(false)
            }
        }

        val rotationCueIcon = glueTextUtil.getString(getString(R.string.cb_videoPlayer_rotation_cue_icon))
        // The cue appears only while the delegate has it enabled and the icon text is not empty.
        if (videoPlayerDelegate.isCueAlertEnabled() && rotationCueIcon.isNotEmpty()) {
            showRotationCueMessage(rotationCueIcon)
        }

        // Shutter and background use the configured video background color, or the default
        // resource when none is configured.
        videoMediaStreamPlayable.onVideoShutterBackgroundColor(
            ViewUtil.computeEffectiveColor(
                this,
                experienceRepository.configuration?.videoSection?.backgroundColor,
                R.color.video_full_screen_default_background_color
            )
        )
        videoMediaStreamPlayable.onVideoBackgroundResource(
            ViewUtil.computeEffectiveColor(
                this,
                experienceRepository.configuration?.videoSection?.backgroundColor,
                R.color.video_full_screen_default_background_color
            )
        )

        // Controls start visible; onVideoStateStarted fades them once playback begins.
        showVideoCtas()
    }

    /**
     * Image load failure: the image view gets the loader background color, then a reachable
     * network gives the image-unavailable message without retry and an unreachable one the weak or
     * no connection message with retry.
     */
    override fun onError(e: Exception?) {
        binding.imageView.setBackgroundColor(resources.getColor(R.color.video_view_loader_background))
        if (reachabilityMonitor.getPreviousEvent().isReachable) {
            val message = getString(R.string.video_full_screen_error_unavailable, "Image")
            displayErrorMessage(message, false)
        } else {
            val message = getString(R.string.video_full_screen_error_weak_or_no_internet_connection_message)

            displayErrorMessage(message, true)
        }
    }

    /**
     * Volume keys are consumed by returning true and routed to changeVolumeTo one step above or
     * below the current music volume; at 7 the up key requests 8. Other keys go to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                changeVolumeTo(currentVolume + 1)
                true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                changeVolumeTo(currentVolume - 1)
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Answers the callback with the current resources orientation.
     */
    override fun onLandscapeActive(): Boolean {
        return isOrientationLandscape
    }

    /**
     * Downloading starts only while loading in the foreground; any other report, including loading
     * in the background, stops it.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading && !isVideoOnBackground) {
            videoPlayerDelegate.startDownloadingVideo()
        } else {
            videoPlayerDelegate.stopDownloadingVideo()
        }
    }

    /**
     * Replaces the current media: releases the player, reads the new content, resets the last
     * known position so onTimelineChanged does not seek the new media to the old position, then
     * rebuilds through initPlayer and tracks the state again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        releasePlayer()
        populateVideoContent(intent)

        videoLastKnownPosition = -9223372036854775807L

        if (::videoMediaStreamPlayable.isInitialized) {
            // Mutes unless voice over is on; setupVideo, run by initPlayer next, applies its own
            // sound rule in the foreground.
            videoMediaStreamPlayable.toggleSound(!accessibilityUtil.isVoiceOverEnabled)
        }
        initPlayer()

        analyticsDiscoverySource = "Push"
        videoPlayerDelegate.trackStateWithSTEM(
            "content/InAppVideo",
            javaClass.name,
            buildAnalyticsMap().also {
                it["discovery.source"] = analyticsDiscoverySource
            }
        )
    }

    /**
     * At API 23 and below the player is released here and rebuilt in onResume; above that, onStop
     * and onStart do it. The background flag makes the next onResume keep playback paused.
     */
    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer()
        }
        isVideoOnBackground = true
    }

    /**
     * Both ErrorNetwork and ErrorVideo are tracked for every playback error; the message then
     * depends on the last reachability event, with retry offered only when the network was
     * unreachable.
     */
    override fun onPlaybackError() {
        val analyticsMap = buildAnalyticsMap().apply {
            this["discovery.source"] = analyticsDiscoverySource
            this["screen.variant"] = analyticsScreenVariant
        }
        videoPlayerDelegate.trackAction("ErrorNetwork", analyticsMap)
        videoPlayerDelegate.trackAction("ErrorVideo", analyticsMap)

        if (!reachabilityMonitor.previousEvent.isReachable) {
            val message = getString(R.string.video_full_screen_error_weak_or_no_internet_connection_message)
            displayErrorMessage(message, showRetry = true)
        } else {
            val message = getString(R.string.video_full_screen_error_unavailable, "Video")
            displayErrorMessage(message, showRetry = false)
        }
    }

    /**
     * Hardware volume keys target the music stream. Coming back from the background the video is
     * paused with the play icon; on the first resume it plays with the pause icon. Clearing the
     * flag afterwards lets setupVideo and seekProcessed act normally again.
     */
    override fun onResume() {
        super.onResume()
        volumeControlStream = AudioManager.STREAM_MUSIC
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            initPlayer()
        }
        if (isVideoOnBackground) {
            pause()
            binding.videoPlayPause.text = getString(R.string.icon_video_media_player_play_button)
            updateViewPlayPauseContentDescription(binding.videoPlayPause, false)
        } else {
            videoMediaStreamPlayable.play()
            binding.videoPlayPause.text = getString(R.string.icon_video_media_player_pause_button)
            updateViewPlayPauseContentDescription(binding.videoPlayPause, true)
        }
        isVideoOnBackground = false
        showVideoControlsIfAccessibilityIsEnabled()
    }

    override fun onStart() {
        super.onStart()
        // Above API 23 the player is rebuilt here; onTimelineChanged then seeks it to the position
        // updateProgress last stored, unless that still holds the reset value.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            initPlayer()
        }
        checkOrientationFromStart()
        // System bars stay hidden while the activity is started; onStop shows them again.
        WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer()
        }
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Image loaded: the overlay goes away and the image's description is set.
     */
    override fun onSuccess() {
        hideErrorAndLoadingState()
        updateContentDescription(false)
    }

    /**
     * Resumes only a video that onSwipeStarted paused while it was playing, then clears the swipe
     * pause.
     */
    override fun onSwipeCancelled() {
        if (displayConfig == DisplayConfig.VIDEO && isPausedBySwipe) {
            videoMediaStreamPlayable.play()
        }
        isPausedBySwipe = false
    }

    /**
     * A completed swipe closes the screen only in portrait, without the exit animation.
     */
    override fun onSwipeCompleted() {
        if (!isOrientationLandscape) {
            finishVideo(true)
        }
    }

    override fun onSwipeStarted() {
        if (displayConfig == DisplayConfig.VIDEO) {
            if (!isOrientationLandscape) {
                // The swipe pauses playback only in portrait. onSwipeCancelled resumes video
                // only when this pause stopped it.
                isPausedBySwipe = isVideoPlaying
                videoMediaStreamPlayable.pause()
            }
        }
    }

    /**
     * After a timeline change, seeks to the last known position unless it still holds the reset
     * value, then refreshes progress.
     */
    override fun onTimelineChanged(durationInMs: Long) {
        if (videoLastKnownPosition != -9223372036854775807L) {
            if (::videoMediaStreamPlayable.isInitialized) {
                videoMediaStreamPlayable.seek(videoLastKnownPosition)
            }
        }
        updateProgress()
    }

    /**
     * Buffering shows the loading overlay and hides the tap controls until onVideoStateReady.
     */
    override fun onVideoStateBuffering() {
        displayLoadingState()
    }

    /**
     * Describes the player as paused, tracks VideoEnd once, shows the play icon and pauses;
     * pause() sees videoHasEnded and tracks no VideoPause.
     */
    override fun onVideoStateEnded() {
        updateContentDescription(false)
        val videoEndTraceContentMap = buildAnalyticsMap()
            .also {
                it["page.detailname"] = mediaTitle
            }

        if (!videoHasEnded) {
            // Trace only once when video ends
            videoPlayerDelegate.trackAction("VideoEnd", videoEndTraceContentMap)
            videoHasEnded = true
        }
        binding.videoPlayPause.text = getString(R.string.icon_video_media_player_play_button)

        pause()

        updateViewPlayPauseContentDescription(binding.videoPlayPause, false)
    }

    override fun onVideoStateIdle() {
        // no action required
    }

    override fun onVideoStateReady() {
        hideErrorAndLoadingState()
    }

    /**
     * Per start: clears the ended flag, sets the seek bar max to the duration in ms so
     * updateProgress can write positions directly, and, when subtitles exist, sets captions from
     * the system preference and tracks ClosedCaptioning. Then it fades the controls at once, and
     * voice over users get them shown again by showVideoControlsIfAccessibilityIsEnabled.
     */
    override fun onVideoStateStarted() {
        videoHasEnded = false
        videoDurationInSecs = videoMediaStreamPlayable.getVideoDuration() / 1000

        binding.videoSeekbar.max = videoMediaStreamPlayable.getVideoDuration().toInt()

        updateContentDescription(true)

        binding.videoPlayPause.text = getString(R.string.icon_video_media_player_pause_button)

        if (shouldDisplayCCButton()) {
            toggleSubtitleDisplay(shouldDisplayCC())
            trackClosedCaptionAnalytics()

            if (!isOrientationLandscape) {
                binding.closedCaptionButton.visibility = View.VISIBLE
                binding.closedCaptionLandscapeButton.visibility = View.GONE
            } else {
                binding.closedCaptionLandscapeButton.visibility = View.VISIBLE
                binding.closedCaptionButton.visibility = View.GONE
            }
        } else {
            binding.closedCaptionButton.alpha = 0F
            binding.closedCaptionLandscapeButton.alpha = 0F
            binding.closedCaptionButton.visibility = View.GONE
            binding.closedCaptionLandscapeButton.visibility = View.GONE
        }

        hideVideoCtas(
            binding.videoCtasWrapper,
            binding.ctasWrapper,
            binding.closeVideoButton,
            binding.ctasLandscapeWrapper
        )

        updateViewPlayPauseContentDescription(binding.videoPlayPause, true)

        showVideoControlsIfAccessibilityIsEnabled()
    }

    /**
     * On gaining focus, a laid-out flex space means only the rotation cue fades; without it, the
     * navigation bar is hidden and the player wrapper's corners are squared.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (hasFlexSpace()) {
                showFullScreenUIWithFlexSpace()
            } else {
                showFullScreenUIWithoutFlexSpace()
            }
        }
    }

    /**
     * Maps configured CTA styling to a CTA: title from configuration, an empty deep link, enabled
     * unless set to false, pressed colors from the filled set and disabled colors reusing the
     * default set.
     */
    fun CtaDTO.toCTA(): CTA = CTA(
        title = Text(text = title.orEmpty()),
        linkTo = Action.DeepLink(url = ""),
        enabled = isEnabled ?: true,
        textColor = defaultColors?.textColor,
        backgroundColor = defaultColors?.backgroundColor,
        borderColor = defaultColors?.borderColor,
        pressedTextColor = filledColors?.textColor,
        pressedBackgroundColor = filledColors?.backgroundColor,
        pressedBorderColor = filledColors?.borderColor,
        disabledTextColor = defaultColors?.textColor,
        disabledBackgroundColor = defaultColors?.backgroundColor,
        disabledBorderColor = defaultColors?.borderColor
    )

    /**
     * Builds the primary CTA from the caller's text and deep link with the configured colors:
     * default colors for the normal and disabled states, filled colors for the fill state, enabled
     * unless set to false. defaultColorsRefetched reads the same defaultColors as defaultColors.
     */
    fun CtaDTO.toPrimaryCTA(ctaText: String, ctaDeepLinkUrl: String): CTA {
        var defaultColors: ColorsDTO? = this.defaultColors
        var filledColors: ColorsDTO? = this.filledColors
        var defaultColorsRefetched: ColorsDTO? = this.defaultColors
        return CTA(
                Text(ctaText),
                Action.DeepLink(ctaDeepLinkUrl),
                enabled = isEnabled ?: true,
                defaultTextColor = defaultColors?.textColor,
                defaultBackgroundColor = defaultColors?.backgroundColor,
                defaultBorderColor = defaultColors?.borderColor,
                fillTextColor = filledColors?.textColor,
                fillBackgroundColor = filledColors?.backgroundColor,
                fillBorderColor = filledColors?.borderColor,
                disableTextColor = defaultColorsRefetched?.textColor,
                disableBackgroundColor = defaultColorsRefetched?.backgroundColor,
                disableBorderColor = defaultColorsRefetched?.borderColor)
    }
}
