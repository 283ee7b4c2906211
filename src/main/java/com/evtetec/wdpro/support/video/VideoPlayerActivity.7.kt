package com.evtetec.wdpro.support.video

import android.os.Handler
import android.view.View
import android.widget.SeekBar
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.deeplink.DeepLinkUtils
import com.evtetec.wdpro.facility.repository.ExperienceRepository
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.databinding.ActivityVideoPlayerBinding
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ImageCallback
import com.evtetec.wdpro.support.widget.video.SwipeCallback
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamListener
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamPlayable
import javax.inject.Inject

/**
 * Full-screen player for a video or an image. It handles seek, CTA, caption and progress analytics
 * and the accessibility descriptions.
 */
class VideoPlayerActivity :
  BaseActivity(),
  VideoMediaStreamListener, ImageCallback, SwipeCallback {

  internal lateinit var binding: ActivityVideoPlayerBinding

  /**
   * Kind of media shown by the player
   */
  enum class DisplayConfig {
    VIDEO, IMAGE, UNKNOWN
  }

  internal lateinit var videoMediaStreamPlayable: VideoMediaStreamPlayable
  private lateinit var mediaTitle: String
  private lateinit var handler: Handler

  private val updateProgressAction = Runnable { updateProgress() }

  @Inject
  lateinit var experienceRepository: ExperienceRepository

  private lateinit var accessibilityUtil: AccessibilityUtil
  // Accessibility to handle the description of the UI components
  private var accessibilityFirstPlay = true

  // Position not known yet
  private var videoLastKnownPosition: Long = -9223372036854775807L
  private var displayConfig: DisplayConfig = DisplayConfig.VIDEO

  private var runnableHideLeft: Runnable? = null

  // Analytics
  private var analyticsDiscoverySource: String = ""
  private var analyticsScreenVariant: String = ""
  private var hasVideoMaxProgress = false
  private var videoDurationInSecs: Long = 0L

  override fun displayNetworkErrorBanners() = false

  private fun skipToPrevious() {
    val analyticsMap = buildAnalyticsMap()
    showVideoCtas()
    binding.leftBackwardBackground.visibility = View.VISIBLE
    binding.iconLeftBackward.visibility = View.VISIBLE
    // Without accessibility, the forward icon is hidden while the backward one shows. With
    // accessibility, the forward control stays reachable.
    if (!isAccessibilityEnabled()) {
      binding.iconVideoBackward.visibility = View.VISIBLE
      binding.iconRightForward.visibility = View.INVISIBLE
    } else {
      binding.iconRightForward.visibility = View.VISIBLE
    }
    binding.rightForwardBackground.visibility = View.GONE
    binding.iconVideoForward.visibility = View.GONE

    // A queued seekProcessedAction would resume playback and restart the progress loop. It is
    // dropped before the new seek.
    binding.videoPlayerView.removeCallbacks(seekProcessedAction)
    videoMediaStreamPlayable.cancelPendingProgressUpdates()
    // Steps back 10000 ms, that is 10 s, from the current position.
    videoMediaStreamPlayable.seek(videoMediaStreamPlayable.currentVideoPosition - 10000)
    analyticsMap.put("discovery.source", analyticsDiscoverySource)
    analyticsMap.put("screen.variant", analyticsScreenVariant)
    analyticsMap.put("page.detailname", mediaTitle)
    videoPlayerDelegate.trackAction("VideoBackward", analyticsMap)

    // Removing the callback before posting it again restarts the hide timer, so the backward
    // control hides 3.5 s after the last tap. With accessibility on it stays visible.
    if (!isAccessibilityEnabled()) {
      runnableHideLeft?.let { handler.removeCallbacks(it) }
      runnableHideLeft?.let { handler.postDelayed(it, 3500L) }
    }
  }

  /**
   * Runs after a seek. It restarts the progress updates and resumes a paused player.
   */
  private val seekProcessedAction = Runnable {
    videoMediaStreamPlayable.updateProgress(updateProgressAction)
    if (videoMediaStreamPlayable.playbackState() == VideoMediaStreamPlayable.PLAYBACK_STATE_PAUSED) {
      videoMediaStreamPlayable.setPlayWhenReady(true)
    }
  }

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
      navigator.to(DeepLinkUtils.addDeepLinkSchema(applicationContext, ctaDeepLinkUrl)).navigate()
      // The player closes unless a navigation is still pending under REQUEST_SIGNIN.
      if (navigator.getPendingNavigation(REQUEST_SIGNIN.toString()) == null) {
        finish()
      }
    }
  }

  private fun trackClosedCaptionAnalytics() {
    val analyticsMap = buildAnalyticsMap()
    analyticsMap["discovery.source"] = analyticsDiscoverySource
    analyticsMap["screen.variant"] = analyticsScreenVariant
    analyticsMap["page.detailname"] = mediaTitle
    videoPlayerDelegate.trackAction("ClosedCaptioning", analyticsMap)
  }

  // progress tracking
  private fun trackVideoProgressAnalytics() {
    // Progress analytics apply only to video content.
    if (displayConfig != DisplayConfig.VIDEO) return
    val analyticsMap = buildAnalyticsMap()
    analyticsMap["page.detailname"] = mediaTitle
    // Duration and position are converted to whole seconds before the percent is computed.
    val videoDuration = videoMediaStreamPlayable.videoDuration / 1000
    val videoCurrentPosition = videoMediaStreamPlayable.currentVideoPosition / 1000
    analyticsMap.put(
      "event43", videoDuration.toString()
    )

    // Whole-number percent, floored. Example: 150 s of a 200 s video gives 75, so all of event181,
    // event182 and event183 are sent. A zero duration gives 0 rather than dividing by zero.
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

    // The milestones add up rather than replace one another. Below 25% the list is empty and this
    // sends an empty string.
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
    var playerUiView: View = binding.videoPlayerView
    var mediaTypeContentDescription: String = getString(R.string.video_full_screen_view_media_video)
    var videoDuration =
      getString(R.string.video_full_screen_view_action, playerStatus)

    // Images are described on imageView and get no play or pause action text.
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

  private fun updateProgress() {
    videoLastKnownPosition = videoMediaStreamPlayable.currentVideoPosition
    // updateProgressAction calls back into this method, so each call passes it on to keep the
    // refresh loop going.
    videoMediaStreamPlayable.updateProgress(updateProgressAction, 13L)
    val currentTimeInMillis = videoLastKnownPosition
    binding.videoTime.text = convertMillisToHhMmSs(currentTimeInMillis)
    binding.videoTotalTime.text =
      convertMillisToHhMmSs(videoMediaStreamPlayable.videoDuration)
    binding.videoSeekbar.progress = (currentTimeInMillis.toInt())
    videoDurationInSecs = videoMediaStreamPlayable.videoDuration / 1000
    if (videoMediaStreamPlayable.videoDuration > 0) {
      // Example: 90000 ms played of 120000 ms gives 75, which sets the flag. The flag is never
      // cleared here, and once set, CTA clicks also report event183.
      val tmpPlayPercent = (100 * currentTimeInMillis / videoMediaStreamPlayable.videoDuration)
      if (tmpPlayPercent >= 75L) {
        hasVideoMaxProgress = true
      }
      // The player description is refreshed each tick only while both flags hold.
      if (accessibilityUtil.isVoiceOverEnabled && accessibilityFirstPlay) {
        updateContentDescription(isVideoPlaying())
      }
      val result = videoMediaStreamPlayable.videoDuration - videoLastKnownPosition
      setTrackProgressBarPositionAccessibility(binding.videoSeekbar, currentTimeInMillis)
      setTrackCurrentAndRemainingTimeAccessibility(binding.videoTime, currentTimeInMillis, result)
      setTrackCurrentAndRemainingTimeAccessibility(binding.videoTotalTime, currentTimeInMillis, result)

      // Tapping the views with accessibility enabled announces the progress values again
      if (isAccessibilityEnabled()) {
        // These listeners capture the values from this tick and are replaced on the next one, so a
        // tap announces the latest position.
        binding.videoSeekbar.setOnClickListener {
          setTrackProgressBarPositionAccessibility(binding.videoTime, currentTimeInMillis)
        }
        binding.videoTime.setOnClickListener {
          setTrackCurrentAndRemainingTimeAccessibility(binding.videoTime, currentTimeInMillis, result)
        }
        binding.videoTotalTime.setOnClickListener {
          setTrackCurrentAndRemainingTimeAccessibility(binding.videoTotalTime, currentTimeInMillis, result)
        }
      }
    }

    // This listener is set again on every progress tick. The fromUser check keeps the programmatic
    // progress update above from causing a seek.
    binding.videoSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
          binding.videoPlayerView.seek(progress)
        }
      }

      override fun onStartTrackingTouch(seekBar: SeekBar?) {
        showVideoCtas()
      }

      override fun onStopTrackingTouch(seekBar: SeekBar?) {

      }
    })
  }

  private fun updateViewMuteContentDescription(muteView: View, isMuted: Boolean) {
    val muteVolumeContentDescription: String
    if (isMuted) {
      muteVolumeContentDescription = getString(R.string.video_full_screen_volume_on_status)
    } else {
      muteVolumeContentDescription = getString(R.string.video_full_screen_volume_off_status)
    }
    AccessibilityUtil.setCompositeViewContentDescription(muteView, muteVolumeContentDescription)
  }

  internal fun updateViewPlayPauseContentDescription(view: View, isPlaying: Boolean) {
    val playPauseStatusContentDescription: String
    if (isPlaying) {
      playPauseStatusContentDescription = getString(R.string.video_full_screen_view_pause_status)
    } else {
      playPauseStatusContentDescription = getString(R.string.video_full_screen_view_play_status)
    }

    AccessibilityUtil.setCompositeViewContentDescription(view, playPauseStatusContentDescription)
  }


}
