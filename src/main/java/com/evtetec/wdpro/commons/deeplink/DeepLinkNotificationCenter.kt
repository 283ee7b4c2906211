/*
 * Defines the notification center deep links. The root entry repeats ROOT's text as a literal, and
 * the details entry derives from ROOT through child.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "notification-center"

enum class DeepLinkNotificationCenter : DeepLink {
    NOTIFICATION_CENTER {
        override val link = "notification-center"
    },
    NOTIFICATION_CENTER_DETAILS {
        override val link = child(ROOT, "details")
    };

    companion object {
        val ID_QUERY_PARAM = "id"
    }
}
