/*
 * Lists the park hours deep links. PARKHOURS repeats ROOT as a literal, and PASSES_BLOCKOUT is a
 * separate literal not built from ROOT. The other four derive their link through child from ROOT.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "parkhours"

/**
 * Deep link for Park Hours
 */
enum class DeepLinkParkHours : DeepLink {

    PARKHOURS {
        override val link = "parkhours"
    },
    SHOWTIMES {
        override val link = child(ROOT, "showtimes")
    },
    ANNUAL_PASSHOLDERS {
        override val link = child(ROOT, "annualpassholders")
    },
    PASSES_BLOCKOUT {
        override val link = "passesblockout"
    },
    MAGIC_HOURS {
        override val link = child(ROOT, "magichours")
    },

    SCHEDULE {
        override val link = child(ROOT, "scheduleInformation")
    };

    companion object {
        const val PARAM_SCHEDULE = "schedule"
    }
}
