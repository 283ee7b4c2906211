package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "tickets"

/*
* The DeepLinkTicketsAndPasses enum provides deep link URL paths which map to destinations within the TNP domain.
* */
enum class DeepLinkTicketsAndPasses(override val link: String) : DeepLink {
    TICKETS_AND_PASSES("tickets_and_passes"),
    /**
     * Nested under ROOT, not ROOT_TNP; TICKETS_AND_PASSES holds that bare segment.
     */
    LINK_TICKETS_AND_PASSES(child(ROOT, "link"));

    companion object {
        private const val ROOT_TNP = "tickets_and_passes"
    }

}
