package com.evtetec.wdpro.support.video

import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.Insets
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.support.databinding.ActivityVideoPlayerBinding
import com.evtetec.wdpro.support.util.ImageCallback
import com.evtetec.wdpro.support.widget.video.SwipeCallback
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamListener
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamPlayable

class VideoPlayerActivity : BaseActivity(), VideoMediaStreamListener, ImageCallback, SwipeCallback {

    private var videoUrl: String? = null
    private var imageUrl: String? = null
    private var gifLoopCount: Int? = null
    private var fill = false
    private var enableCapture = false
    private lateinit var mediaTitle: String
    private lateinit var refTitle: String
    private lateinit var ctaVideoText: String
    private lateinit var ctaVideoDeepLinkUrl: String
    private lateinit var additionalVideoCtaText: String
    private lateinit var additionalVideoCtaDeepLinkUrl: String
    private var hasVideoMaxProgress = false
    private var videoHasEnded = false
    private var isPrimaryCTAShowing = false
    private var isPrimaryLandscapeCTAShowing = false
    private var displayConfig = DisplayConfig.VIDEO
    private var analyticsDiscoverySource = ""
    private var analyticsScreenVariant = ""
    enum class DisplayConfig {
        VIDEO,
        IMAGE,
        UNKNOWN
    }

    companion object {
        private val IMAGE = "Image"
        /**
         * Kept in the companion object, so this state outlives any one activity and is shared by
         * every instance in the process.
         */
        private var defaultInsets: Insets? = null

        /**
         * Once true it stays true: both sources in setDetailInfo can only raise it from false to
         * true, never lower it.
         */
        private var isUnmutedByDefault: Boolean = false
    }

    private fun onCreateApplyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Remembers the first navigation bar insets received
        if (defaultInsets == null) {
            // Only the first navigation bar insets are kept; later calls never overwrite them.
            defaultInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        }
        // Insets are passed through unconsumed, so child views still receive them.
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

    private fun onFinishClick(v: View) {
        finishVideo()
    }

    private fun onPlayClick(v: View) {
        initPlayer()
    }

    private fun onSubtitleClick(v: View) {
        toggleSubtitleDisplay()
        trackClosedCaptionAnalytics()
    }

    @JvmField
    internal var isVideoOnBackground = false
    internal lateinit var videoMediaStreamPlayable: VideoMediaStreamPlayable

    /**
     * Pauses video playback.
     */
    internal fun pause() {
        // Before the player exists this is a no-op, and no pause event is tracked.
        if (this::videoMediaStreamPlayable.isInitialized) {
            videoMediaStreamPlayable.pause()
            val analyticsData = buildAnalyticsMap().apply {
                put("page.detailname", mediaTitle)
            }
            // No pause event is sent after playback has ended; seekProcessed clears videoHasEnded,
            // so pausing after a seek is tracked again.
            if (!videoHasEnded) {
                videoPlayerDelegate.trackAction("VideoPause", analyticsData)
            }
        }
    }

    private fun populateVideoContent(pushIntent: Intent) {
        val videoContent = videoPlayerDelegate.extractVideoContent(pushIntent)
        setDetailInfo(videoContent)
    }

    private fun releasePlayer() {
        if (this::videoMediaStreamPlayable.isInitialized) {
            videoMediaStreamPlayable.release()
        }
    }

    private fun seekProcessed() {
        videoHasEnded = false
        // Playback resumes only if the activity is in the foreground and the player reports it was
        // already playing.
        if (this::videoMediaStreamPlayable.isInitialized && !isVideoOnBackground && isVideoPlaying()) {
            videoMediaStreamPlayable.play()
        }
        updateProgress()
    }

    private fun onSeekProcessed() {
        seekProcessed()
    }

    private fun sendDismissActionAnalytics(swipe: Boolean) {
        val analyticsData = buildAnalyticsMap().apply {
            put("page.detailname", mediaTitle)
        }
        // The event183 marker is added only once hasVideoMaxProgress is set; otherwise only the
        // exit event is sent.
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
            // A missing fill value means false.
            fill = pushContent.fill ?: false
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
            // Only the first additional CTA is used; a null or empty list leaves both secondary
            // values null.
            val ctas = pushContent.additionalCtas?.firstOrNull()
            secondaryActionText = ctas?.ctaText
            secondaryActionUrl = ctas?.ctaDeeplink
            refText = pushContent.ref
            enableCapture = pushContent.enableCapture
        } else {
            videoUrl = intent.getStringExtra("videoUrlKey")
            imageUrl = intent.getStringExtra("imageUrlKey")
            // Without the extra this is -1, never null; only the push path can leave gifLoopCount
            // null.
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
            refText = null
        }

