/*
 * Holds the content of one dashboard card for an upcoming virtual queue. Jackson builds it through
 * the annotated constructor, which maps each JSON key to the parameter of the same name. It
 * extends CardItem by overriding that base's module, feature, name, timestamp and analytics
 * properties. Its template type is fixed in the class body.
 */
package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.support.views.SecondaryButtonStyle
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The header icon, gradient ends, background image, header and title strings are required and
 * non-null. dynamicModuleId falls back to moduleId.id when omitted. moduleName is nullable but has
 * no default, so it must always be passed.
 */
data class RecommenderUpcomingVirtualQueueCardItem @JsonCreator constructor(
        @param:JsonProperty("moduleId") override val moduleId: Module,
        @param:JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
        @param:JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,

        @param:JsonProperty("headerIconId") val headerIconId: String,
        @param:JsonProperty("backgroundGradientStart") val backgroundGradientStart: String,
        @param:JsonProperty("backgroundGradientEnd") val backgroundGradientEnd: String,
        @param:JsonProperty("backgroundImageUrl") val backgroundImageUrl: String,
        @param:JsonProperty("header") val header: String,
        @param:JsonProperty("title") val title: String,
        @param:JsonProperty("descriptionIconId") val descriptionIconId: String? = null,
        @param:JsonProperty("firstLineDescription") val firstLineDescription: String? = null,
        @param:JsonProperty("firstLineBoldDescription") val firstLineBoldDescription: String? = null,
        @param:JsonProperty("secondLineDescription") val secondLineDescription: String? = null,
        @param:JsonProperty("secondLineDescriptionBold") val secondLineDescriptionBold: String? = null,
        @param:JsonProperty("secondaryButtonStyle") val secondaryButtonStyle: SecondaryButtonStyle? = SecondaryButtonStyle.regular,
        @param:JsonProperty("primaryCTA") val primaryCTA: CTA? = null,
        @param:JsonProperty("secondaryCTA") val secondaryCTA: CTA? = null,
        @param:JsonProperty("feature") override val feature: Feature = Feature.DASHBOARD,
        @param:JsonProperty("moduleName") override val moduleName: Text?,
        @param:JsonProperty("updatedAt") override val updatedAt: Long,
        @param:JsonProperty("analyticsListValue") override val analyticsListValue: String? = null
) : CardItem() {
    // Declared in the body, not the constructor, so JSON never sets it and every instance reports
    // UPCOMING_VIRTUAL_QUEUE.
    override val templateType: Template = Template.UPCOMING_VIRTUAL_QUEUE
}
