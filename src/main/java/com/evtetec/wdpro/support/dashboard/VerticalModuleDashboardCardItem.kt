/*
 * Holds the data for a vertical dashboard module read from JSON: title and subtitle text, a list
 * of recommender cards, background gradient colours and three background images, an optional
 * secondary call to action, and module and analytics metadata. It extends CardItem and implements
 * CardAnalyticsProvider through its overridden properties.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Any argument left out takes its default, and dynamicModuleId falls back to the given moduleId's
 * id. cards, minAppVersion, darkMode and updatedAt have no default and must be passed. The three
 * image fields are var, so they can be replaced after construction.
 */
data class VerticalModuleDashboardCardItem @JsonCreator constructor(
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("subTitle") val subTitle: String? = null,
    @JsonProperty("cards") val cards: List<RecommenderCellCardItem>?,
    @JsonProperty("backgroundGradientStart") val backgroundGradientStart: String? = null,
    @JsonProperty("backgroundGradientEnd") val backgroundGradientEnd: String? = null,
    @JsonProperty("topBackgroundImage") var topBackgroundImage: ImageDefinition? = null,
    @JsonProperty("middleBackgroundImage") var middleBackgroundImage: ImageDefinition? = null,
    @JsonProperty("bottomBackgroundImage") var bottomBackgroundImage: ImageDefinition? = null,
    @JsonProperty("secondaryCta") val secondaryCta: CTA? = null,
    @JsonProperty("minAppVersion") val minAppVersion: String,
    @JsonProperty("darkMode") val darkMode: Boolean,
    @JsonProperty("moduleId") override val moduleId: CardItem.Module = CardItem.Module.VERTICAL_MODULE,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("updatedAt") override val updatedAt: Long,
    @JsonProperty("feature") override val feature: CardItem.Feature = CardItem.Feature.DASHBOARD,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("titleAccessibility") val titleAccessibility: String? = null,
    @JsonProperty("subTitleAccessibility") val subTitleAccessibility: String? = null,
    @JsonProperty("analyticsData") override val analyticsData: Map<String, String>? = null
) : CardItem(), CardAnalyticsProvider {

    // Declared in the body rather than the constructor, so every instance reports VERTICAL_MODULE,
    // and the data class equals, hashCode and copy ignore it.
    override val templateType: CardItem.Template = CardItem.Template.VERTICAL_MODULE
}
