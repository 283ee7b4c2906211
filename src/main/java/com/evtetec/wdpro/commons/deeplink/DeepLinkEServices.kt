package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "eservices"

/**
 * Links for the eservices area. Every constant's link is built from ROOT, so renaming ROOT moves
 * all of them.
 */
enum class DeepLinkEServices : DeepLink {

    LINK_HOTEL {
        override val link = ROOT.child("linkhotel")
    },

    MY_RESERVATION {
        // The path segment is "my_resort", not the constant's name. Renaming the constant leaves
        // the link unchanged.
        override val link = ROOT.child("my_resort")
    };

    companion object {

        // The root, the base path of all paths available in this definition.

        // Query parameter 'avoidNavigation'
        const val AVOID_NAVIGATION_PARAM = "avoidNavigation"
    }
}
