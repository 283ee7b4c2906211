package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkNavigation : DeepLink {
    /**
     * The only entry, built under the "navigation" root.
     */
    BACK {
        override val link = child(ROOT, "back")
    };

    companion object {
        private const val ROOT = "navigation"
    }
}
