package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * One card of the vertical recommender module, laid out by [cardType]: texts, description parts
 * and bullets, a thumbnail, a big media (ratio "w:h", above or below the text), a background,
 * a gradient bar (hex colours), footers and buttons.
 */
data class RecommenderCellCardItem @JsonCreator constructor(
    @JsonProperty("dynamicModuleId") val dynamicModuleId: String,
    @JsonProperty("cardType") val cardType: RecommenderCardType = RecommenderCardType.fullWidth,
    @JsonProperty("sectionTitle") val sectionTitle: String? = null,
    @JsonProperty("headerIcon") val headerIcon: String? = null,
    @JsonProperty("header") val header: String? = null,
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("subtitle") val subtitle: String? = null,
    @JsonProperty("description") val description: List<DescriptionPart>? = null,
    @JsonProperty("bullets") val bullets: List<String>? = null,
    @JsonProperty("thumbnail") val thumbnail: ImageDefinition? = null,
    @JsonProperty("backgroundImage") val backgroundImage: ImageDefinition? = null,
    @JsonProperty("backgroundGradientStart") val backgroundGradientStart: String? = null,
    @JsonProperty("backgroundGradientEnd") val backgroundGradientEnd: String? = null,
    @JsonProperty("bigMedia") val bigMedia: ImageDefinition? = null,
    @JsonProperty("bigMediaPosition") val bigMediaPosition: BigMediaPosition? = null,
    @JsonProperty("bigMediaRatio") val bigMediaRatio: String? = null,
    @JsonProperty("barGradientColors") val barGradientColors: List<String>? = null,
    @JsonProperty("footerList") val footerList: List<RecommendarCardFooter>? = null,
    @JsonProperty("primaryCta") val primaryCta: CTA? = null,
    @JsonProperty("secondaryCta") val secondaryCta: CTA? = null,
    @JsonProperty("moduleCTA") val moduleCTA: CTA? = null
) : Serializable {

    /** Set when the card is new or changed; cleared once the animation has played. */
    @JsonIgnore
    var playAnimation: Boolean = true

    /** A part of the description: a title over a subtitle. */
    data class DescriptionPart @JsonCreator constructor(
        @JsonProperty("title") val title: String? = null,
        @JsonProperty("subtitle") val subtitle: String? = null
    ) : Serializable
}
