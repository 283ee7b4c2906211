/*
 * Lists the finder deep links: some are bare top-level strings, and the rest are built from the
 * private finder ROOT through child. The companion then names query parameter keys. Each entry
 * holds only its link value.
 */
package com.evtetec.wdpro.commons.deeplink

/**
 * Private to this file, so the ROOT constants in the sibling deep-link files never clash with it.
 */
private const val ROOT = "finder"

enum class DeepLinkFinder : DeepLink {
    /**
     * FINDER, HOME, SEARCH, DASHBOARD, FINDER_PATH, HOME_PATH, MORE_SCREEN and CHECK_LIST skip
     * ROOT and use a bare string.
     */
    FINDER {
        override val link = "finder"
    },
    HOME {
        override val link = "home"
    },
    SEARCH {
        override val link = "search"
    },
    MY_PLANS {
        override val link = ROOT.child("myplans")
    },
    ADD_PLAN {
        override val link = ROOT.child("addplan")
    },
    DIRECTIONS {
        override val link = ROOT.child("directions")
    },
    HELP {
        override val link = ROOT.child("help")
    },
    PRIVACY {
        override val link = ROOT.child("privacy")
    },
    DETAIL {
        override val link = ROOT.child("detail")
    },
    NBE {
        override val link = ROOT.child("nbe")
    },
    LINK_TO_ACCOUNT {
        override val link = ROOT.child("linktoaccount")
    },
    MOBILE_DEVICE_NOTIFICATIONS {
        override val link = ROOT.child("mobiledevicenotifications")
    },
    VIEW_MENU {
        override val link = ROOT.child("viewmenu")
    },
    DASHBOARD {
        override val link = "homescreen"
    },
    /**
     * Holds the same link string as FINDER, so the two differ only by constant name.
     */
    FINDER_PATH {
        override val link = "finder"
    },
    /**
     * Holds the same link string as HOME.
     */
    HOME_PATH {
        override val link = "home"
    },
    MORE_SCREEN {
        override val link = "menu"
    },
    CHECK_LIST {
        override val link = "checklist"
    },
    FIND_ON_MAP {
        override val link = ROOT.child("findonmap")
    },
    CALL_TO_BOOK {
        override val link = ROOT.child("calltobook")
    };

    companion object {

        // The root, the base path of all paths available in this definition.

        // Query parameters
        const val SEARCH_TERM_PARAMETER = "term"
        const val HOME_SECTION_PARAMETER = "section"
        const val FINDER_LIST_RESULT_STYLE = "list"
        const val RESULT_STYLE_PARAMETER = "resultStyle"
        const val LOCATION_PARAMETER = "location"
        const val FILTER_ID_PARAMETER = "filter-ids"
        const val FILTER_NAME_PARAMETER = "filter-names"
        /**
         * This key and PARAM_ENTITLEMENT_ID use the same strings as FACILITY_ID and ENTITLEMENT_ID
         * in DeepLinkFastPass.
         */
        const val FACILITY_ID = "facilityId"
        /**
         * Same key string as DeepLinkHub.ID and DeepLinkFamilyAndFriends.QR_CODE.
         */
        const val PARAM_ID = "id"
        const val PARAM_ENTITLEMENT_ID = "entitlementId"
        const val PARAM_ENTITLEMENT_ID_ENITIY_TYPE = "entitlementIdEntityType"
        const val PARAM_HIDE_CTA = "hideCTA"
        const val PARAM_TAB = "tab"
        const val PARAM_CONTEXT = "context"
        const val PARAM_LINK_CAMERA = "camera"
        const val PARAM_LINK_SCAN = "scan"
        const val PARAM_LINK_MANUAL_ENTRY = "manual_entry"
        const val PARAM_VID = "vid"
    }

}
