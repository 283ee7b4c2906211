package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "fastpass"

/**
 * FASTPASS is ROOT itself and the other entries are children of ROOT, so changing ROOT changes all
 * four links.
 */
enum class DeepLinkFastPass : DeepLink {

    /**
     * Deeplink to navigate to the Fastpass plus landing page.
     * The root itself, used with parameters.
     */
    FASTPASS {
        // There is no child segment here, so this link and ROOT must stay the same string.
        override val link = ROOT
    },

    /**
     * Deeplink to navigate to the Standard Ticket Fastpass couting view.
     */
    STDFP {
        override val link = ROOT.child("stdfp")
    },

    /**
     * Deeplink to navigate to the Non Standard Ticket Fastpass couting view.
     */
    NSTDFP {
        override val link = ROOT.child("nstdfp")
    },

    /**
     * Deeplink to navigate to Fastpass Availability List
     */
    AVAILABILITY_LIST {
        // The path segment is "facilities_list", not the constant's name.
        override val link = ROOT.child("facilities_list")
    };


    companion object {
        // The root, the base path of all paths available in this definition.

        /**
         * These are query key names. None of them is used to build a link in this file.
         */
        const val ENTITLEMENT_ID = "entitlementId"
        const val FACILITY_ID = "facilityId"
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
        const val DETAIL = "detail"
    }

}
