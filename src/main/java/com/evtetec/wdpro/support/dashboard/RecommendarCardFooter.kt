/*
 * Holds the footer data of the recommendar card: description text, icon, colors and two optional
 * calls to action, all read from JSON through Jackson's creator constructor. Every property is
 * nullable and defaults to null, so fields that are absent are left empty.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A footer for the recommendar card
 * @property footerDescription The description to be shown
 * @property footerDescriptionIcon The description icon
 * @property footerBackgroundColor The background color for the footer
 */
data class RecommendarCardFooter @JsonCreator constructor(
    @JsonProperty("footerDescription") val footerDescription: String? = null,
    @JsonProperty("footerDescriptionIcon") val footerDescriptionIcon: String? = null,
    @JsonProperty("footerBackgroundColor") val footerBackgroundColor: String? = null,
    @JsonProperty("primaryCta") val primaryCta: CTA? = null,
    @JsonProperty("secondaryCta") val secondaryCta: CTA? = null,
    @JsonProperty("footerDescriptionIconBackgroundColor") val footerDescriptionIconBackgroundColor: String? = null,
    @JsonProperty("footerDescriptionIconColor") val footerDescriptionIconColor: String? = null
) {

    /**
     * Compares the same seven properties as a generated equals would. The generated hashCode still
     * covers them, so equal footers hash alike; CTA equality rests on the CTA class's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a subtype.
        if (javaClass != other?.javaClass) return false

        other as RecommendarCardFooter

        return footerDescription == other.footerDescription &&
            footerDescriptionIcon == other.footerDescriptionIcon &&
            footerDescriptionIconBackgroundColor == other.footerDescriptionIconBackgroundColor &&
            footerDescriptionIconColor == other.footerDescriptionIconColor &&
            footerBackgroundColor == other.footerBackgroundColor &&
            primaryCta == other.primaryCta &&
            secondaryCta == other.secondaryCta
    }
}
