/*
 * Describes one hub facility dashboard card as an immutable value that Jackson builds through the
 * annotated constructor, binding each parameter to the JSON property of the same name. The shared
 * card fields override members of CardItem. The remaining fields hold the card's display content:
 * texts, colour hex strings, calls to action, images, wait-time details and facility identifiers.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Defaults are evaluated left to right, so dynamicModuleId falls back to the id of whichever
 * moduleId was passed. When updatedAt is omitted it takes the clock time at construction, not a
 * time from the source data. Feature and template default to HUB and HUB_FACILITY. Every
 * card-specific field defaults to null, so a card may carry any subset of them.
 */
data class HubFacilityCardItem @JsonCreator constructor(
    @JsonProperty("moduleId")
    override val moduleId: Module = Module.HUB_FACILITY,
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
    @JsonProperty("entityType")
    val entityType: Text? = null,
    @JsonProperty("entityTypeIcon")
    val entityTypeIcon: String? = null,
    @JsonProperty("entityTypeIconColorHex")
    val entityTypeIconColorHex: String? = null,
    @JsonProperty("title")
    val title: Text? = null,
    @JsonProperty("subtitle")
    val subtitle: Text? = null,
    @JsonProperty("primaryCta")
    val primaryCta: CTA? = null,
    @JsonProperty("secondaryCta")
    val secondaryCta: CTA? = null,
    @JsonProperty("moduleCta")
    val moduleCta: CTA? = null,
    @JsonProperty("designElement")
    val designElement: String? = null,
    @JsonProperty("designElementColorHex")
    val designElementColorHex: String? = null,
    @JsonProperty("statusBarText")
    val statusBarText: Text? = null,
    @JsonProperty("statusBarColorHex")
    val statusBarColorHex: String? = null,
    @JsonProperty("topImage")
    val topImage: ImageDefinition? = null,
    @JsonProperty("bottomImage")
    val bottomImage: ImageDefinition? = null,
    @JsonProperty("fullImage")
    val fullImage: ImageDefinition? = null,
    @JsonProperty("defaultMinWait")
    val defaultMinWait: Text? = null,
    @JsonProperty("waitTime")
    val waitTime: Text? = null,
    @JsonProperty("waitTimeDescription")
    val waitTimeDescription: Text? = null,
    @JsonProperty("waitTimeBackgroundColorHex")
    val waitTimeBackgroundColorHex: String? = null,
    @JsonProperty("facetId")
    val facetId: String? = null,
    @JsonProperty("facilityId")
    val facilityId: String? = null,
    @JsonProperty("backgroundColorHex")
    val backgroundColorHex: String? = null,
    @JsonProperty("feature")
    override val feature: Feature = Feature.HUB,
    @JsonProperty("templateType")
    override val templateType: Template = Template.HUB_FACILITY
) : CardItem()
