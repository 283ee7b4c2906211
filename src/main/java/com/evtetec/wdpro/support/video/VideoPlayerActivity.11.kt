package com.evtetec.wdpro.support.video

import android.content.Context
import android.content.Intent
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.facility.flex.ColorsDTO
import com.evtetec.wdpro.facility.flex.CtaDTO
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.util.ImageCallback
import com.evtetec.wdpro.support.widget.video.SwipeCallback
import com.evtetec.wdpro.support.widget.video.VideoMediaStreamListener
import kotlin.jvm.JvmStatic

/**
 * Video Player for Android
 */
class VideoPlayerActivity : BaseActivity(), VideoMediaStreamListener, ImageCallback, SwipeCallback {

    /**
     * static variables and helper methods defined here
     */
    companion object {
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
            // A null delay is still stored under its key, so readers must handle a key that is
            // present but has no value.
            intent.putExtra("hideInfoWindowDelayKey", hideInfoWindowDelay)
            // This key has no "Key" suffix, unlike the others, so readers must use exactly
            // "campaignCode".
            intent.putExtra("campaignCode", campaignCode)
            // A null mute flag is also stored as an explicit null, not left out.
            intent.putExtra("volumeUnmutedByDefaultKey", volumeUnmuted)
            intent.putExtra("enableCaptureKey", enableCapture)
            return intent
        }


        @JvmStatic
        fun getIntent(context: Context, decodedVideoContentData: String): Intent {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            // Only the content extra is set, so every other extra is absent.
            intent.putExtra("actionContentKey", decodedVideoContentData)
            return intent
        }

        @JvmStatic
        fun getIntent(context: Context): Intent {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            return intent
        }

        /**
         * This flag lives in the companion object, so it is shared by every instance in the
         * process rather than carried per Intent.
         */
        var isUnmutedByDefault = false
    }

    fun CtaDTO.toPrimaryCTA(ctaText: String, ctaDeepLinkUrl: String): CTA {
        var defaultColors: ColorsDTO? = this.defaultColors
        var filledColors: ColorsDTO? = this.filledColors
        var defaultColorsRefetched: ColorsDTO? = this.defaultColors
        // The disabled-state colors reuse defaultColors, so a disabled CTA looks like the default
        // state. A null isEnabled counts as enabled.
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

    /**
     * enum defined here
     */
    enum class DisplayConfig {
        VIDEO, IMAGE, UNKNOWN
    }
}
