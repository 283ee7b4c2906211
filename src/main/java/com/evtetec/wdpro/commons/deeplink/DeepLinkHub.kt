/*
 * Declares the single hub deep link, a bare path, and names its id and tabId keys.
 */
package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkHub : DeepLink {

    HUB {
        override val link = "hub"
    };

    companion object {
        // Deep Link params
        const val ID = "id"
        const val TAB_ID = "tabId"
    }

}
