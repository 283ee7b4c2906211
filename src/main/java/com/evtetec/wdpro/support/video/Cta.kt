/*
 * Holds a nullable call-to-action label and deeplink as a Serializable value.
 */
package com.evtetec.wdpro.support.video

import java.io.Serializable

data class Cta(
    val ctaText: String?,
    val ctaDeeplink: String?
) : Serializable
