package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "permissions"

enum class DeepLinkFtue : DeepLink {

    FLOW {
        // The link is ROOT itself, with no child path.
        override val link = ROOT
    };

    companion object {

        // The root, the base path of all paths available in this definition.
    }

}
