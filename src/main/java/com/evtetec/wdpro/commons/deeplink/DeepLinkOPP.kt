/*
 * Enumerates the OPP deep links. OPP itself is the bare root string, and the nine others derive
 * their link through child from ROOT with mixed-case page names. The companion holds key name
 * constants.
 */
package com.evtetec.wdpro.commons.deeplink

/**
 * Changing this changes all nine child-derived links but not the OPP entry, which spells the text
 * out itself.
 */
private const val ROOT = "OPP"

/**
 * Deep link for OPP
 */
enum class DeepLinkOPP : DeepLink {

    OPP {
        override val link = "OPP"
    },
    OPP_MOBILE_FOOD_ORDERS {
        override val link = child(ROOT, "Orders_Page")
    },
    OPP_ORDER_DETAIL {
        override val link = child(ROOT, "Order_Detail_Page")
    },
    OPP_MAP_VIEW {
        override val link = child(ROOT, "Map_View")
    },
    OPP_RESTAURANT_LIST {
        override val link = child(ROOT, "Restaurant_List")
    },
    OPP_FINDER_RESTAURANT_DETAIL {
        override val link = child(ROOT, "Detail_Page")
    },
    OPP_RESTAURANT_ATW {
        override val link = child(ROOT, "Choose_Arrival_Window")
    },
    OPP_MOBILE_RESTAURANT_DETAIL {
        override val link = child(ROOT, "Mobile_Order_RestaurantDetails")
    },
    OPP_FREEZE_ATW {
        override val link = child(ROOT, "Freeze_Arrival_Window")
    },
    OPP_MENU {
        override val link = child(ROOT, "Menu")
    };

    /**
     * COMPLETION_DEEP_LINK and FACILITY_ID_KEY hold the same text as the MagicAccess keys of
     * similar name, but they are separate constants.
     */
    companion object {
        const val QR_CODE_KEY = "isQRCode"
        const val OFFER_ID_KEY = "offerId"
        const val FACILITY_ID_KEY = "facilityId"
        const val ORDER_UUID_KEY = "orderUUID"
        const val COMPLETION_DEEP_LINK = "completionDeepLink"
        const val IM_HERE_TAP_KEY = "imHereTap"
    }
}
