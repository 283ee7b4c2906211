package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The hub's main copy: a title, a text and up to two buttons.
 */
data class HubMainCopyCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("title") val title: Text? = null,
    @JsonProperty("text") val text: Text? = null,
    @JsonProperty("primaryCta") val primaryCta: CTA? = null,
    @JsonProperty("secondaryCta") val secondaryCta: CTA? = null,
    @JsonProperty("backgroundColorHex") val backgroundColorHex: String? = null,
    @JsonProperty("feature") override val feature: Feature = Feature.HUB
) : CardItem() {

    override val templateType: Template
        get() = Template.HUB_COPY

    /** Stamped when this instance is built; not part of equals. */
    override val updatedAt: Long = System.currentTimeMillis()
}
