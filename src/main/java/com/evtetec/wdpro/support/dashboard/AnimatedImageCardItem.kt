/*
 * Holds a hub card parsed by Jackson that carries an optional image definition and height and
 * always uses the HUB_IMAGE template. When JSON omits them, dynamicModuleId comes from
 * moduleId.id, updatedAt takes the creation time and feature becomes HUB. equals and hashCode are
 * written by hand so that updatedAt never affects equality.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class AnimatedImageCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: CardItem.Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("updatedAt") override val updatedAt: Long = System.currentTimeMillis(),
    @JsonProperty("feature") override val feature: CardItem.Feature = CardItem.Feature.HUB,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("imageDefinition") val imageDefinition: ImageDefinition?,
    @JsonProperty("height") val height: Int? = null
) : CardItem() {
    /**
     * Fixed per class and not read from JSON, since it has no JsonProperty.
     */
    override val templateType = CardItem.Template.HUB_IMAGE

    // updatedAt is deliberately left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so instances of any subclass never compare equal to
        // this class.
        if (other?.javaClass != AnimatedImageCardItem::class.java) return false
        other as AnimatedImageCardItem
        return moduleId == other.moduleId &&
                dynamicModuleId == other.dynamicModuleId &&
                sourceGroupId == other.sourceGroupId &&
                moduleName == other.moduleName &&
                feature == other.feature &&
                analyticsListValue == other.analyticsListValue &&
                imageDefinition == other.imageDefinition &&
                height == other.height
    }

    /**
     * Uses the same fields as equals, leaving out updatedAt and templateType, so equal items hash
     * alike. Each nullable field adds 0 when null, and height adds its own int value.
     */
    override fun hashCode(): Int {
        var result = moduleId.hashCode()
        result = 31 * result + dynamicModuleId.hashCode()
        result = 31 * result + (sourceGroupId?.hashCode() ?: 0)
        result = 31 * result + (moduleName?.hashCode() ?: 0)
        result = 31 * result + feature.hashCode()
        result = 31 * result + (analyticsListValue?.hashCode() ?: 0)
        result = 31 * result + (imageDefinition?.hashCode() ?: 0)
        result = 31 * result + (height ?: 0)
        return result
    }
}
