package com.evtetec.wdpro.support.video

import android.view.View
import android.widget.ImageView
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageType
import com.evtetec.wdpro.support.databinding.ActivityVideoPlayerBinding
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ImageCallback
import com.evtetec.wdpro.support.util.ImageUtils
import com.evtetec.wdpro.support.widget.video.DisneyVideoPlayerConfig
import com.evtetec.wdpro.support.widget.video.SwipeCallback
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamListener
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamPlayable
import java.util.concurrent.TimeUnit

// This file shows part of the VideoPlayerActivity class. It handles the secondary call-to-action
// buttons, the accessibility time and progress descriptions, and the loading of image and video content.
// Members used here and declared in other parts:
//   private fun buildAnalyticsMap(): MutableMap<String, String>
//   private fun displayErrorMessage(text: String, displayRetryButton: Boolean)
//   private fun displayLoadingState(isLoading: Boolean = false)
//   private fun isCaptionManagerEnabled(): Boolean
//   private fun isOrientationLandscape(): Boolean
//   private fun isValidUrl(url: String): Boolean
//   private fun trackActionAccessibilityButton(view: View, action: String, ctaText: String, ctaDeepLinkUrl: String)
//   private fun updateViewMuteContentDescription(muteView: View, isMuted: Boolean)
//   val experienceRepository: ExperienceRepository
//   val videoPlayerDelegate: VideoPlayerDelegate
//   fun CtaDTO.toCTA(): CTA
class VideoPlayerActivity : BaseActivity(), VideoMediaStreamListener, ImageCallback, SwipeCallback {

    companion object {
        /**
         * Shared by every instance of this activity and kept for the life of the process, so it
         * carries over when the activity is recreated.
         */
        private var isUnmutedByDefault: Boolean = false
    }

    private lateinit var mediaTitle: String
    private var imageUrl: String? = null
    private var videoUrl: String? = null
    private lateinit var binding: ActivityVideoPlayerBinding
    private lateinit var accessibilityUtil: AccessibilityUtil

    lateinit var videoMediaStreamPlayable: VideoMediaStreamPlayable
        private set

    var isVideoOnBackground: Boolean = false

    private var fill: Boolean = false
    private var gifLoopCount: Int? = null
    private var isSecondaryCTAShowing: Boolean = false
    private var isSecondaryLandscapeCTAShowing: Boolean = false
    private var analyticsDiscoverySource: String = ""
    private var analyticsScreenVariant: String = ""

