package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Two big buttons side by side, each with a peptasia icon ([leftImage], [rightImage]).
 */
data class BigTwoButtonCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("leftCta") val leftCta: CTA? = null,
    @JsonProperty("rightCta") val rightCta: CTA? = null,
    @JsonProperty("leftImage") val leftImage: ImageDefinition? = null,
    @JsonProperty("rightImage") val rightImage: ImageDefinition? = null,
    @JsonProperty("feature") override val feature: Feature = Feature.DASHBOARD
) : CardItem() {

    override val templateType: Template
        get() = Template.BIG_TWO_BUTTON

    /** Stamped when this instance is built; not part of equals. */
    override val updatedAt: Long = System.currentTimeMillis()
}
