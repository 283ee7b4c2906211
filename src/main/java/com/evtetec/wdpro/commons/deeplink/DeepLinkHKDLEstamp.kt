package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "estamp"

enum class DeepLinkHKDLEstamp : DeepLink {

    /**
     * Deeplink to navigate to the HKDL e-stamp home.
     */
    HKDL_ESTAMP_HOME {
        // This is the only link under ROOT.
        override val link = ROOT.child("home")
    };

    companion object {

        // The root, the base path of all paths available in this definition.
    }
}
