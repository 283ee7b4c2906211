/*
 * Holds the parsed data of a virtual queue card, which Jackson builds through the annotated
 * constructor. The shared card fields override CardItem. Only moduleId is required.
 * dynamicModuleId defaults to moduleId.id, which a Kotlin default may read because moduleId is
 * declared before it. secondaryButtonStyle defaults to regular, feature defaults to DASHBOARD, and
 * every other field defaults to null. Equality, hashCode and copy cover only the constructor
 * properties, so the body members are left out of them.
 */
package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.support.views.SecondaryButtonStyle
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Card of a virtual queue the guest is in: header, title image, a progress animation ([progressBarLottieURL]), two description lines with bold parts, a banner and a disclaimer.
 */
data class RecommenderOngoingVirtualQueueCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("headerIconId") val headerIconId: String? = null,
    @JsonProperty("header") val header: String? = null,
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("subtitle") val subtitle: String? = null,
    @JsonProperty("titleImageUrl") val titleImageUrl: String? = null,
    @JsonProperty("imageBannerUrl") val imageBannerUrl: String? = null,
    @JsonProperty("progressBarLottieURL") val progressBarLottieURL: String? = null,
    @JsonProperty("firstLineDescription") val firstLineDescription: String? = null,
    @JsonProperty("firstLineBoldDescription") val firstLineBoldDescription: String? = null,
    @JsonProperty("secondLineDescription") val secondLineDescription: String? = null,
    @JsonProperty("secondLineBoldDescription") val secondLineBoldDescription: String? = null,
    @JsonProperty("disclaimer") val disclaimer: String? = null,
    @JsonProperty("secondaryButtonStyle") val secondaryButtonStyle: SecondaryButtonStyle? = SecondaryButtonStyle.regular,
    @JsonProperty("primaryCTA") val primaryCTA: CTA? = null,
    @JsonProperty("secondaryCTA") val secondaryCTA: CTA? = null,
    @JsonProperty("feature") override val feature: Feature = Feature.DASHBOARD
) : CardItem() {

    // A getter with no backing field, so every instance reports ONGOING_VIRTUAL_QUEUE. It is not a
    // constructor property and so stays out of equals, copy and componentN.
    override val templateType: Template
        get() = Template.ONGOING_VIRTUAL_QUEUE

    /** Stamped when this instance is built; not part of equals. */
    override val updatedAt: Long = System.currentTimeMillis()
}
