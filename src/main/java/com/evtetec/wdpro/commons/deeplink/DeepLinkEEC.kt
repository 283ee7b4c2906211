/*
 * Enchanting-extras deep link paths, so LIST is "enchanting-extras/list", plus companion constants
 * for URL parameter names.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "enchanting-extras"

enum class DeepLinkEEC : DeepLink {

    LIST {
        override val link = child(ROOT, "list")
    },

    CONFIG {
        override val link = child(ROOT, "config")
    } ;

    companion object {

        // url params

        const val DEEPLINK = "deeplink"
        /**
         * The key strings are exact and case-sensitive, so FRIENDLY_ID maps to "id", not to its
         * constant name.
         */
        const val FRIENDLY_ID = "id"
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
        const val TIME = "time"
        const val QUANTITIES = "quantities"
        const val AGE_GROUPS = "ageGroups"
    }
}
