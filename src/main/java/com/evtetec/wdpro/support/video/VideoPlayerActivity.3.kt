package com.evtetec.wdpro.support.video

import android.content.Context
import android.content.res.Configuration
import android.util.Patterns
import android.view.View
import android.view.accessibility.CaptioningManager
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import animation.AnimationInterpolator
import animation.AnimatorSet
import animation.ObjectAnimator
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.databinding.ActivityVideoPlayerBinding
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ImageCallback
import com.evtetec.wdpro.support.widget.video.PlayerTouchDelegate
import com.evtetec.wdpro.support.widget.video.PlayerTouchListener
import com.evtetec.wdpro.support.widget.video.SwipeCallback
import com.evtetec.wdpro.support.widget.video.SwipeToCloseHelper
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamListener
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamPlayable

open class VideoPlayerActivity : BaseActivity(), VideoMediaStreamListener, ImageCallback, SwipeCallback {

    private lateinit var accessibilityUtil: AccessibilityUtil

    private var hideAction: Runnable? = null

    enum class DisplayConfig {
        VIDEO, IMAGE, UNKNOWN
    }

    lateinit var binding: ActivityVideoPlayerBinding

    private var isPrimaryCTAShowing = false
    private var isSecondaryCTAShowing = false
    private var isVideoMuted = false

    private var leftAreaTouchDelegate: PlayerTouchDelegate? = null
    private var rightAreaTouchDelegate: PlayerTouchDelegate? = null

    private var swipeToCloseHelper: SwipeToCloseHelper? = null

    lateinit var videoMediaStreamPlayable: VideoMediaStreamPlayable
    private var accessibilityFirstPlay = true
    private var displayConfig: DisplayConfig = DisplayConfig.VIDEO

    fun hideVideoCtas(
        videoProgressCtasView: View,
        videoViewCtas: View,
        closeVideoCta: View,
        videoViewLandscapeCtas: View
    ) {
        // With VoiceOver on, the controls are never faded, so they stay reachable.
        if (!isAccessibilityEnabled) {
            val objectAnimatorList = ArrayList<ObjectAnimator>()

            val progressCtaAlpha = ObjectAnimator.ofFloat(videoProgressCtasView, "alpha", 1.0f, 0.0f)
            // A missing theater-mode config gives a duration of 0, so the fade completes
            // immediately.
            progressCtaAlpha.duration = experienceRepository.configuration?.videoSection?.theaterMode?.activationTimeInMs ?: 0L
            progressCtaAlpha.addListener(VideoProgressCtasFadeOutListener(videoProgressCtasView))
            objectAnimatorList.add(progressCtaAlpha)

            val closeVideoCtaAlpha = ObjectAnimator.ofFloat(closeVideoCta, "alpha", 1.0f, 0.0f)
            closeVideoCtaAlpha.duration = experienceRepository.configuration?.videoSection?.theaterMode?.activationTimeInMs ?: 0L
            closeVideoCtaAlpha.addListener(CloseVideoCtaFadeOutListener(closeVideoCta))
            objectAnimatorList.add(closeVideoCtaAlpha)

            val videoViewLandscapeCtasAlpha = ObjectAnimator.ofFloat(videoViewLandscapeCtas, "alpha", 1.0f, 0.0f)
            videoViewLandscapeCtasAlpha.duration = experienceRepository.configuration?.videoSection?.theaterMode?.activationTimeInMs ?: 0L
            videoViewLandscapeCtasAlpha.addListener(VideoLandscapeCtasFadeOutListener(videoViewLandscapeCtas))
            objectAnimatorList.add(videoViewLandscapeCtasAlpha)

            val videoViewCtasAlpha = ObjectAnimator.ofFloat(videoViewCtas, "alpha", 1.0f, 0.0f)
            videoViewCtasAlpha.duration = experienceRepository.configuration?.videoSection?.theaterMode?.activationTimeInMs ?: 0L
            videoViewCtasAlpha.addListener(VideoCtasFadeOutListener(videoViewCtas))
            objectAnimatorList.add(videoViewCtasAlpha)

            val animators = objectAnimatorList.toTypedArray()
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(*animators)
            animatorSet.setInterpolator(AnimationInterpolator())
            animatorSet.duration = experienceRepository.configuration?.videoSection?.theaterMode?.activationTimeInMs ?: 0L
            animatorSet.start()
        }
    }

    private fun hideVideoCtasWithDelay(view: View) {
        if (!isAccessibilityEnabled) {
            // Clearing the pending hide first makes repeated taps restart the 3500 ms countdown
            // instead of queueing several hides.
            view.removeCallbacks(hideAction)
            view.postDelayed(hideAction, 3500)
        }
    }