        // displayConfig changes only when there is no video URL; with a video URL it keeps its
        // current value, which starts as VIDEO.
        if (videoUrl.isNullOrEmpty()) {
            displayConfig = if (!imageUrl.isNullOrEmpty()) {
                DisplayConfig.IMAGE
            } else {
                DisplayConfig.UNKNOWN
            }
        }

        // Nulls become empty strings, so every lateinit CTA field is set once this method runs.
        mediaTitle = title ?: ""
        refTitle = refText.toString()
        ctaVideoText = primaryActionText ?: ""
        ctaVideoDeepLinkUrl = primaryActionUrl ?: ""
        additionalVideoCtaText = secondaryActionText ?: ""
        additionalVideoCtaDeepLinkUrl = secondaryActionUrl ?: ""

        // The two setters take their arguments in opposite order: the primary takes the URL first,
        // the secondary takes the text first.
        setPrimaryCta(ctaVideoDeepLinkUrl, ctaVideoText)
        setSecondaryCta(additionalVideoCtaText, additionalVideoCtaDeepLinkUrl)

        videoPlayerDelegate.trackStateWithSTEM("content/InAppVideo", javaClass.simpleName, mapOf(
                "page.detailname" to mediaTitle,
                "view.type" to refTitle,
                "assetid" to getAssetId(videoUrl),
                "imageorder" to numberOfCTAsOnScreen(),
                "discovery.source" to analyticsDiscoverySource,
                "screen.variant" to analyticsScreenVariant
        ))

        ViewCompat.setAccessibilityDelegate(binding.videoPlayerView,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        info.S0(binding.closeVideoButton)
                        super.onInitializeAccessibilityNodeInfo(host, info)
                    }
                })

        // Screenshots and screen recording are blocked unless capture is enabled
        if (enableCapture) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            // The mask equals the flag, so only FLAG_SECURE changes and other window flags stay as
            // they are.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    private fun setPrimaryCta(deepLinkUrl: String?, primaryActionText: String?) {
        val primaryCta = experienceRepository.configuration?.videoSection?.primaryCTA
        // A primary CTA needs both a deep link and text; otherwise the buttons are made INVISIBLE,
        // which keeps their layout space.
        if (!deepLinkUrl.isNullOrEmpty() && !primaryActionText.isNullOrEmpty()) {
            if (isOrientationLandscape()) {
                binding.videoDetailLandscapePrimaryButton.visibility = binding.videoDetailLandscapePrimaryButton?.let { button ->
                    primaryCta?.let { button.setButtonProperties(it.toPrimaryCTA(primaryActionText, deepLinkUrl)) }
                    isPrimaryLandscapeCTAShowing = true
                    View.VISIBLE
                } ?: View.GONE
            } else {
                // In portrait the landscape button is hidden before the portrait one is shown.
                binding.videoDetailLandscapePrimaryButton.visibility = View.GONE
                binding.videoDetailPrimaryButton.visibility = binding.videoDetailPrimaryButton?.let { button ->
                    primaryCta?.let { button.setButtonProperties(it.toPrimaryCTA(primaryActionText, deepLinkUrl)) }
                    isPrimaryCTAShowing = true
                    View.VISIBLE
                } ?: View.GONE
            }
            // Both buttons get the text and the accessibility tracking whatever the current
            // orientation.
            binding.videoDetailPrimaryButton.text = primaryActionText
            binding.videoDetailLandscapePrimaryButton.text = primaryActionText
            trackActionAccessibilityButton(binding.videoDetailPrimaryButton, "VideoContentButton1", primaryActionText, deepLinkUrl)
            trackActionAccessibilityButton(binding.videoDetailLandscapePrimaryButton, "VideoContentButton1", primaryActionText, deepLinkUrl)
        } else {
            if (isOrientationLandscape()) {
                binding.videoDetailLandscapePrimaryButton.visibility = View.INVISIBLE
            } else {
                binding.videoDetailPrimaryButton.visibility = View.INVISIBLE
                binding.videoDetailLandscapePrimaryButton.visibility = View.INVISIBLE
            }
            isPrimaryCTAShowing = false
            isPrimaryLandscapeCTAShowing = false
        }
    }

    internal lateinit var binding: ActivityVideoPlayerBinding

}
