package com.evtetec.wdpro.commons.deeplink

private const val CALL_DIALOG_ROOT = "call_dialog"
private const val CONTACT_US_ROOT = "contactus"

enum class DeepLinkHelpScreen : DeepLink {

    /**
     * Contact Us deeplink
     */
    CONTACT_US {
        // This is the same string as CONTACT_US_ROOT, which the email and zendesk links are built
        // from. Keep the two equal, or this link no longer matches their base.
        override val link = "contactus"
    },

    /**
     * Contact Us email deeplink
     */
    CONTACT_US_EMAIL {
        override val link = CONTACT_US_ROOT.child("email")
    },

    /**
     * Contact Us Zendesk deeplink
     */
    CONTACT_US_ZENDESK {
        override val link = CONTACT_US_ROOT.child("zendesk")
    },

    /**
     * Call Dialog deeplink
     */
    CALL_DIALOG {
        // The link is the root alone, with no child path.
        override val link = CALL_DIALOG_ROOT
    };

    companion object {


        /**
         * Call Dialog root
         */

        /**
         * Phone key param
         */
        const val PHONE_KEY = "phone"

        /**
         * Variant param
         */
        const val VARIANT_PARAM = "variant"

        const val FOUNDATION_PARAM = "foundation"
    }

}
