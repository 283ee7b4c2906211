/*
 * System settings deep link paths, each the "system" root plus a segment joined by child, so
 * APP_SETTINGS is "system/appsettings".
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "system"

enum class DeepLinkDeviceSettings : DeepLink {

    DEVICE_SETTINGS {
        override val link = child(ROOT, "devicesettings")
    },

    APP_SETTINGS {
        override val link = child(ROOT, "appsettings")
    },

    LOCATION_SETTINGS {
        override val link = child(ROOT, "locationsettings")
    },

    NOTIFICATION_SETTINGS {
        override val link = child(ROOT, "notificationsettings")
    };


    companion object {
    }
}
