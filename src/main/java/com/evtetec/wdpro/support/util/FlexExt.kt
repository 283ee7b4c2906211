/*
 * Converts flex DTOs into the support layer's UI models: images, texts, CTAs, error screens,
 * background colors, color groups, icons and analytics. Most converters are extensions on a
 * nullable receiver that return null for a null receiver. They build their children through the
 * smaller converters here, so toCTA and toErrorScreen pass through toColorFlex, toColorUI, toText,
 * toIcon and toAnalyticFlex. Missing values are filled either with orEmpty defaults or with the
 * hex constants declared at the top. toMap works in the other direction, flattening a
 * DynamicAnalytics into a plain string map.
 */
package com.evtetec.wdpro.support.util

import android.content.Context

import com.evtetec.wdpro.facility.flex.BackgroundDTO
import com.evtetec.wdpro.facility.flex.ColorsDTO
import com.evtetec.wdpro.facility.flex.CtaDTO
import com.evtetec.wdpro.facility.flex.DynamicAnalytics
import com.evtetec.wdpro.facility.flex.DynamicAnalyticsDTO
import com.evtetec.wdpro.facility.flex.ErrorScreenDTO
import com.evtetec.wdpro.facility.flex.IconDTO
import com.evtetec.wdpro.facility.flex.ImageDTO
import com.evtetec.wdpro.facility.flex.TextDTO
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.flex.BackgroundColors
import com.evtetec.wdpro.support.flex.ColorFlex
import com.evtetec.wdpro.support.flex.ColorUI
import com.evtetec.wdpro.support.flex.ErrorScreen
import com.evtetec.wdpro.support.flex.Icon

/**
 * These hex strings are the fallbacks that toImageDefinition and toCTA use when a DTO gives no
 * color.
 */
const val TRANSPARENT = "00000000"
const val BLACK_COLOR_STRING = "000000"

const val DEFAULT_CTA_COLOR = "0079BC"
const val DEFAULT_CTA_COLOR_WHITE = "FFFFFF"
const val DEFAULT_CTA_COLOR_ACTIVE = "083C5D"
const val DEFAULT_CTA_COLOR_DISABLED = "B7E4F7"

/**
 * The placeholder icon color prefers placeholder.iconColor over the nested icon's iconColor. An
 * icon hex that fails to resolve gives a null glyph rather than throwing, because toPeptasiaIcon
 * catches errors.
 */
fun ImageDTO?.toImageDefinition(
        context: Context,
        defaultPeptasiaIconResId: Int = R.string.icon_view_gallery
): ImageDefinition? {
    if (this == null) {
        return null
    }
    return ImageDefinition(
            src,
            MediaTypeUtil().getMediaImageType(type),
            placeholder?.icon?.hexCharacter.toPeptasiaIcon(context, defaultPeptasiaIconResId),
            null,
            (placeholder?.iconColor ?: placeholder?.icon?.iconColor).toColorUI()?.color(BLACK_COLOR_STRING),
            placeholder?.backgroundColor.toColorUI()?.color(null),
            accessibility = accessibility)
}

fun TextDTO?.toText(defaultTextColorHex: String? = null): Text? {
    if (this == null) {
        return null
    }
    // defaultTextColorHex applies only when the DTO has no textColor, and the same ColorUI feeds
    // both textColor and textColorUI.
    val textColordDTO = textColor ?: defaultTextColorHex
    val colorUi = textColordDTO.toColorUI()
    // Rich text wins over plain text, and accessibility falls back first to rich text and then to
    // text. So a DTO with only text "Hi" gets "Hi" for both text and accessibility.
    return Text(
            text = richText ?: text.orEmpty(),
            accessibility = accessibility ?: richText ?: text,
            textColor = colorUi?.color(),
            backgroundColor = backgroundColor.toColorUI(),
            textColorUI = colorUi
    )
}

fun CtaDTO?.toCTA(
        analytics: Map<String, String>? = null,
        action: Action? = null
): CTA? {
    // No CTA is built without a deep link or an explicit action; when both exist, the passed
    // action wins over the deep link.
    if (this == null || (deepLink.isNullOrBlank() && action == null)) {
        return null
    }
    // Each color below takes its constant when its whole group is absent or color() gives null.
    // For example, a missing filledColors group gives a pressed background of
    // DEFAULT_CTA_COLOR_ACTIVE.
    val defaultColors = defaultColors?.toColorFlex()
    val filledColors = filledColors?.toColorFlex()
    val disabledColors = disabledColors?.toColorFlex()
    return CTA(
            text = Text(text = title.orEmpty(), accessibility = accessibility),
            action = action ?: deepLink.toActionDeeplink(),
            analytics = analytics,
            // DEFAULT
            textColor = defaultColors?.textColor?.color() ?: DEFAULT_CTA_COLOR_WHITE,
            backgroundColor = defaultColors?.backgroundColor?.color()
                    ?: DEFAULT_CTA_COLOR,
            borderColor = defaultColors?.borderColor?.color() ?: TRANSPARENT,
            // FILLED (PRESSED)
            textFilledColor = filledColors?.textColor?.color()
                    ?: DEFAULT_CTA_COLOR_WHITE,
            backgroundFilledColor = filledColors?.backgroundColor?.color()
                    ?: DEFAULT_CTA_COLOR_ACTIVE,
            borderFilledColor = filledColors?.borderColor?.color()
                    ?: DEFAULT_CTA_COLOR_ACTIVE,
            // DISABLED
            textDisabledColor = disabledColors?.textColor?.color()
                    ?: DEFAULT_CTA_COLOR_DISABLED,
            backgroundDisabledColor = disabledColors?.backgroundColor?.color()
                    ?: DEFAULT_CTA_COLOR_WHITE,
            borderDisabledColor = disabledColors?.borderColor?.color()
                    ?: DEFAULT_CTA_COLOR_DISABLED,
            isEnabled = isEnabled ?: true
    )
}

