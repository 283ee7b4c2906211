package com.evtetec.wdpro.support.video

import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor
import com.evtetec.wdpro.commons.utils.GlueTextUtil
import com.evtetec.wdpro.facility.flex.CtaDTO
import com.evtetec.wdpro.facility.repository.ExperienceRepository
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.databinding.ActivityVideoPlayerBinding
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ImageCallback
import com.evtetec.wdpro.support.widget.video.SwipeCallback
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamListener
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamPlayable
import javax.inject.Inject
import util.AppHolder

class VideoPlayerActivity :
    BaseActivity(),
    VideoMediaStreamListener,
    ImageCallback,
    SwipeCallback {

    @Inject
    lateinit var reachabilityMonitor: ReachabilityMonitor

    @Inject
    lateinit var experienceRepository: ExperienceRepository

    @Inject
    lateinit var videoPlayerDelegate: VideoPlayerDelegate

    @Inject
    lateinit var glueTextUtil: GlueTextUtil

    private lateinit var accessibilityUtil: AccessibilityUtil

    internal lateinit var binding: ActivityVideoPlayerBinding

    internal lateinit var videoMediaStreamPlayable: VideoMediaStreamPlayable

    private lateinit var mediaTitle: String

    private val seekProcessedAction: Runnable

    /**
     * This value marks "no position recorded"; onTimelineChanged seeks only when the position
     * differs from it.
     */
    private var videoLastKnownPosition = -9223372036854775807L

    private var videoDurationInSecs: Long = 0

    internal var isVideoOnBackground = false
    private var videoHasEnded: Boolean = false

    enum class DisplayConfig {
        VIDEO,
        IMAGE,
        UNKNOWN
    }

    private var displayConfig: DisplayConfig = DisplayConfig.VIDEO

    private var analyticsDiscoverySource: String = ""
    private var analyticsScreenVariant: String = ""

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The old player is released before the new intent's content is read, so it never plays
        // alongside the new stream.
        releasePlayer()
        populateVideoContent(intent)

        // Reset only after the new content is loaded, so onTimelineChanged does not seek the new
        // video to the previous video's position.
        videoLastKnownPosition = -9223372036854775807L

        if (::videoMediaStreamPlayable.isInitialized) {
            // Sound is on only when voice-over is off.
            videoMediaStreamPlayable.toggleSound(!accessibilityUtil.isVoiceOverEnabled)
        }
        initPlayer()

        // This stays set after this call, so later playback-error analytics also report "Push".
        analyticsDiscoverySource = "Push"
        videoPlayerDelegate.trackStateWithSTEM(
            "content/InAppVideo",
            javaClass.name,
            buildAnalyticsMap().also {
                it["discovery.source"] = analyticsDiscoverySource
            }
        )
    }

    override fun onPause() {
        super.onPause()
        // Up to API 23 the player follows pause/resume. Above that it follows start/stop (onStart,
        // onStop), so it keeps playing while visible but paused, as in multi-window.
        if (AppHolder.sdkInt <= Build.VERSION_CODES.M) {
            releasePlayer()
        }
        isVideoOnBackground = true
    }

    override fun onPlaybackError() {
        val analyticsMap = buildAnalyticsMap().apply {
            this["discovery.source"] = analyticsDiscoverySource
            this["screen.variant"] = analyticsScreenVariant
        }
        videoPlayerDelegate.trackAction("ErrorNetwork", analyticsMap)
        videoPlayerDelegate.trackAction("ErrorVideo", analyticsMap)

        // Retry is offered only when the last reachability event was unreachable. Otherwise the
        // video is reported unavailable with no retry.
        if (!reachabilityMonitor.previousEvent.isReachable) {
            val message = getString(R.string.video_full_screen_error_weak_or_no_internet_connection_message)
            displayErrorMessage(message, displayRetryButton = true)
        } else {
            val message = getString(R.string.video_full_screen_error_unavailable, "Video")
            displayErrorMessage(message, displayRetryButton = false)
        }
    }

    override fun onResume() {
        super.onResume()
        volumeControlStream = AudioManager.STREAM_MUSIC
        if (AppHolder.sdkInt <= Build.VERSION_CODES.M) {
            initPlayer()
        }
        // Returning from the background leaves the video paused until the user presses play.
        if (isVideoOnBackground) {
            pause()
            binding.videoPlayPause.text = getString(R.string.icon_video_media_player_play_button)
            updateViewPlayPauseContentDescription(binding.videoPlayPause, false)
        } else {
            // This requires initPlayer to have already run, either in onStart or just above.
            // Otherwise the lateinit property throws.
            videoMediaStreamPlayable.play()
            binding.videoPlayPause.text = getString(R.string.icon_video_media_player_pause_button)
            updateViewPlayPauseContentDescription(binding.videoPlayPause, true)
        }
        showVideoControlsIfAccessibilityIsEnabled()
    }

    override fun onSeekProcessed() {
        // seekProcessedAction runs 500 ms after each processed seek.
        binding.videoPlayerView.postDelayed(seekProcessedAction, 500L)
    }

    override fun onStart() {
        super.onStart()
        if (AppHolder.sdkInt > Build.VERSION_CODES.M) {
            initPlayer()
        }
        checkOrientationFromStart()
        WindowCompat.getInsetsController(window, window.decorView).b(WindowInsetsCompat.Type.i())
    }

    override fun onStop() {
        super.onStop()
        if (AppHolder.sdkInt > Build.VERSION_CODES.M) {
            releasePlayer()
        }
        WindowCompat.getInsetsController(window, window.decorView).h(WindowInsetsCompat.Type.i())
    }

    override fun onSuccess() {
        hideErrorAndLoadingState()
        updateContentDescription(false)
    }

    override fun onSwipeCancelled() {
        if (displayConfig == DisplayConfig.VIDEO) {
            videoMediaStreamPlayable.play()
        }
    }

    override fun onSwipeCompleted() {
        // A completed swipe closes the video only in portrait.
        if (!isOrientationLandscape()) {
            finishVideo(true)
        }
    }

    override fun onSwipeStarted() {
        if (displayConfig == DisplayConfig.VIDEO) {
            if (!isOrientationLandscape()) {
                // The swipe pauses playback only in portrait. onSwipeCancelled resumes video
                // regardless of orientation.
                videoMediaStreamPlayable.pause()
            }
        }
    }

    override fun onTimelineChanged(durationInMs: Long) {
        if (videoLastKnownPosition != -9223372036854775807L) {
            if (::videoMediaStreamPlayable.isInitialized) {
                videoMediaStreamPlayable.seek(videoLastKnownPosition)
            }
        }
        updateProgress()
    }

    override fun onVideoStateBuffering() {
        displayLoadingState()
    }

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

    override fun onVideoStateStarted() {
        // Clearing the flag lets the next playback through to its end send "VideoEnd" again.
        videoHasEnded = false
        // Integer division truncates, so 90500 ms gives 90 s.
        videoDurationInSecs = videoMediaStreamPlayable.getVideoDuration() / 1000

        // The seekbar range is in milliseconds, the same unit as the duration.
        binding.videoSeekbar.max = videoMediaStreamPlayable.getVideoDuration().toInt()

        updateContentDescription(true)

        binding.videoPlayPause.text = getString(R.string.icon_video_media_player_pause_button)

        // The button matching the current orientation is shown and the other is hidden.
        if (shouldDisplayCCButton()) {
            toggleSubtitleDisplay(shouldDisplayCC())
            trackClosedCaptionAnalytics()

            if (!isOrientationLandscape()) {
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

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Full-screen UI is reapplied each time the window regains focus.
        if (hasFocus) {
            if (hasFlexSpace()) {
                showFullScreenUIWithFlexSpace()
            } else {
                showFullScreenUIWithoutFlexSpace()
            }
        }
    }

    /**
     * Every mapped CTA gets an empty deep-link URL. A null title becomes empty text, and a null
     * isEnabled counts as enabled. Disabled colours reuse the default colours.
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
}
