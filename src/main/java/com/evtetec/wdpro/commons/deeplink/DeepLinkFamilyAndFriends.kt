/*
 * Defines the QR_CONNECT deep link under the fnf root and its id query key.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "fnf"

enum class DeepLinkFamilyAndFriends : DeepLink {

    QR_CONNECT {
        override val link = ROOT.child("qr-connect")
    };

    companion object {

        const val QR_CODE = "id"
    }
}
