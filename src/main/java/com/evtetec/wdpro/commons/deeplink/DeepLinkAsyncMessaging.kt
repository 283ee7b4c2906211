/*
 * A single async messaging deep link whose path is the bare root "asyncMessaging".
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "asyncMessaging"

enum class DeepLinkAsyncMessaging : DeepLink {
    ASYNC_MESSAGING {
        override val link = ROOT
    };

    companion object {
    }
}