    /**
     * Shows the secondary call-to-action only when both the text and the deep link are non-empty;
     * otherwise it hides the button and clears both showing flags.
     */
    private fun setSecondaryCta(additionalCtaText: String?, additionalCtaDeepLinkUrl: String?) {
        val secondaryCTA = experienceRepository.configuration?.videoSection?.secondaryCTA
        if (!additionalCtaText.isNullOrEmpty() && !additionalCtaDeepLinkUrl.isNullOrEmpty()) {
            if (isOrientationLandscape()) {
                binding.videoDetailSecondaryButton.visibility = View.GONE
                binding.videoDetailLandscapeSecondaryButton.visibility = binding.videoDetailLandscapeSecondaryButton?.let {
                    // Styling comes from the repository configuration only when it is present; the
                    // label still comes from the arguments.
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
            // Both buttons get the text and the accessibility tracking, whichever one is visible.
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
            // In landscape only the landscape button is hidden here; in portrait both are hidden.
            if (isOrientationLandscape()) {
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
     * Splits each time into whole minutes and seconds. For 3,725,000 ms (1 h 2 min 5 s): hours 1,
     * minutes 62 - 60 = 2, seconds 3725 - 3720 = 5. The hour part is only subtracted out, so the
     * labels carry minutes and seconds but no hours.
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

        // A negative remaining time makes the seconds negative, because TimeUnit truncates toward
        // zero: -1500 ms gives 0 minutes and -1 second.
        val currentAndRemainingText = if (remainingSeconds >= 0) {
            getString(R.string.video_full_screen_accessibility_track_current_remaining_time,
                    currentHourLabel,
                    currentMinuteLabel,
                    remainingHourLabel,
                    remainingMinuteLabel)
        } else {
            // The negative count still selects the plural form, but 0 is the number shown.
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
     * Same split as above. Only minutes and seconds are spoken, so at 1 h 2 min 5 s this reads as
     * 2 minutes and 5 seconds.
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
     * A null URL leaves the image untouched. An invalid URL shows an error without a retry button.
     */
    private fun setupImage() {
        val imageUrl = this.imageUrl
        if (imageUrl != null) {
            if (isValidUrl(imageUrl)) {
                displayLoadingState()
                binding.imageView.visibility = View.VISIBLE
                // CENTER_CROP fills the view and crops the overflow. CENTER_INSIDE fits the whole
                // image inside the view.
                binding.imageView.scaleType = if (fill) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.CENTER_INSIDE
                // GIFs are detected only by a case-insensitive "gif" suffix on the URL. A null
                // loop count is passed as -1.
                if (imageUrl.endsWith("gif", ignoreCase = true)) {
                    ImageUtils.loadImage(this, binding.imageView, ImageDefinition(url = imageUrl, imageType = ImageType.GIF, gifNumRepeats = gifLoopCount
                            ?: -1), null, null, this)
                } else
                    ImageUtils.loadImageAsync(this, imageUrl, binding.imageView, null, this)
            } else {
                displayErrorMessage(getString(R.string.video_full_screen_error_unavailable, "Image"), false)
            }
        }
    }

    private fun setupVideo() {
        val videoUrl = this.videoUrl
        if (videoUrl != null) {
            val validUrl = isValidUrl(videoUrl)
            if (!validUrl) {
                videoPlayerDelegate.trackAction("ErrorVideo", buildAnalyticsMap())
                displayErrorMessage(getString(R.string.video_full_screen_error_unavailable, "Video"), false)
            } else {
                binding.videoPlayerView.visibility = View.VISIBLE
                // Guards the lateinit playable, which would throw if read before it is set.
                // Without it, the view is shown but no video is started.
                if (this::videoMediaStreamPlayable.isInitialized) {
                    videoMediaStreamPlayable.setVideoMediaStreamListener(this)
                    videoMediaStreamPlayable.initVideoWithConfig(DisneyVideoPlayerConfig.Builder(videoUrl).build())
                    // Sound starts muted unless the screen reader is on or unmuting by default is
                    // set. The same flag drives the mute descriptions, so they match the player.
                    if (!isVideoOnBackground) {
                        videoMediaStreamPlayable.toggleSound(!accessibilityUtil.isVoiceOverEnabled && !isUnmutedByDefault)
                        updateViewMuteContentDescription(binding.videoVolume, !accessibilityUtil.isVoiceOverEnabled && !isUnmutedByDefault)
                        updateViewMuteContentDescription(binding.videoVolumeLandscape, !accessibilityUtil.isVoiceOverEnabled && !isUnmutedByDefault)
                    }
                    binding.videoPlayPause.text = getString(R.string.icon_video_media_player_pause_button)
                }
            }
            // This runs for any non-null URL, valid or not, so an invalid URL reports both
            // ErrorVideo and VideoStart.
            with(buildAnalyticsMap()) {
                this["page.detailname"] = mediaTitle
                this["discovery.source"] = analyticsDiscoverySource
                this["screen.variant"] = analyticsScreenVariant
                videoPlayerDelegate.trackAction("VideoStart", this)
            }
        }
    }

    /**
     * Captions need the caption manager enabled and a subtitle track. The button only needs the
     * subtitle track.
     */
    private fun shouldDisplayCC(): Boolean {
        if (isCaptionManagerEnabled()) {
            if (this::videoMediaStreamPlayable.isInitialized) {
                if (videoMediaStreamPlayable.hasSubtitle()) {
                    return true
                }
            }
        }
        return false
    }

    private fun shouldDisplayCCButton(): Boolean {
        if (this::videoMediaStreamPlayable.isInitialized) {
            if (videoMediaStreamPlayable.hasSubtitle()) {
                return true
            }
        }

        return false
    }

}
