/*
 * Annual pass deep link paths, each joined with child as root/segment, so BUY is "passes/buy".
 */
package com.evtetec.wdpro.commons.deeplink

/**
 * Both roots feed child, which joins them with one slash.
 */
private const val HYBRID_ROOT = "annualpasses"
private const val ROOT = "passes"

enum class DeepLinkAnnualPasses : DeepLink {
    PASSES {
        override val link = ROOT
    },

    BUY {
        override val link = child(ROOT, "buy")
    },

    LINKING {
        override val link = child(ROOT, "linking")
    },

    OVERVIEW {
        override val link = child(ROOT, "overview")
    },

    VIEW {
        override val link = child(ROOT, "view")
    },

    /**
     * Uses the separate hybrid root, giving "annualpasses/apblockouthybrid".
     */
    AP_BLOCKOUT_HYBRID {
        override val link = child(HYBRID_ROOT, "apblockouthybrid")
    };


    companion object {
    }
}
