/*
 * Describes a dashboard module that renders two cards, built by Jackson from the named JSON
 * properties. When JSON omits them, dynamicModuleId falls back to the module's id and feature
 * falls back to DASHBOARD. The template type is always DOUBLE_CARD.
 */
package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.support.dashboard.CardItem.Feature.DASHBOARD
import com.evtetec.wdpro.support.dashboard.CardItem.Template.DOUBLE_CARD
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents a Double Card Module on dashboard.
 * [moduleId] - which module this is.
 * [analyticsListValue] - used to track analytics.
 * [cards] - the cards that must be rendered.
 */
data class DoubleCardCardItem @JsonCreator constructor (
    @JsonProperty("moduleId")
    override val moduleId: Module,
    @JsonProperty("dynamicModuleId")
    override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId")
    override val sourceGroupId: String? = null,
    @JsonProperty("moduleName")
    override val moduleName: Text? = null,
    @JsonProperty("analyticsListValue")
    override val analyticsListValue: String? = null,
    @JsonProperty("cards")
    val cards: List<Card>,
    @JsonProperty("feature")
    override val feature: Feature = DASHBOARD
) : CardItem() {

    override val templateType: Template
        get() = DOUBLE_CARD

    /**
     * Set to the wall-clock time at construction. Because it is declared in the body, it is left
     * out of the generated equals, hashCode and copy parameters, and every copy gets a fresh
     * timestamp.
     */
    override val updatedAt: Long = System.currentTimeMillis()

    data class Card @JsonCreator constructor(
        @JsonProperty("title")
        val title: Text?,
        @JsonProperty("imageDefinition")
        val imageDefinition: ImageDefinition?,
        @JsonProperty("moduleCta")
        val moduleCta: CTA?,
        @JsonProperty("backgroundColor")
        val backgroundColor: String?,
        @JsonProperty("textColor")
        val textColor: String?
    )
}
