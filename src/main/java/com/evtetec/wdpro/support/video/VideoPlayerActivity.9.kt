package com.evtetec.wdpro.support.video

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.databinding.ActivityVideoPlayerBinding
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ImageCallback
import com.evtetec.wdpro.support.util.ViewUtil
import com.evtetec.wdpro.support.widget.video.PlayerTouchDelegate
import com.evtetec.wdpro.support.widget.video.SwipeCallback
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamListener
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamPlayable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class VideoPlayerActivity : BaseActivity(), VideoMediaStreamListener, ImageCallback, SwipeCallback {

    lateinit var binding: ActivityVideoPlayerBinding

    lateinit var videoMediaStreamPlayable: VideoMediaStreamPlayable

    // Handler related Declaration
    private lateinit var handler: Handler

    private var hideAction: Runnable? = null

    private var runnableHideRight: Runnable? = null
    private var runnableHideLeft: Runnable? = null

    /**
     * Read by onLoadingChanged to keep downloading from starting while in the background.
     */
    var isVideoOnBackground: Boolean = false

    private lateinit var audioManager: AudioManager

    private var leftAreaTouchDelegate: PlayerTouchDelegate? = null
    private var rightAreaTouchDelegate: PlayerTouchDelegate? = null

    private lateinit var accessibilityUtil: AccessibilityUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads only the bottom by the system window inset so the controls stay clear of the
        // navigation bar. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.updatePadding(0, 0, 0, insets.systemWindowInsetBottom)
            insets
        }

        hideAction = Runnable { hideVideoCtas() }

        // Each run builds a new Handler instead of reusing the field.
        runnableHideLeft = Runnable { showVideoCtasOnDoubleTap(Handler(), binding.skipRewindImage) }
        runnableHideRight = Runnable { showVideoCtasOnDoubleTap(Handler(), binding.skipForwardImage) }

        // Single tap shows the controls and schedules them to hide. Double tap on the left skips
        // back.
        leftAreaTouchDelegate = object : PlayerTouchDelegate() {
            override fun onClick() {
                showVideoCtas()
                hideVideoCtasWithDelay(binding.videoPlayerView)
            }

            override fun onDoubleTap() {
                skipToPrevious()
            }
        }

        // Same single-tap behaviour as the left area. Double tap here skips forward.
        rightAreaTouchDelegate = object : PlayerTouchDelegate() {
            override fun onClick() {
                showVideoCtas()
                hideVideoCtasWithDelay(binding.videoPlayerView)
            }

            override fun onDoubleTap() {
                skipToNext()
            }
        }

        // One-shot listener: it removes itself on the first pre-draw so initUIInteraction runs
        // once, after the container has been laid out. Returning true lets that first frame draw.
        binding.uiContainer.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.uiContainer.viewTreeObserver.removeOnPreDrawListener(this)
                initUIInteraction()

                return true
            }
        })

        // Throws ClassCastException if the layout's player view does not implement
        // VideoMediaStreamPlayable.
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

        // Both clocks start at zero until the stream reports its position and duration.
        binding.videoTime.text = convertMillisToHhMmSs(0)
        binding.videoTotalTime.text = convertMillisToHhMmSs(0)

        binding.videoSeekbar.progress = 0

        // Configuration fields may be null at any step; the default color resource is passed for
        // that case.
        binding.videoSeekbar.thumb.setTint(ViewUtil.computeEffectiveColor(this, experienceRepository.configuration?.videoSection?.progressBar?.dotColor, R.color.video_full_screen_default_background_color))

        binding.videoSeekbar.progressDrawable.setTint(ViewUtil.computeEffectiveColor(this, experienceRepository.configuration?.videoSection?.progressBar?.backgroundColor, R.color.video_full_screen_default_background_color))

        binding.videoSeekbar.progressTintList = ColorStateList.valueOf(ViewUtil.computeEffectiveColor(this, experienceRepository.configuration?.videoSection?.progressBar?.fillColor, R.color.video_full_screen_default_background_color))

        // The max value of the volume bar is the stream's max volume
        binding.volumeProgressBar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // Makes the retry textview underlined
        binding.videoRetry.paintFlags = binding.videoRetry.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Offline shows the no-connection message. Online, a failed onRetry shows the unavailable
        // error. Controls are shown again in every case.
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

        binding.closedCaptionButton.setOnClickListener {
            // The tag must hold a Boolean; a non-Boolean tag throws on this cast.
            val isCCSelected = it.tag as Boolean
            val image = if (!isCCSelected) R.drawable.video_closed_caption_selected else R.drawable.video_closed_caption_not_selected
            binding.closedCaptionButton.tag = !isCCSelected
            binding.closedCaptionButton.setImageDrawable(getDrawable(image))
            // Both closed-caption buttons get the same image, so portrait and landscape show one
            // state.
            binding.closedCaptionLandscapeButton.setImageDrawable(getDrawable(image))
        }

        binding.closedCaptionLandscapeButton.setOnClickListener {
            val isCCSelected = it.tag as Boolean
            val image = if (!isCCSelected) R.drawable.video_closed_caption_selected else R.drawable.video_closed_caption_not_selected
            binding.closedCaptionLandscapeButton.tag = !isCCSelected
            binding.closedCaptionLandscapeButton.setImageDrawable(getDrawable(image))
            binding.closedCaptionButton.setImageDrawable(getDrawable(image))
        }

        ViewCompat.setAccessibilityDelegate(binding.closeVideoButton, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                // Makes screen readers reach the close button after the player view.
                info.setTraversalAfter(binding.videoPlayerView)
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        })

        // debounce(300) passes on a play/pause tap only after 300 ms with no further taps, so a
        // rapid burst is handled once. collectLatest cancels any handling still running when a
        // newer tap arrives.
        lifecycleScope.launch {
            binding.videoPlayPause
                .onClickEvents
                .debounce(300)
                .collectLatest {
                    if (videoPlayerDelegate.isVideoPlaying()) {
                        binding.videoPlayPause.setImageDrawable(AppCompatResources.getDrawable(this@VideoPlayerActivity, R.drawable.video_pause_button))
                        videoPlayerDelegate.startVideo()
                        // The skip buttons are focusable and clickable in this branch and disabled
                        // in the other, so they follow the play/pause state.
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

        binding.videoVolume.setOnClickListener {
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                binding.volumeProgressBar.progress = 0
                binding.videoVolume.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.video_volume_off_button))
            } else {
                binding.volumeProgressBar.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                binding.videoVolume.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.video_volume_on_button))
            }
        }

        binding.videoVolumeLandscape.setOnClickListener {
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                binding.volumeProgressBar.progress = 0
                binding.videoVolumeLandscape.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.video_volume_off_button))
            } else {
                binding.volumeProgressBar.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                binding.videoVolumeLandscape.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.video_volume_on_button))
            }
        }

        val rotationCueIcon = glueTextUtil.getString(getString(R.string.cb_videoPlayer_rotation_cue_icon))
        // The rotation cue needs both the flag and a non-empty icon string.
        if (videoPlayerDelegate.isCueAlertEnabled() && rotationCueIcon.isNotEmpty()) {
            showRotationCueMessage(rotationCueIcon)
        }

        // Shutter and background use the same computed color, so no color change shows while the
        // first frame loads.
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

        // Controls start visible.
        showVideoCtas()
    }

    /**
     * Picks the message from the last reachability event rather than a fresh check. A reachable
     * state gets "unavailable", otherwise "no connection".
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
     * Volume keys are consumed here and never reach super. The target can be one below zero or one
     * above the stream's max; it is passed on unchanged.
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

    override fun onLandscapeActive(): Boolean {
        return isOrientationLandscape()
    }

    /**
     * Downloading continues only while loading in the foreground. Any other combination stops it.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading && !isVideoOnBackground) {
            videoPlayerDelegate.startDownloadingVideo()
        } else {
            videoPlayerDelegate.stopDownloadingVideo()
        }
    }
}
