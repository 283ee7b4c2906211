/*
 * Lists the MagicAccess deep links as enum entries implementing DeepLink, each overriding link.
 * Every entry here derives its link through child from the shared ROOT and a sub-path. The
 * companion holds query key name constants.
 */
package com.evtetec.wdpro.commons.deeplink

/**
 * Private to this file, so the other deep link enums can each declare their own ROOT without a
 * clash.
 */
private const val ROOT = "magicaccess"

/** Enum encompassing the various possible deep links for MagicAccess, their root level paths, and key constants */
enum class DeepLinkMagicAccess : DeepLink {

    MY_GENIE_DAY {
        override val link = child(ROOT, "mygenieday")
    },

    EXPEDITED_ACCESS_SELECTION {
        override val link = child(ROOT, "expeditedaccess/selection")
    },

    EXPEDITED_ACCESS_LEGAL {
        override val link = child(ROOT, "expeditedaccess/legal")
    },

    PARK_PASS_DETAIL{
        override val link = child(ROOT, "parkpass/detail")
    },

    NON_STANDARD_DETAIL {
        override val link = child(ROOT, "nonstandard/detail")
    },

    FDS_SELECTION {
        override val link = child(ROOT, "fds")
    },

    FDS_CANCEL {
        override val link = child(ROOT, "fds/cancel")
    },

    REDEMPTION {
        override val link = child(ROOT, "redeem")
    };

    /**
     * Plain string constants; nothing in this file ties any of them to a particular entry above.
     */
    companion object {

        const val FACILITY_ID_KEY = "facilityId"
        const val AVAIL_TIME_KEY = "availTime"
        const val SCREEN_TYPE_KEY = "screenType"
        const val RETURN_DATE_TIME_KEY = "returnDateTime"
        const val SHOW_CLOSE_ICON_KEY = "showCloseIcon"
        const val COMPLETION_DEEP_LINK_KEY = "completionDeepLink"
        const val ENTITLEMENT_IDS_KEY = "entitlementIds"
        const val ID_KEY = "id"
        const val TAB_KEY = "tab"
        const val PRODUCT_ID_KEY = "productId"

    }
}
