/*
 * Holds the dashboard's multi-item card that Jackson builds through the annotated constructor, and
 * passes its moduleId to MultiCardItemBase, which declares the shared multi-item fields. If
 * moduleId is left out, it becomes MULTI_VIDEO and dynamicModuleId defaults to that module's id.
 * updatedAt is a constructor field that defaults to 0, so unlike cards that stamp their build
 * time, it takes part in equals and copy.
 */
package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.support.dashboard.CardItem.Feature
import com.evtetec.wdpro.support.dashboard.CardItem.Module
import com.evtetec.wdpro.support.dashboard.CardItem.Template
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A dashboard card of several items in a row. items has no default, so a value must always be supplied.
 */
data class MultiCardItem @JsonCreator constructor(
        @JsonProperty("moduleId")
        override val moduleId: Module = Module.MULTI_VIDEO,
        @JsonProperty("dynamicModuleId")
        override val dynamicModuleId: String = moduleId.id,
        @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
        @JsonProperty("moduleName") override val moduleName: Text? = null,
        @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
        @JsonProperty("title") override val title: Text? = null,
        @JsonProperty("subtitle") override val subtitle: Text? = null,
        @JsonProperty("primaryCta") override val primaryCta: CTA? = null,
        @JsonProperty("secondaryCta") override val secondaryCta: CTA? = null,
        @JsonProperty("items") override val items: List<ShowcaseItem>,
        @JsonProperty("backgroundColorHex") override val backgroundColorHex: String? = null,
        @JsonProperty("itemShadowColorHex") override val itemShadowColorHex: String? = null,
        @JsonProperty("updatedAt") override val updatedAt: Long = 0,
        @JsonProperty("feature") override val feature: Feature = Feature.DASHBOARD
) : MultiCardItemBase(moduleId) {
    /**
     * MULTI_CARD for every instance, even though the default moduleId is MULTI_VIDEO; because it
     * is declared in the body, it is not part of equals or copy.
     */
    override val templateType: Template = Template.MULTI_CARD
}
