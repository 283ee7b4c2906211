package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "reservation"

/**
 * Every entry is a child of ROOT. Renaming ROOT moves all eleven links.
 */
enum class DeepLinkHKDLReservation : DeepLink {

    /**
     * Deeplink to HKDL Reservation Main Menu
     */
    HKDL_RESERVATION_MAIN {
        override val link = ROOT.child("main")
    },


    /**
     * Deeplink to HKDL Reservation Park Visit Planning
     */
    HKDL_RESERVATION_PARK_VISIT {
        override val link = ROOT.child("parkvisit")
    },


    /**
     * Deeplink to HKDL Reservation Dining Reservation
     */
    HKDL_RESERVATION_DINING {
        override val link = ROOT.child("dining")

    },

    /**
     * Deeplink to HKDL Reservation Standby Pass
     */
    HKDL_RESERVATION_STANDBY_PASS {
        override val link = ROOT.child("standbypass")
    },

    /**
     * Deeplink to HKDL Reservation Queue Status
     */
    HKDL_RESERVATION_QUEUE_STATUS {
        // This and the entries below use camel case, unlike the lower-case segments above. Each
        // string is used exactly as written.
        override val link = ROOT.child("queueStatus")
    },

    /**
     * Deeplink to HKDL Reservation View Menu
     */
    HKDL_RESERVATION_VIEW_MENU {
        override val link = ROOT.child("viewMenu")
    },

    /**
     * Deeplink to HKDL Manage PVR
     */
    HKDL_RESERVATION_MANAGE_PVR {
        override val link = ROOT.child("managePvr")
    },

    /**
     * Deeplink to HKDL Manage DSP
     */
    HKDL_RESERVATION_MANAGE_DSP {
        override val link = ROOT.child("manageDsp")
    },

    /**
     * Deeplink to HKDL Manage DR
     */
    HKDL_RESERVATION_MANAGE_DR {
        override val link = ROOT.child("manageDr")
    },

    /**
     * Deeplink to HKDL Admission Pass
     */
    HKDL_RESERVATION_ADMISSION_PASS {
        override val link = ROOT.child("admissionPass")
    },

    /**
     * Deeplink to HKDL Mobile Order
     */
    HKDL_RESERVATION_MOBILE_ORDER {
        override val link = ROOT.child("mobileOrder")
    };


    companion object {
        /**
         * ROOT is public, so code outside this enum can read it.
         */
    }
}
