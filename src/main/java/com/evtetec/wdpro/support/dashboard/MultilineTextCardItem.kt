/*
 * Holds a hub text block read from JSON; multilineText has no default and is not nullable, so a
 * payload must always carry it.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A block of text over several lines.
 */
data class MultilineTextCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("multilineText") val multilineText: Text,
    @JsonProperty("feature") override val feature: Feature = Feature.HUB
) : CardItem() {

    /**
     * A getter, so the template comes from the class and no constructor argument or copy() can
     * change it.
     */
    override val templateType: Template
        get() = Template.MULTILINE_TEXT

    /** Stamped when this instance is built; not part of equals. */
    override val updatedAt: Long = System.currentTimeMillis()
}
