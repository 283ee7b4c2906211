package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkSDP(
        private val link: String
) : DeepLink {
    /**
     * Sole entry, built from ROOT, which must stay const to be read here.
     */
    HOME(child(ROOT, "home"));

    override fun getLink(): String {
        return link
    }

    companion object {
        private const val ROOT = "sdp"
    }
}
