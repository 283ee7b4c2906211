package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "fds"

/**
 * LIST is the only link under ROOT in this definition.
 */
enum class DeepLinkFDS : DeepLink {

    /**
     * Deeplink for FDS landing page
     */
    LIST {
        override val link = ROOT.child("list")
    };

    companion object {

        /**
         * Renaming ROOT changes the LIST link with it.
         */
    }
}
