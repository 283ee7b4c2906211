package com.evtetec.wdpro.support.dashboard

import android.graphics.drawable.GradientDrawable
import com.evtetec.wdpro.support.flex.ColorUI
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * One pass card of the passes section: thumbnail (an animation plays once when the card changes),
 * background image or gradient, texts and buttons.
 */
data class VerticalModuleSubCardItem @JsonCreator constructor(
    @JsonProperty("header") val header: Text? = null,
    @JsonProperty("title") val title: Text? = null,
    @JsonProperty("subtitle") val subtitle: Text? = null,
    @JsonProperty("thumbnail") val thumbnail: ImageDefinition? = null,
    @JsonProperty("backgroundImage") val backgroundImage: ImageDefinition? = null,
    @JsonProperty("backgroundGradient") val backgroundGradient: ColorUI? = null,
    @JsonProperty("primaryCta") val primaryCta: CTA? = null,
    @JsonProperty("secondaryCta") val secondaryCta: CTA? = null,
    @JsonProperty("moduleCTA") val moduleCTA: CTA? = null
) : Serializable {

    /** The gradient runs from top to bottom. */
    @JsonIgnore
    val backgroundGradientDirection: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM

    /** Set when the card is new or changed; cleared once the animation has played. */
    @JsonIgnore
    var playAnimation: Boolean = true
}
