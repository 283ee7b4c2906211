/*
 * Digital pass deep link paths under "digitalPass", so ENROLLMENT is "digitalPass/enrollment".
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "digitalPass"

enum class DeepLinkDigitalPass : DeepLink {

    ENROLLMENT {
        override val link = child(ROOT, "enrollment")
    },

    FOUNDATION {
        override val link = child(ROOT, "foundation")
    };


    companion object {
    }
}
