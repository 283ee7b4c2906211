/*
 * Enumerates the MaxPass deep links. MAXPASS repeats ROOT's text as a literal, while the other
 * four derive their link through child from ROOT.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "maxpass"

/**
 * Deep link for MaxPass
 */
enum class DeepLinkMaxPass : DeepLink {

    MAXPASS {
        override val link = "maxpass"
    },
    STDFP {
        override val link = child(ROOT, "stdfp")
    },
    NSTDFP {
        override val link = child(ROOT, "nstdfp")
    },
    STDFP_REDEEM {
        override val link = child(ROOT, "stdfp_redeem")
    },

    NSTDFP_REEDEM {
        override val link = child(ROOT, "nstdfp_redeem")
    };

    companion object {
    }
}
