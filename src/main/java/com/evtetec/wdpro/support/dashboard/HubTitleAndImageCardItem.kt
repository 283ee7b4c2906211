package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A card for the Hub that displays a title and an image and includes a CTA.
 *
 * @property moduleId Dashboard module of the card
 * @property dynamicModuleId Defaults to the id of [moduleId]
 * @property updatedAt Defaults to the current time in milliseconds
 * @property titleBackgroundColorHex Optional, hex color value of the title background
 * @property designElementColorHex Optional, hex color value of the design element
 * @property feature Defaults to the HUB feature
 */
data class HubTitleAndImageCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: CardItem.Module = CardItem.Module.HUB_TITLE_AND_IMAGE,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("updatedAt") override val updatedAt: Long = System.currentTimeMillis(),
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("title") val title: Text? = null,
    @JsonProperty("titleBackgroundColorHex") val titleBackgroundColorHex: String? = null,
    @JsonProperty("image") val image: ImageDefinition? = null,
    @JsonProperty("cta") val cta: CTA? = null,
    @JsonProperty("designElement") val designElement: String? = null,
    @JsonProperty("designElementColorHex") val designElementColorHex: String? = null,
    @JsonProperty("feature") override val feature: CardItem.Feature = CardItem.Feature.HUB
) : CardItem() {

    /**
     * Declared in the body, not the constructor, so it is fixed for this class, cannot be set from
     * JSON, and is left out of equals, hashCode, toString and copy. Unlike dynamicModuleId, which
     * follows moduleId by default, it stays the same whatever moduleId is given.
     */
    override val templateType = CardItem.Template.HUB_TITLE_AND_IMAGE
}
