/*
 * Card with a title and icon over a background image, read by Jackson through the annotated
 * constructor. Unlike the showcase cards, title has no default and is non-null, so it is required
 * along with moduleId. Both image definitions default to an empty ImageDefinition() rather than
 * null, so code reading them needs no null check.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A title with an icon over a background image, and up to two buttons.
 */
data class TitleAndIconCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("title") val title: Text,
    @JsonProperty("imageDefinition") val imageDefinition: ImageDefinition = ImageDefinition(),
    @JsonProperty("backgroundImageDefinition") val backgroundImageDefinition: ImageDefinition = ImageDefinition(),
    @JsonProperty("primaryCta") val primaryCta: CTA? = null,
    @JsonProperty("secondaryCta") val secondaryCta: CTA? = null,
    @JsonProperty("moduleCta") val moduleCta: CTA? = null,
    @JsonProperty("feature") override val feature: Feature = Feature.DASHBOARD
) : CardItem() {

    /**
     * Always TITLE_AND_ICON. It is a getter, not a constructor property.
     */
    override val templateType: Template
        get() = Template.TITLE_AND_ICON

    /** Stamped when this instance is built; not part of equals. */
    override val updatedAt: Long = System.currentTimeMillis()
}
