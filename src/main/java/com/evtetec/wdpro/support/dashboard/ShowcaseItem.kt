package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * One item of a carousel or multi card: its image and texts, its buttons, what a tap does
 * ([action] with [analytics]) and the analytics sent when the user swipes to it.
 */
data class ShowcaseItem @JsonCreator constructor(
    @JsonProperty("title") val title: Text,
    @JsonProperty("subtitle") val subtitle: Text? = null,
    @JsonProperty("imageDefinition") val imageDefinition: ImageDefinition = ImageDefinition(),
    @JsonProperty("primaryCta") val primaryCta: CTA? = null,
    @JsonProperty("secondaryCta") val secondaryCta: CTA? = null,
    @JsonProperty("moduleCta") val moduleCta: CTA? = null,
    @JsonProperty("action") val action: Action = moduleCta?.action ?: Action.AnalyticsAction(),
    @JsonProperty("analytics") val analytics: Map<String, String>? = moduleCta?.analytics,
    @JsonProperty("swipeAnalytics") val swipeAnalytics: Map<String, String>? = null,
    @JsonProperty("backgroundColorHex") val backgroundColorHex: String? = null,
    @JsonProperty("isShowPlayButton") val isShowPlayButton: Boolean = false
) : Serializable
