/*
 * A single dashboard deep link whose path is "homescreen", with no root prefix.
 */
package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkDashboard : DeepLink {

    DASHBOARD {
        override val link = "homescreen"
    }
}
