/*
 * Describes a dashboard map card built by Jackson from JSON; it holds only the shared CardItem
 * module fields and always reports the MAP template.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class MapCardItem @JsonCreator constructor(
    @JsonProperty("moduleId")
    override val moduleId: CardItem.Module,
    @JsonProperty("dynamicModuleId")
    override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId")
    override val sourceGroupId: String? = null,
    @JsonProperty("moduleName")
    override val moduleName: Text? = null,
    @JsonProperty("feature")
    override val feature: CardItem.Feature = CardItem.Feature.DASHBOARD,
    @JsonProperty("updatedAt")
    override val updatedAt: Long = System.currentTimeMillis(),
    @JsonProperty("analyticsListValue")
    override val analyticsListValue: String? = null
) : CardItem() {

    override val templateType: Template
        get() = Template.MAP
}
