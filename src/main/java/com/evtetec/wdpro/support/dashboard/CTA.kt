package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.facility.model.DynamicAnalytics
import java.io.Serializable

/**
 * A call to action of a card or screen: its [text], the [action] a tap performs with its
 * [analytics], an optional icon, and the button colors (hex strings) for the default, active
 * (pressed) and disabled states, and an optional hint read after the text by screen readers.
 */
data class CTA @JvmOverloads constructor(
    val text: Text,
    val action: Action,
    val analytics: Map<String, String>? = null,
    val iconUrl: String? = null,
    val dynamicAnalytics: DynamicAnalytics? = null,
    val forceAnalyticsKeys: Set<String>? = null,
    val enabled: Boolean = true,
    val defaultColorHex: String? = null,
    val activeColorHex: String? = null,
    val disabledColorHex: String? = null,
    val defaultBackgroundColorHex: String? = null,
    val activeBackgroundColorHex: String? = null,
    val disabledBackgroundColorHex: String? = null,
    val defaultBorderColorHex: String? = null,
    val activeBorderColorHex: String? = null,
    val disabledBorderColorHex: String? = null,
    val accessibleHint: String? = null
) : Serializable {
    /** The icon, as the screens read it. */
    val icon: String?
        get() = iconUrl
}
