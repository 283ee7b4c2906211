package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A showcase card of the photo service, with an optional badge counting new photos.
 */
data class PhotoPassCardItem @JsonCreator constructor(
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
    @JsonProperty("badge") val badge: Badge? = null,
    @JsonProperty("feature") override val feature: Feature = Feature.DASHBOARD
) : ShowcaseCardItem() {

    override val templateType: Template
        get() = Template.PHOTOPASS

    /** Stamped when this instance is built; not part of equals. */
    override val updatedAt: Long = System.currentTimeMillis()

    /** The badge over the card: a count of new items and its label. */
    data class Badge @JsonCreator constructor(
        @JsonProperty("messageCount") val messageCount: String?,
        @JsonProperty("messageTitle") val messageTitle: String?
    ) : java.io.Serializable
}
