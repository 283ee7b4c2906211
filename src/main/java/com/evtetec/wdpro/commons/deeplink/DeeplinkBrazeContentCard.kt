/*
 * Declares one deep link constant whose link is the given string, plus a TITLE key name.
 */
package com.evtetec.wdpro.commons.deeplink

enum class DeeplinkBrazeContentCard
(override val link: String) : DeepLink {

    BRAZE_NOTIFICATIONS("notifications");

    companion object {
        const val TITLE = "title"
    }
}
