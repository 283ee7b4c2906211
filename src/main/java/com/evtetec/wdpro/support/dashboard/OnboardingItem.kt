package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * One onboarding card: image, title and a description (with an optional link) on a horizontal gradient (hex colours), the button before
 * and after the guest opted in ([optedIn]), the close button and the analytics of a swipe to it.
 */
data class OnboardingItem @JsonCreator constructor(
    @JsonProperty("id") val id: String,
    @JsonProperty("title") val title: Text,
    @JsonProperty("subtitle") val subtitle: CTA,
    @JsonProperty("imageDefinition") val imageDefinition: ImageDefinition = ImageDefinition(),
    @JsonProperty("primaryCta") val primaryCta: CTA,
    @JsonProperty("primaryCtaCompleted") val primaryCtaCompleted: CTA,
    @JsonProperty("closeCta") val closeCta: CTA,
    @JsonProperty("optedIn") val optedIn: Boolean = false,
    @JsonProperty("startGradientColor") val startGradientColor: String,
    @JsonProperty("endGradientColor") val endGradientColor: String,
    @JsonProperty("swipeAnalytics") val swipeAnalytics: Map<String, String>? = null
) : Serializable
