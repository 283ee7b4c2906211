/*
 * Defines the single deep link path for the SDP home destination.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "sdp"

enum class DeepLinkSDP(
        override val link: String
) : DeepLink {
    HOME(child(ROOT, "home"));


    companion object {
    }
}
