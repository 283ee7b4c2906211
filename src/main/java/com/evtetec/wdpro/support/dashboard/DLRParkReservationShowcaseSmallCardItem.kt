/*
 * Holds the park reservation card as read from JSON through its annotated constructor, on top of
 * the showcase fields of ShowcaseCardItem. Only moduleId has no default, and dynamicModuleId falls
 * back to moduleId.id, so a payload with just a moduleId still builds.
 * selectedIndexForProgressIndicator stays null when the payload leaves it out.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The park reservation card: a small showcase card with a progress indicator step.
 */
data class DLRParkReservationShowcaseSmallCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("title") override val title: Text? = null,
    @JsonProperty("subtitle") override val subtitle: Text? = null,
    @JsonProperty("minitext") override val minitext: Text? = null,
    @JsonProperty("imageDefinition") override val imageDefinition: ImageDefinition? = null,
    @JsonProperty("imageOrientation") override val imageOrientation: ImageOrientation = ImageOrientation.TOP,
    @JsonProperty("primaryCta") override val primaryCta: CTA? = null,
    @JsonProperty("secondaryCta") override val secondaryCta: CTA? = null,
    @JsonProperty("moduleCta") override val moduleCta: CTA? = null,
    @JsonProperty("selectedIndexForProgressIndicator") val selectedIndexForProgressIndicator: Int? = null,
    @JsonProperty("feature") override val feature: Feature = Feature.DASHBOARD
) : ShowcaseCardItem() {

    /**
     * A getter rather than a constructor parameter, so every instance reports the same template,
     * copy() cannot change it and equals ignores it; updatedAt, set in the body, is stamped anew
     * by each copy().
     */
    override val templateType: Template
        get() = Template.DLR_PARK_RESERVATION_SHOWCASE_SMALL

    /** Stamped when this instance is built; not part of equals. */
    override val updatedAt: Long = System.currentTimeMillis()
}
