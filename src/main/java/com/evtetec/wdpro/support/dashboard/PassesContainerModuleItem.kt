package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.support.flex.ColorUI
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The passes section: a title with an icon over a gradient, and a vertical list of pass cards.
 */
data class PassesContainerModuleItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module = Module.PASSES_CONTAINER_MODULE,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("title") val title: Text? = null,
    @JsonProperty("titleAccessibility") val titleAccessibility: String? = null,
    @JsonProperty("iconURL") val iconURL: String? = null,
    @JsonProperty("backgroundGradient") val backgroundGradient: ColorUI? = null,
    @JsonProperty("cards") val cards: List<VerticalModuleSubCardItem>? = null,
    @JsonProperty("feature") override val feature: Feature = Feature.DASHBOARD
) : CardItem() {

    override val templateType: Template
        get() = Template.VERTICAL_PASSES_CONTAINER_MODULE

    /** Stamped when this instance is built; not part of equals. */
    override val updatedAt: Long = System.currentTimeMillis()
}