fun ErrorScreenDTO?.toErrorScreen(): ErrorScreen? = this?.let {
    // All five parts are filled even when the DTO lacks them, using empty analytics, ColorUI, Icon
    // and Text defaults.
    ErrorScreen(
            analytics = it.analytics.toAnalyticFlex()
                    ?: DynamicAnalytics(),
            backgroundColor = it.backgroundColor.toColorUI().orEmpty(),
            icon = it.icon.toIcon() ?: Icon(),
            subtitle = it.subtitle.toText() ?: Text(text = ""),
            title = it.title.toText() ?: Text(text = "")
    )
}

fun BackgroundDTO?.toBackgroundUI(): BackgroundColors? = this?.let {
    BackgroundColors(
            groutColor = it.groutColor.toColorUI().orEmpty(),
            shadowColor = it.shadowColor.toColorUI().orEmpty(),
            statusBarColor = it.statusBarColor.toColorUI().orEmpty(),
            statusBarTextStyle = it.statusBarTextStyle.orEmpty()
    )
}

/**
 * Missing colors become an empty ColorUI through orEmpty instead of null.
 */
fun ColorsDTO?.toColorFlex(): ColorFlex? = this?.let {
    ColorFlex(
            it.backgroundColor.toColorUI().orEmpty(),
            it.borderColor.toColorUI().orEmpty(),
            it.textColor.toColorUI().orEmpty()
    )
}

fun DynamicAnalyticsDTO?.toAnalyticFlex(): DynamicAnalytics? =
        this?.let {
            // Null values in the analytics data are dropped, so data holds only non-null values.
            DynamicAnalytics(
                    action = it.action.orEmpty(),
                    impressionAction = it.impressionAction.orEmpty(),
                    data = it.data.orEmpty().removeNullValues(),
                    swipeAction = it.swipeAction.orEmpty(),
                    state = it.state.orEmpty()
            )
        }

fun ImageDefinition?.orEmpty(): ImageDefinition = this
        ?: ImageDefinition()

fun ColorUI?.orEmpty(): ColorUI = this
        ?: ColorUI()

fun IconDTO?.toIcon(): Icon? = this?.let {
    Icon(
            accessibility = it.accessibility.orEmpty(),
            hexCharacter = it.hexCharacter.orEmpty(),
            iconColorUI = ColorUI(hexColor = it.iconColor)
    )
}

/**
 * Wraps any non-null string, blank included, without checking that it is hex.
 */
fun String?.toColorUI(): ColorUI? = this?.let { ColorUI(it) }

/**
 * filterValues returns a new map with the null values gone, so the cast only narrows the value
 * type.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V> Map<out K, V?>.removeNullValues(): Map<K, V> =
        filterValues { it != null } as Map<K, V>

/**
 * Any exception from the lookup becomes null.
 */
fun String?.toPeptasiaIcon(context: Context, defaultIcon: Int): String? = runCatching {
    ViewUtil.peptasiaIconFromHex(context, this, defaultIcon)
}.getOrNull()

/**
 * A null deep link becomes an empty string rather than null.
 */
fun String?.toActionDeeplink(): Action.DeepLink {
    return Action.DeepLink(deeplink = this.orEmpty())
}

fun DynamicAnalytics?.toMap(
        sList1: String? = null,
        customAction: String? = null
): Map<String, String>? {
    if (this == null) {
        return null
    }
    // Without data no map is returned, even when action is set.
    val analyticsData = data ?: return null
    // "action" goes in first so that an "action" entry in the data takes precedence
    val map = mutableMapOf("action" to (customAction ?: action))
    map.putAll(analyticsData)
    // s.list1 is written last, so it overrides an s.list1 key from the data. For example, action
    // "tap", data {"k":"v"} and sList1 "L" give {"action":"tap","k":"v","s.list1":"L"}.
    sList1?.let {
        map["s.list1"] = it
    }
    return map
}
