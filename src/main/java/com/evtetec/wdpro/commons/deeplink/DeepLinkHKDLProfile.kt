package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "hkdlprofile"

/**
 * Every entry is a child of the public ROOT.
 */
enum class DeepLinkHKDLProfile : DeepLink {

    /**
     * Deeplink to navigate to the HKDL Login.
     */
    HKDL_LOGIN {
        override val link = ROOT.child("login")
    },

    /**
     * Deeplink to navigate to the HKDL create account page.
     */
    HKDL_CREATE_ACCOUNT {
        override val link = ROOT.child("createaccount")
    },

    /**
     * Deeplink to navigate to the HKDL Profile.
     */
    HKDL_PROFILE {
        override val link = ROOT.child("profile")
    },

    /**
     * Deeplink to navigate to the HKDL Generic Web View.
     */
    HKDL_GENERIC_WEB_VIEW {
        override val link = ROOT.child("genericwebview")
    };

    companion object {
    }

}
