/*
 * A single dvic deep link with path "dvic", plus companion constants that hold parameter key
 * names.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "dvic"

enum class DeepLinkDvic : DeepLink {
    DVIC {
        override val link = ROOT
    };

    companion object {
        const val APP_TRACK_CODE = "apptrackcode"
        const val DEVICE_KEY = "deviceKey"
        const val OFFER = "offer"
        const val LOCATION = "location"
        const val SITE_ID = "SiteId"
    }
}
