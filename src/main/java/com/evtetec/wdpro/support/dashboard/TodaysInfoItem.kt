package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * One tab of today's information: a park's title and hours (and a second pair), its buttons, and
 * the tab icon: drawable ids [selectedIcon]/[unselectedIcon] (-1: none, the peptasia glyph string
 * [icon] is drawn instead) in the indicator [color] (-1: the default).
 */
data class TodaysInfoItem @JsonCreator constructor(
    @JsonProperty("primaryTitle") val primaryTitle: Text? = null,
    @JsonProperty("primaryHours") val primaryHours: Text? = null,
    @JsonProperty("secondaryTitle") val secondaryTitle: Text? = null,
    @JsonProperty("secondaryHours") val secondaryHours: Text? = null,
    @JsonProperty("primaryCta") val primaryCta: CTA? = null,
    @JsonProperty("secondaryCta") val secondaryCta: CTA? = null,
    @JsonProperty("moduleCta") val moduleCta: CTA? = null,
    @JsonProperty("actionIcon") val actionIcon: CTA? = null,
    @JsonProperty("icon") val icon: Int = 0,
    @JsonProperty("selectedIcon") val selectedIcon: Int = -1,
    @JsonProperty("unselectedIcon") val unselectedIcon: Int = -1,
    @JsonProperty("color") val color: Int = -1
) : Serializable
