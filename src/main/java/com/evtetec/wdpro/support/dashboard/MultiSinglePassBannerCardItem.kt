/*
 * Holds the pass banner as read from JSON through its annotated constructor; it extends CardItem
 * directly, so it carries its own buttons and images instead of inherited showcase fields. Only
 * moduleId is required and every other field may be null, with dynamicModuleId falling back to
 * moduleId.id.
 */
package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.support.flex.ColorUI
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The pass banner: a title image over a background image or gradient, a description and up to two buttons.
 */
data class MultiSinglePassBannerCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("imageTitleUrl") val imageTitleUrl: ImageDefinition? = null,
    @JsonProperty("backgroundImageURL") val backgroundImageURL: ImageDefinition? = null,
    @JsonProperty("backgroundGradient") val backgroundGradient: ColorUI? = null,
    @JsonProperty("description") val description: Text? = null,
    @JsonProperty("accessibilityModule") val accessibilityModule: String? = null,
    @JsonProperty("primaryCta") val primaryCta: CTA? = null,
    @JsonProperty("secondaryCta") val secondaryCta: CTA? = null,
    @JsonProperty("moduleCta") val moduleCta: CTA? = null,
    @JsonProperty("feature") override val feature: Feature = Feature.DASHBOARD
) : CardItem() {

    /**
     * Reports SHOWCASE_LARGE_VARIANT1 from a getter, so the template is tied to this class rather
     * than to any field of the payload, and equals and copy() leave it out.
     */
    override val templateType: Template
        get() = Template.SHOWCASE_LARGE_VARIANT1

    /** Stamped when this instance is built; not part of equals. */
    override val updatedAt: Long = System.currentTimeMillis()
}
