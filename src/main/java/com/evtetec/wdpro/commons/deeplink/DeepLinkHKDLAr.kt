package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "hkdlar"

enum class DeepLinkHKDLAr : DeepLink {

    /**
     * Deeplink to navigate to the HKDL Ar Camera feature.
     */
    HKDL_AR_CAMERA {
        override val link = ROOT.child("storybook")
    };

    companion object {
        /**
         * ROOT is public here, unlike in most of these enums, so code outside this enum can read
         * the base path.
         */
    }
}
