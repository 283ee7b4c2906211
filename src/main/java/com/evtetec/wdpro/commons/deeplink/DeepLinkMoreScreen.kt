/*
 * Holds one deep link, MORE_SCREEN, whose link is the plain string menu.
 */
package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkMoreScreen : DeepLink{

    MORE_SCREEN {
        override val link = "menu"
    };

}
