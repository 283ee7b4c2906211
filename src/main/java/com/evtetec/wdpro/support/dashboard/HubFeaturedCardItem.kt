/*
 * Describes a featured hub card as an immutable data record that is built from JSON through the
 * annotated constructor, where each @JsonProperty name matches its parameter, and is handed to
 * dashboard code through the CardItem supertype whose members it overrides. Besides the shared
 * card fields, it carries display text, colors as hex strings or a ColorUI, a background image
 * string and an optional CTA.
 */
package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.support.flex.ColorUI
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * dynamicModuleId defaults to moduleId.id, which is the id of Module.HUB_FEATURED when no moduleId
 * is given. updatedAt defaults to the current epoch milliseconds at construction, so two cards
 * built with default values usually differ under data-class equality.
 */
data class HubFeaturedCardItem @JsonCreator constructor(
    @JsonProperty("moduleId")
    override val moduleId: Module = Module.HUB_FEATURED,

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

    @JsonProperty("title")
    val title: Text? = null,

    @JsonProperty("subtitle")
    val subtitle: Text? = null,

    @JsonProperty("backgroundColorHex")
    val backgroundColorHex: String? = null,

    @JsonProperty("backgroundGradientColor1Hex")
    val backgroundGradientColor1Hex: String? = null,

    @JsonProperty("backgroundGradientColor2Hex")
    val backgroundGradientColor2Hex: String? = null,

    @JsonProperty("backgroundImage")
    val backgroundImage: String? = null,

    @JsonProperty("description")
    val description: Text? = null,

    @JsonProperty("cta")
    val cta: CTA? = null,

    @JsonProperty("note")
    val note: Text? = null,

    @JsonProperty("noteBackgroundColorHex")
    val noteBackgroundColorHex: String? = null,

    @JsonProperty("backgroundColor")
    val backgroundColor: ColorUI? = null,

    @JsonProperty("feature")
    override val feature: Feature = Feature.HUB

) : CardItem() {
    /**
     * templateType is declared in the class body, not in the constructor, so it is left out of
     * equals, hashCode, toString and copy, and every instance reports Template.HUB_FEATURED.
     */
    override val templateType: Template = Template.HUB_FEATURED
}
