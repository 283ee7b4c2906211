/*
 * Dining deep link paths rooted at the shared dining authority constant, so DINING is the root
 * alone and RESERVE is "dining/reserve".
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = DeepLinkConstants.DINING_AUTHORITY

enum class DeepLinkDining : DeepLink {

    DINING {
        override val link = ROOT
    },

    RESERVE {
        override val link = child(ROOT, "reserve")
    },

    LINK {
        override val link = child(ROOT, "link")
    },

    ITINERARY {
        override val link = child(ROOT, "itinerary")
    },

    MAP_VIEW {
        override val link = child(ROOT, "Map_View")
    },

    /**
     * Same segment text as DeepLinkConstants.DINING_PATH_ORDER_FOOD, but the two are separate
     * literals, so a rename must change both.
     */
    RESTAURANT_LIST {
        override val link = child(ROOT, "Restaurant_List")
    },

    RESTAURANT_MENU {
        override val link = child(ROOT, "menu")
    },

    MOBILE_FOOD_ORDERS {
        override val link = child(ROOT, "mobileorders")
    };


    companion object {
        const val DINING_RESERVE_TELEPHONE_PARAM = "tel"
    }
}