    private fun initPlayer() {
        hideErrorAndLoadingState()

        // Both views start hidden. For an unknown config they stay hidden and only the error is
        // shown.
        binding.videoPlayerView.visibility = View.GONE
        binding.imageView.visibility = View.GONE
        when (displayConfig) {
            DisplayConfig.VIDEO -> setupVideo()
            DisplayConfig.IMAGE -> setupImage()
            else -> {
                // "Media" fills the format argument of the unavailable-content message.
                val errorText = getString(R.string.video_full_screen_error_unavailable, "Media")
                displayErrorMessage(errorText, false)
            }
        }
    }

    private fun initUIInteraction() {
        // only initialize gestures and touch interactions if not on Voice Over
        if (!accessibilityUtil.isVoiceOverEnabled) {
            // One helper is shared by both tap areas, so it is created before either listener.
            val helper = SwipeToCloseHelper(binding.mediaPlayerWrapper, binding.uiContainer,
                    binding.buttonsWrapper, binding.ctasWrapper, binding.gradientVw, this, isOrientationLandscape)
            swipeToCloseHelper = helper
            // Each tap area gets a listener only when its delegate is set. A null delegate leaves
            // that side without touch handling.
            leftAreaTouchDelegate?.let {
                binding.leftTap.setOnTouchListener(PlayerTouchListener(this, it, helper))
            }
            swipeToCloseHelper?.let { closeHelper ->
                rightAreaTouchDelegate?.let {
                    binding.rightTap.setOnTouchListener(PlayerTouchListener(this, it, closeHelper))
                }
            }
        }

        // This click handler is registered even when VoiceOver is on, unlike the gestures above.
        binding.videoPlayerView.setOnClickListener { v ->
            accessibilityFirstPlay = false
            // A finished video always passes true, whatever isVideoPlaying reports.
            when (hasVideoFinished) {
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
            // The system caption setting is queried on every read, so changes made while playing
            // are picked up.
            val captioningManager = getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
            return captioningManager.isEnabled
        }

    private val isSkipNextAvailable: Boolean
        get() {
            // Reading the lateinit player before it is assigned would throw, so an unset player
            // means skip is unavailable.
            if (!::videoMediaStreamPlayable.isInitialized) return false
            val player = videoMediaStreamPlayable

            // Skip-next needs more than 10000 units left before the end, in the units of
            // currentVideoPosition and videoDuration. For example, position 50000 with duration
            // 58000 gives false.
            var hasTime: Boolean = player.currentVideoPosition + 10000 < player.videoDuration

            return (!player.isVideoEnded && hasTime)
        }

    private fun isValidUrl(url: String): Boolean {
        return (Patterns.WEB_URL.matcher(url).matches() || url.startsWith("asset:///"))
    }

    /**
     * Unlike isSkipNextAvailable, this has no guard, so it throws if read before
     * videoMediaStreamPlayable is assigned.
     */
    val isVideoPlaying: Boolean
        get() = videoMediaStreamPlayable.isVideoPlaying

    private fun numberOfCTAsOnScreen(): String {
        return when {
            // Only the secondary CTA showing still counts as "none".
            isPrimaryCTAShowing && isSecondaryCTAShowing -> "2"
            isPrimaryCTAShowing -> "1"
            else -> "none"
        }
    }

    companion object {

        private val VIDEO = "Video"
        private val IMAGE = "Image"

        /**
         * This lives in the companion, so it is shared by every instance. While it is null, insets
         * pass through unchanged.
         */
        private var defaultInsets: Insets? = null

        // Pads the view with the stored insets: top for value 0, bottom for value 2, both sides in landscape.
        private fun applyConfigurationInsets(activity: VideoPlayerActivity, orientation: Int?, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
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
            // Every side uses the saved top inset. The left and right padding is applied only in
            // landscape.
            view.setPadding(
                    if (isOrientationLandscape) savedInsets.top else 0
                    , bottomMargin
                    , if (isOrientationLandscape) savedInsets.top else 0
                    , bottomLandscapeMargin)

            // The insets are reported as consumed, so child views do not receive them again.
            return WindowInsetsCompat.CONSUMED
        }

        private fun onClosedCaptionClick(activity: VideoPlayerActivity, view: View) {
            activity.toggleSubtitleDisplay()
            activity.trackClosedCaptionAnalytics()
        }

        private fun onVolumeClick(activity: VideoPlayerActivity, view: View) {
            val map = activity.buildAnalyticsMap()
            val videoPlayable = activity.videoMediaStreamPlayable

            // The player's own mute state decides the branch, and the isVideoMuted field is
            // re-synced from it.
            if (videoPlayable.isVideoMuted) {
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

        private fun onLandscapeVolumeClick(activity: VideoPlayerActivity, view: View) {
            val map = activity.buildAnalyticsMap()
            val videoPlayable = activity.videoMediaStreamPlayable

            if (videoPlayable.isVideoMuted) {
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
    }

}
