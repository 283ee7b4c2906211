/*
 * Describes a showcase banner card as Jackson reads it through the annotated constructor: the
 * shared CardItem fields, texts, a background image or colour, darkMode and three CTAs. Only
 * moduleId is required. dynamicModuleId falls back to moduleId.id, feature falls back to
 * DASHBOARD, and everything else falls back to null. darkMode is a nullable Boolean, so a reader
 * has to decide how to treat a missing value.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A banner over a background image or colour (a hex string without '#'); [darkMode] uses light text.
 */
data class ShowcaseBannerCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("title") val title: Text? = null,
    @JsonProperty("subtitle") val subtitle: Text? = null,
    @JsonProperty("backgroundImageDefinition") val backgroundImageDefinition: ImageDefinition? = null,
    @JsonProperty("backgroundColor") val backgroundColor: String? = null,
    @JsonProperty("darkMode") val darkMode: Boolean? = null,
    @JsonProperty("primaryCta") val primaryCta: CTA? = null,
    @JsonProperty("secondaryCta") val secondaryCta: CTA? = null,
    @JsonProperty("moduleCta") val moduleCta: CTA? = null,
    @JsonProperty("feature") override val feature: Feature = Feature.DASHBOARD
) : CardItem() {

    /**
     * Always SHOWCASE_BANNER. It is computed on each read, not stored, and is not a data-class
     * property.
     */
    override val templateType: Template
        get() = Template.SHOWCASE_BANNER

    /** Stamped when this instance is built; not part of equals. */
    override val updatedAt: Long = System.currentTimeMillis()
}
