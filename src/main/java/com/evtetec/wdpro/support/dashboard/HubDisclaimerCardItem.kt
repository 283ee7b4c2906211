/*
 * Holds a disclaimer card that Jackson builds from JSON, carrying multiline text and optional text
 * and background colour hex strings. When a field is absent, its default applies: the hub
 * disclaimer module and hub feature, a dynamicModuleId taken from the module's id, and an
 * updatedAt set to the time of decoding.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class HubDisclaimerCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module = Module.HUB_DISCLAIMER,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("updatedAt") override val updatedAt: Long = System.currentTimeMillis(),
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("multilineText") val multilineText: Text,
    @JsonProperty("colorHex") val colorHex: String? = null,
    @JsonProperty("backgroundColorHex") val backgroundColorHex: String? = null,
    @JsonProperty("feature") override val feature: Feature = Feature.HUB
) : CardItem() {

    /**
     * The template is fixed and is not read from JSON.
     */
    override val templateType: Template = Template.HUB_DISCLAIMER
}
