package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkRecommender(
    private val link: String
) : DeepLink {
    /**
     * Nested under ROOT_MERLIN, which stays const so entries can read it.
     */
    ONBOARDING(child(ROOT_MERLIN, "onboarding"));

    companion object {
        const val PARAM_VERSION = "version"

        private const val ROOT_MERLIN = "merlin"
    }


    override fun getLink(): String {
        return link
    }
}
