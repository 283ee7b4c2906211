package com.evtetec.wdpro.support.video

import android.content.res.Configuration
import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor
import com.evtetec.wdpro.commons.utils.GlueTextUtil
import com.evtetec.wdpro.support.databinding.ActivityVideoPlayerBinding
import com.evtetec.wdpro.support.util.ImageCallback
import com.evtetec.wdpro.support.util.ViewUtil
import com.evtetec.wdpro.support.widget.video.SwipeCallback
import com.evtetec.wdpro.support.widget.video.SwipeToCloseHelper
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamListener
import javax.inject.Inject

class VideoPlayerActivity : BaseActivity(), VideoMediaStreamListener, ImageCallback, SwipeCallback {

    @Inject
    lateinit var videoPlayerDelegate: VideoPlayerDelegate

    @Inject
    lateinit var reachabilityMonitor: ReachabilityMonitor

    @Inject
    lateinit var glueTextUtil: GlueTextUtil

    private var swipeToCloseHelper: SwipeToCloseHelper? = null

    private lateinit var binding: ActivityVideoPlayerBinding
    private lateinit var ctaVideoText: String
    private lateinit var ctaVideoDeepLinkUrl: String
    private lateinit var additionalVideoCtaText: String
    private lateinit var additionalVideoCtaDeepLinkUrl: String

    private var isPrimaryCTAShowing = false
    private var isSecondaryCTAShowing = false
    private var isPrimaryLandscapeCTAShowing = false
    private var isSecondaryLandscapeCTAShowing = false

    /**
     * This stays empty until the first configuration change sets it to "Landscape" or "Portrait".
     */
    private var analyticsScreenVariant: String = ""

    companion object {
        /**
         * This is also used as the zero top padding of the CTA wrapper in both orientations.
         */
        private const val VIDEO_VOLUME_BTN_ZERO: Int = 0
        private const val VIDEO_CTAS_WRAPPER_PORTRAIT_PADDING: Int = 10
        private const val VIDEO_CTAS_WRAPPER_LANDSCAPE_LEFT_RIGHT_PADDING: Int = 40
        private const val VIDEO_CTAS_WRAPPER_LANDSCAPE_TOP_BOTTOM_PADDING: Int = 10
    }

    /**
     * Analytics go out before super, because the default back handling can finish the activity.
     */
    override fun onBackPressed() {
        sendDismissActionAnalytics(false)
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        swipeToCloseHelper?.onLandscapeModeActive(isOrientationLandscape())
        // On API 30 and up the activity's display can be null, which leaves rotation null; null is
        // not 0, so the cutout margins are still applied.
        var rotation: Int? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rotation = display?.rotation
        } else {
            rotation = windowManager.defaultDisplay.rotation
        }

        // Keeps the content clear of the display cutout when the screen is rotated
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            if (rotation != 0) {
                // Rotation 0 leaves the layout params as they are. Any other rotation replaces
                // them with fresh params at the view's current size, with cutout insets as
                // margins.
                val params = ConstraintLayout.LayoutParams(view.width, view.height)
                val availableSpaceAtTop = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
                params.setMargins(availableSpaceAtTop.left, availableSpaceAtTop.top, availableSpaceAtTop.right, availableSpaceAtTop.bottom)
                view.layoutParams = params
            }
            // The insets are returned unconsumed, so child views still receive them.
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
            // Because of the else-if, the secondary landscape button is only switched when the
            // primary one is not showing.
            if (isPrimaryLandscapeCTAShowing) {
                binding.videoDetailLandscapePrimaryButton.visibility = View.VISIBLE
                binding.videoDetailPrimaryButton.visibility = View.GONE
            } else if (isSecondaryLandscapeCTAShowing) {
                binding.videoDetailLandscapeSecondaryButton.visibility = View.VISIBLE
                binding.videoDetailSecondaryButton.visibility = View.GONE
            }
            // On a 2.0-density screen this gives 80px left and right, 0px top and 20px bottom.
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
            // Portrait uses 10dp on the left, right and bottom and 0 on top, which is 20px each on
            // a 2.0-density screen.
            binding.videoCtasWrapper.setPadding(
                ViewUtil.dpToPixels(VIDEO_CTAS_WRAPPER_PORTRAIT_PADDING, this).toInt(),
                ViewUtil.dpToPixels(VIDEO_VOLUME_BTN_ZERO, this).toInt(),
                ViewUtil.dpToPixels(VIDEO_CTAS_WRAPPER_PORTRAIT_PADDING, this).toInt(),
                ViewUtil.dpToPixels(VIDEO_CTAS_WRAPPER_PORTRAIT_PADDING, this).toInt()
            )
            showOrHideClosedCaptionButton()
        }
    }

}
