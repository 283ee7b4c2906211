package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A full-width image card; [height] is in dp (the screen width decides it when absent) and a tap runs [moduleCta].
 */
data class ImageCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("imageDefinition") val imageDefinition: ImageDefinition? = null,
    @JsonProperty("height") val height: Float? = null,
    @JsonProperty("moduleCta") val moduleCta: CTA? = null,
    @JsonProperty("backgroundColor") val backgroundColor: Int? = null,
    @JsonProperty("backgroundColorHex") val backgroundColorHex: String? = null,
    @JsonProperty("feature") override val feature: Feature = Feature.DASHBOARD
) : CardItem() {

    override val templateType: Template
        get() = Template.IMAGE

    /** Stamped when this instance is built; not part of equals. */
    override val updatedAt: Long = System.currentTimeMillis()
}
