package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A carousel of large showcase items; the card shows the selected item's title and buttons.
 */
data class ShowcaseLargeNCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("items") val items: List<ShowcaseItem> = emptyList(),
    @JsonProperty("feature") override val feature: Feature = Feature.DASHBOARD
) : CardItem() {

    override val templateType: Template
        get() = Template.SHOWCASE_N

    /** Stamped when this instance is built; not part of equals. */
    override val updatedAt: Long = System.currentTimeMillis()
}
