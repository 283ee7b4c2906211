/*
 * Describes a dashboard card for a hub section header, built by Jackson from JSON through its
 * annotated constructor. It carries optional styling (background colour, icon, icon colour) and an
 * optional call to action, and it tags itself with the hub feature and the section-header module
 * and template.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Defaults are evaluated in parameter order, so a default dynamicModuleId copies whichever
 * moduleId was passed or defaulted. A default updatedAt takes the clock time at construction, so
 * two otherwise identical instances built at different moments are not equal.
 */
data class HubSectionHeaderCardItem @JsonCreator constructor(
        @JsonProperty("moduleId")
        override val moduleId: Module = Module.HUB_SECTION_HEADER,
        @JsonProperty("dynamicModuleId")
        override val dynamicModuleId: String = moduleId.id,

        @JsonProperty("sourceGroupId")
        override val sourceGroupId: String? = null,

        @JsonProperty("moduleName")
        override val moduleName: Text? = null,
        @JsonProperty("updatedAt")
        override val updatedAt: Long = System.currentTimeMillis(),

        @JsonProperty("analyticsListValue")
        override val analyticsListValue: String? = null,

        @JsonProperty("backgroundColorHex")
        val backgroundColorHex: String? = null,

        @JsonProperty("icon")
        val icon: String? = null,

        @JsonProperty("iconColorHex")
        val iconColorHex: String? = null,

        @JsonProperty("cta")
        val cta: CTA? = null,

        @JsonProperty("feature")
        override val feature: Feature = Feature.HUB,
        @JsonProperty("templateType")
        override val templateType: Template = Template.HUB_SECTION_HEADER
) : CardItem()
