/*
 * Describes a dashboard card built by Jackson from JSON. It holds an optional image, optional text
 * and optional primary and secondary call-to-action buttons alongside the shared CardItem module
 * fields, and always reports the INLINE_2_BUTTON template.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class Inline2ButtonCardItem @JsonCreator constructor(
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
    @JsonProperty("analyticsListValue")
    override val analyticsListValue: String? = null,
    @JsonProperty("imageDefinition")
    val imageDefinition: ImageDefinition?,
    @JsonProperty("text")
    val text: Text?,
    @JsonProperty("primaryCta")
    val primaryCta: CTA?,
    @JsonProperty("secondaryCta")
    val secondaryCta: CTA?
) : CardItem() {

    override val templateType: Template
        get() = Template.INLINE_2_BUTTON

    /**
     * Stamped with the time of construction and never read from JSON; being declared in the body,
     * it stays out of equals, hashCode and the copy arguments.
     */
    override val updatedAt = System.currentTimeMillis()
}
