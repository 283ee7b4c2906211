/*
 * Holds the single BACK deep link, derived by child from ROOT.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "navigation"

enum class DeepLinkNavigation : DeepLink {
    BACK {
        override val link = child(ROOT, "back")
    };

    companion object {
    }
}
