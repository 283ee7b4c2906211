/*
 * Holds one content tile's fields, mapped by Gson from the JSON keys named in each annotation, and
 * derives display values from them. Each derived property is recomputed on every read, and device
 * type comes from DeviceUtils2.isTablet() each time. That check picks between the tablet and
 * mobile aspect ratio, or between the tablet and mobile image size. aspectRatio tries the ratio
 * text first and falls back to the width and height pair. linkTargetType rewrites a CLP target
 * when showCLP is false, and isVideo checks mediaType.
 */
package com.evtetec.tdstoo.network.models.ocapimodels

import com.google.gson.annotations.SerializedName
import app.ui.interaction.DeviceUtils2
import java.io.Serializable
private const val ASPECT_RATIO_PATTERN = "(\\d+).*?(\\d+)"


/**
 * Most fields default to empty strings, but showCLP has no default, so Kotlin callers must always
 * pass it.
 */
class TileAsset(
    @field:SerializedName("asset_id") val assetId: String = "",
    @field:SerializedName("cm_maintext") val mainText: String = "",
    @field:SerializedName("cm_subtext") val subText: String = "",
    @field:SerializedName("cm_alttext") val altText: String = "",
    @field:SerializedName("cm_optionalLogo") val optionalLogo: String = "",
    @field:SerializedName("cm_altLogoPosition") val altLogoPosition: String = "",
    @field:SerializedName("cm_url") val linkUrl: String = "",
    @field:SerializedName("cm_target") val tileAssetTarget: String = "",
    @field:SerializedName("cm_linkText") val linkText: String = "",
    @field:SerializedName("cm_linkStyle") val tabletLinkStyle: ContentLinkStyle? = null,
    @field:SerializedName("cm_mobileLinkStyle") val mobileLinkStyle: ContentLinkStyle? = null,
    @field:SerializedName("content_mobileLinkColor") val linkMobileColor: String? = "",
    @field:SerializedName("content_desktopLinkColor") val linkTabletColor: String? = "",
    @field:SerializedName("cm_xlinks") val xlinks: String = "",
    @field:SerializedName("cm_textPosition") val textPosition: String = "",
    @field:SerializedName("cm_mobileBannerTextPos") val mobileBannerTextPosition: String = "",
    @field:SerializedName("cm_mobileTextColor") val mobileTextColor: String = "",
    @field:SerializedName("cm_textColor") val textColor: String = "",
    @field:SerializedName("cm_mainImage") val mainImage: String = "",
    @field:SerializedName("cm_mobileImage") val mobileImage: String = "",
    @field:SerializedName("cm_imageFocus") val imageFocus: String = "",
    @field:SerializedName("cm_mediaType") val mediaType: String = "",
    @field:SerializedName("cm_bgHex") val backgroundColor: String = "",
    @field:SerializedName("app_extra_targets") val extraTargets: String = "",
    @field:SerializedName("app_target") val linkTarget: String = "",
    @field:SerializedName("app_target_type") val appTargetType: String = "",
    @field:SerializedName("c_showCLP") val showCLP: Boolean?,
    @field:SerializedName("cm_urgency_label") val urgencyLabel: String = "",
    @field:SerializedName("cm_urgency_label_desktop_color") val urgencyLabelTabletColor: String = "",
    @field:SerializedName("cm_urgency_label_mobile_color") val urgencyLabelMobileColor: String = "",
    @field:SerializedName("cm_mobileImage_app_image_height") val mobileImageHeight: String? = null,
    @field:SerializedName("cm_mobileImage_app_image_width") val mobileImageWidth: String? = null,
    @field:SerializedName("app_image_height") val tabletImageHeight: String? = null,
    @field:SerializedName("app_image_width") val tabletImageWidth: String? = null,
    @field:SerializedName("cm_mobileAspectRatio") val mobileAspectRatio: String? = null,
    @field:SerializedName("cm_tabletAspectRatio") val tabletAspectRatio: String? = null
) : Serializable {

    // Reads the device check on every access, so the result follows whatever
    // DeviceUtils2.isTablet() returns at that moment.
    private val tileAspectRatio: String?
        get() = if (DeviceUtils2.isTablet()) tabletAspectRatio else mobileAspectRatio

    // Takes the first two numbers of the ratio and joins them as "w:h"
    private val formattedAspectRatio: String
        get() {
            // The lazy middle matches any separator between the first two digit runs, so "16x9" or
            // "16 / 9" both give "16:9". A null ratio or text without a match gives "".
            return tileAspectRatio?.let { ratio ->
                Regex("(\\d+).*?(\\d+)").find(ratio)?.groupValues?.takeIf { it.size > 2 }
                    ?.let { "${it[1]}:${it[2]}" }
            }
                    ?: ""
        }

    // Uses the formatted ratio when it is non-empty. Otherwise it joins the device's image width
    // and height without reducing them, so width "1200" and height "600" give "1200:600".
    val aspectRatio: String
        get() {
            val aspectRatio = formattedAspectRatio
            return aspectRatio.takeIf { it.isNotEmpty() } ?: run {
                val (width, height) = if (DeviceUtils2.isTablet()) {
                    tabletImageWidth to tabletImageHeight
                } else {
                    mobileImageWidth to mobileImageHeight
                }
                when {
                    // If either dimension is null or empty, the result is "", the same as when no
                    // ratio is available at all.
                    width.isNullOrEmpty() || height.isNullOrEmpty() -> ""
                    else -> "$width:$height"
                }
            }
        }

    // Only a CLP target, matched in any case, can change, and only to "category". Every other
    // appTargetType passes through as received.
    val linkTargetType: String
        get() = when {
            // If showCLP is true or null, appTargetType is kept with its original casing, so "clp"
            // stays "clp". If it is false, the result is "category".
            appTargetType.equals("CLP", ignoreCase = true) ->
                showCLP?.let { if (it) appTargetType else "category" } ?: appTargetType
            else -> appTargetType
        }

    // The comparison is case-sensitive, so a mediaType of "MP4" is not treated as video.
    val isVideo: Boolean
        get() = mediaType == "mp4"
}
