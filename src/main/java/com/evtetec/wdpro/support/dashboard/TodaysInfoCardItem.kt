package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Today's park information: one tab an item ([items]) under a header title.
 */
data class TodaysInfoCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("headerTitle") val headerTitle: Text? = null,
    @JsonProperty("items") val items: List<TodaysInfoItem> = emptyList(),
    @JsonProperty("feature") override val feature: Feature = Feature.DASHBOARD
) : CardItem() {

    override val templateType: Template
        get() = Template.TODAYS_INFO

    /** Stamped when this instance is built; not part of equals. */
    override val updatedAt: Long = System.currentTimeMillis()
}
