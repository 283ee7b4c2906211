package com.evtetec.wdpro.support.video

import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.view.View
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.databinding.ActivityVideoPlayerBinding
import com.evtetec.wdpro.support.util.AnimUtils
import com.evtetec.wdpro.support.util.ImageCallback
import com.evtetec.wdpro.support.util.ViewUtil
import com.evtetec.wdpro.support.util.toIcon
import com.evtetec.wdpro.support.widget.video.SwipeCallback
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamListener
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamPlayable

// Members used here and declared in other parts of the class:
//   private fun buildAnalyticsMap(): MutableMap<String, String>
//   private fun getVideoCueTextByOrientation(): String
//   private fun hideLandscapeClosedCaptionButton()
//   private fun hidePortraitClosedCaptionButton()
//   private fun hideVideoCtasWithDelay(view: View)
//   private fun isAccessibilityEnabled(): Boolean
//   private fun isOrientationLandscape(): Boolean
//   private fun isSkipNextAvailable(): Boolean
//   internal fun isVideoPlaying(): Boolean
//   private fun shouldDisplayCCButton(): Boolean
//   private fun skipToPrevious()
//   val experienceRepository: ExperienceRepository
//   val videoPlayerDelegate: VideoPlayerDelegate
open class VideoPlayerActivity : BaseActivity(), VideoMediaStreamListener, ImageCallback, SwipeCallback {

    internal lateinit var binding: ActivityVideoPlayerBinding
    internal lateinit var videoMediaStreamPlayable: VideoMediaStreamPlayable

    private lateinit var handler: Handler
    private var runnableHideRight: Runnable? = null

    private lateinit var mediaTitle: String

    private var analyticsDiscoverySource: String = ""
    private var analyticsScreenVariant: String = ""

    /**
     * Fades the rotation cue container using the configured rotation cue timeout.
     */

    private fun showFullScreenUIWithFlexSpace() {
        // A missing level anywhere in the configuration chain gives a 0 ms timeout.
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
        // Sticky immersive mode lets a swipe reveal the bars briefly and then hides them again, so
        // playback stays full screen.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        (binding.mediaPlayerWrapper.background as? GradientDrawable)?.apply {
            // Square corners only when the wrapper background is a GradientDrawable; any other
            // background is left as is.
            cornerRadius = 0f
        }
    }

    private fun showLandscapeClosedCaptionButton() {
        binding.closedCaptionLandscapeButton.apply {
            alpha = 1f
            visibility = View.VISIBLE
        }
    }

    private fun showOrHideClosedCaptionButton() {
        // When the video is not playing, neither caption button is touched, so both keep their
        // current state.
        if (isVideoPlaying()) {
            if (shouldDisplayCCButton()) {
                // Only the button for the current orientation is shown, and the other is always
                // hidden.
                if (isOrientationLandscape()) {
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
        // Runs after the cue is filled in and its fade has started.
        videoPlayerDelegate.enableCueAlert(false)
    }

    private fun showVideoControlsIfAccessibilityIsEnabled() {
        val isAccessibilityEnabled = isAccessibilityEnabled()
        // With accessibility on, the skip controls stay visible and clickable; otherwise they are
        // hidden and the CTAs fade after a delay.
        if (isAccessibilityEnabled) {
            binding.leftBackwardBackground.visibility = View.VISIBLE
            binding.rightForwardBackground.visibility = View.VISIBLE
            binding.iconLeftBackward.visibility = View.VISIBLE
            binding.iconRightForward.visibility = View.VISIBLE
            showVideoCtas()
            binding.iconLeftBackward.setOnClickListener {
                // The description is set only on tap, so before the first tap the button keeps
                // whatever description the layout gives it.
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
        // Only the wrapper for the current orientation is shown; the other one is left unchanged.
        if (isOrientationLandscape()) {
            binding.ctasLandscapeWrapper.alpha = 1f
            binding.ctasLandscapeWrapper.visibility = View.VISIBLE
        } else {
            binding.ctasWrapper.alpha = 1f
            binding.ctasWrapper.visibility = View.VISIBLE
        }
        showOrHideClosedCaptionButton()
    }

    private fun skipToNext() {
        // Returns early, with no analytics, no UI change and no seek.
        if (!isSkipNextAvailable()) {
            return
        }
        val actionData = buildAnalyticsMap()
        actionData["discovery.source"] = analyticsDiscoverySource
        actionData["screen.variant"] = analyticsScreenVariant
        // mediaTitle is lateinit, so it must be assigned before this runs or an exception is
        // thrown.
        actionData["page.detailname"] = mediaTitle

        // Tracked before the seek, so the action is recorded even if the player is not yet
        // initialized.
        videoPlayerDelegate.trackAction("VideoForward", actionData)

        showVideoCtas()

        binding.rightForwardBackground.visibility = View.VISIBLE
        // Without accessibility, a transient forward icon shows and the backward button is hidden;
        // with accessibility, both persistent buttons stay visible.
        if (!isAccessibilityEnabled()) {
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
            // Positions are in milliseconds, so 42000 becomes 52000.
            videoMediaStreamPlayable.seek(videoMediaStreamPlayable.currentVideoPosition + 10000)
        }

        if (!isAccessibilityEnabled()) {
            // Removing before re-posting keeps repeated taps from stacking, and the 3.5 s delay
            // restarts from the last tap. A null runnable posts nothing.
            runnableHideRight?.let(handler::removeCallbacks)
            runnableHideRight?.let { handler.postDelayed(it, 3500L) }
            hideVideoCtasWithDelay(binding.iconRightForward)
        }
    }
}
