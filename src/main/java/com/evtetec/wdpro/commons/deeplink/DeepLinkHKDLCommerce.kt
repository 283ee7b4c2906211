package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "commerce"

/**
 * Every entry is a child of ROOT. Renaming ROOT moves all six links.
 */
enum class DeepLinkHKDLCommerce : DeepLink {

    /**
     * Deeplink to Dining and Product Join Page
     */
    HKDL_COMMERCE_DPA {
        override val link = ROOT.child("dpa")
    },


    /**
     * Deeplink to Dining and Product My Purchase Page
     */
    HKDL_COMMERCE_MY_PURCHASE {
        override val link = ROOT.child("mypurchase")
    },

    /**
     * Deeplink to Dining and Product Order History
     */
    HKDL_COMMERCE_ORDER_HISTORY {
        override val link = ROOT.child("orderhistory")
    },



    /**
     * Deeplink to Dining and Product Collectible
     */
    HKDL_COMMERCE_COLLECTIBLE {
        override val link = ROOT.child("collectible")
    },

    /**
     * Deeplink to Mobile Order Page
     */
    HKDL_COMMERCE_MOBILE_ORDER {
        // This uses the same child segment as HKDL_RESERVATION_MOBILE_ORDER. Only the root tells
        // the two links apart.
        override val link = ROOT.child("mobileOrder")
    },

    /**
     * Deeplink to Ticket Page
     */
    HKDL_COMMERCE_TICKET {
        override val link = ROOT.child("ticket")
    };


    companion object {
        /**
         * ROOT is public, so code outside this enum can read it.
         */
    }
}
