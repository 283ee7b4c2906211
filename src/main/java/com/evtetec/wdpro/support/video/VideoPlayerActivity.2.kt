package com.evtetec.wdpro.support.video

import android.net.Uri
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.databinding.ActivityVideoPlayerBinding
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ImageCallback
import com.evtetec.wdpro.support.util.ViewUtil
import com.evtetec.wdpro.support.widget.video.SwipeCallback
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamListener
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamPlayable
import cr.f_2
import cr.h_2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.awaitClose

open class VideoPlayerActivity : BaseActivity(), VideoMediaStreamListener, ImageCallback, SwipeCallback {
    internal lateinit var binding: ActivityVideoPlayerBinding
    internal lateinit var videoMediaStreamPlayable: VideoMediaStreamPlayable

    private lateinit var ctaVideoText: String
    private lateinit var ctaVideoDeepLinkUrl: String
    private lateinit var additionalVideoCtaText: String
    private lateinit var additionalVideoCtaDeepLinkUrl: String
    private var analyticsScreenVariant: String = ""
    private var isPrimaryCTAShowing: Boolean = false
    private var isSecondaryCTAShowing: Boolean = false
    private var isPrimaryLandscapeCTAShowing = false
    private var isSecondaryLandscapeCTAShowing = false

    private fun checkOrientationFromStart() {
        val videoAnalyticsMap = buildAnalyticsMap()
        if (isOrientationLandscape()) {
            analyticsScreenVariant = "Landscape"
            videoAnalyticsMap["screen.variant"] = "Landscape"

            binding.videoVolumeLandscape.visibility = View.VISIBLE
            binding.closedCaptionLandscapeButton.visibility = if (shouldDisplayCCButton()) View.VISIBLE else View.GONE
            binding.videoVolume.visibility = View.GONE
            binding.closedCaptionButton.visibility = View.GONE

            // Landscape uses 40dp side padding and portrait uses 10dp, with the same 10dp bottom
            // padding in both.
            binding.videoCtasWrapper.setPadding(ViewUtil.dpToPixels(40, this).toInt(), ViewUtil.dpToPixels(0, this).toInt(),
                    ViewUtil.dpToPixels(40, this).toInt(), ViewUtil.dpToPixels(10, this).toInt())

            setPrimaryCta(ctaVideoDeepLinkUrl, ctaVideoText)
            setSecondaryCta(additionalVideoCtaText, additionalVideoCtaDeepLinkUrl)

            // The CTA flags are read only after setPrimaryCta/setSecondaryCta run for this
            // orientation. The secondary button is switched only when the primary flag is false.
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
     * Seconds wrap at 60 and minutes at 60 when hours are present. For example, 3,725,000 ms gives
     * "01:02:05". Under an hour, minutes are not wrapped or padded, so 125,000 ms gives "2:05".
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

        // The progress animation is cleared, not just hidden, so it does not keep running behind
        // the error message.
        binding.loadingProgress.clearAnimation()
        binding.loadingProgress.visibility = View.INVISIBLE

        disableTapControls()

        // The whole background is announced as the error text, so the message is read as one unit.
        AccessibilityUtil.setCompositeViewContentDescription(binding.errorAndLoadingBackground, text)
    }

    /**
     * Displays a busy indicator to the user
     */
    private fun displayLoadingState(disableTapControls: Boolean = true) {

        // The default hides tap controls. Callers pass false to keep them usable while loading.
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

    private fun finishVideo(swipedToDismiss: Boolean = false) {
        // Analytics are sent before finish() so progress is read while the player is still
        // attached.
        trackVideoProgressAnalytics()
        sendDismissActionAnalytics(swipedToDismiss)

        finish()

        //We don't want the new screen to animate when manually swiped down the video screen
        if (swipedToDismiss) {
            // This must follow finish() to cancel the exit transition for a swipe dismissal. Other
            // exits keep the default animation.
            overridePendingTransition(0, 0)
        }
    }

    private fun getAssetId(mediaName: String?): String {
        if (mediaName != null) {
            val uri = Uri.parse(mediaName)
            // A null name and a URI with no path segment both map to "unknown".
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
        // Despite their names, the first two parameters are alpha values from 0 to 1, not times.
        val fadeAnimation: Animation = AlphaAnimation(fadeStartTime, fadeEndTime)
        fadeAnimation.duration = animationDuration
        fadeAnimation.interpolator = LinearInterpolator()
        return fadeAnimation
    }

    fun getHasVideoFinished(): Boolean = videoMediaStreamPlayable.isVideoEnded()

    // Emits an event each time the view is clicked
    private fun getOnClickEvents(viewObservable: View): f_2 {
        // The listener is cleared once collection stops, so the view is not held after that. A
        // view keeps only one click listener, so a second collector replaces the first one's
        // listener.
        return h_2.f {
            // trySend does not suspend inside the click callback. A click is dropped if the
            // channel cannot accept it.
            viewObservable.setOnClickListener { trySend(Unit) }
            awaitClose { viewObservable.setOnClickListener(null) }
        }
    }

    private fun getVideoCueTextByOrientation(): String {
        val videoCuePromptStringId = if (isOrientationLandscape()) R.string.cb_videoPlayer_rotation_cue_in_landscape
        else R.string.cb_videoPlayer_rotation_cue_in_portrait
        return glueTextUtil.getString(getString(videoCuePromptStringId))
    }

    private fun hasFlexSpace(): Boolean {
        // Height is 0 until layout has run, so this reports false before the first layout pass.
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
        // Alpha and visibility are both reset, so making the button visible again leaves it
        // transparent unless alpha is restored too.
        binding.closedCaptionLandscapeButton.alpha = 0f
        binding.closedCaptionLandscapeButton.visibility = View.GONE
    }

    private fun hidePortraitClosedCaptionButton() {
        binding.closedCaptionButton.alpha = 0f
        binding.closedCaptionButton.visibility = View.GONE
    }
}
